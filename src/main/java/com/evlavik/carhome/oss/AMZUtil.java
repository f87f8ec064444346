/*
 * Lazily builds one S3 client and one TransferUtility on top of it. getS3Client is called only
 * from the synchronized getTransferUtility, so both objects are created once per process and then
 * reused. Credentials come from system properties read at class load. The endpoint is read again
 * on each getEndpoint call, but the client keeps the value it had when it was created.
 */
package com.evlavik.carhome.oss;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * S3 上传工具：TransferUtility 使用的 AmazonS3Client 凭证取系统属性 "carhome.s3AccessKey"、
 * "carhome.s3SecretKey"，地址取 "carhome.s3Endpoint"（默认均为本机的 S3 服务），路径式访问，
 * 即 endpoint/bucket/key。
 */
public class AMZUtil {

    /**
     * Read once when the class loads, so changing the property later does not affect the client.
     */
    private static final String ACCESS_KEY = System.getProperty("carhome.s3AccessKey", "carhome");
    private static final String SECRET_KEY = System.getProperty("carhome.s3SecretKey", "carhome");

    private static AmazonS3Client s3Client;
    private static TransferUtility transferUtility;

    /**
     * S3 服务地址，不以 "/" 结尾。
     */
    public static String getEndpoint() {
        String endpoint = System.getProperty("carhome.s3Endpoint", "http://127.0.0.1:8090/s3");
        // Strips one trailing slash, so a value ending in "s3/" ends in "s3" and callers can
        // append "/" plus the bucket without doubling it. Two trailing slashes leave one.
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    public static synchronized TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .s3Client(getS3Client())
                    .context(context.getApplicationContext())
                    .build();
        }
        return transferUtility;
    }

    private static AmazonS3Client getS3Client() {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY));
            s3Client.setEndpoint(getEndpoint());
            // Path-style access puts the bucket in the URL path instead of the host name, so one
            // endpoint host serves every bucket.
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3Client;
    }
}
