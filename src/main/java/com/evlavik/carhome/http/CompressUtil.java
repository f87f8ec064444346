/*
 * Wraps java.util.zip gzip streams around in-memory byte arrays. Feeding the output of
 * compressByGzip to uncompressByGzip returns the original bytes.
 */
package com.evlavik.carhome.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 报文 gzip 压缩与解压。
 */
public class CompressUtil {

    public static byte[] compressByGzip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data);
            // Closing writes the gzip trailer; reading out before close would give a truncated
            // stream.
            gzip.close();
        } catch (IOException e) {
            // Writing to memory does not fail.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * 解压 gzip 数据，返回原文字节；charset 为原文的字符集，原文字节不做转换。
     */
    public static byte[] uncompressByGzip(byte[] data, String charset) throws IOException {
        // The constructor reads the gzip header at once, so empty or non-gzip input throws
        // IOException here.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            // Copies in 4096-byte chunks until read returns -1; finally closes the stream even
            // when corrupt data throws partway through.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
