/*
 * Encrypts and decrypts payload bytes with DES in ECB mode and PKCS5 padding, with ciphertext
 * carried as Base64 text with no line breaks. Each public call builds a fresh Cipher through
 * cipher(), so no state is shared between calls.
 */
package com.evlavik.carhome.http;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 报文加解密：DES/ECB/PKCS5Padding（密钥取 key 的前 8 个字节），密文以 Base64 文本的字节表示，
 * 所以可以原样经过 new String(bytes, "utf-8")。
 */
public class EncryptUtil {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * 加密，返回密文的 Base64 文本（NO_WRAP）的字节。
     */
    public static byte[] encryptDES(byte[] data, String key) throws Exception {
        // Padding rounds up to the next 8-byte block: 10 input bytes become 16 cipher bytes, which
        // Base64 turns into 24 characters.
        byte[] cipherBytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
        return Base64.encode(cipherBytes, Base64.NO_WRAP);
    }

    /**
     * 解密 encryptDES 的结果（Base64 文本的字节），返回原文。
     */
    public static byte[] decryptDES(byte[] base64TextBytes, String key) throws Exception {
        byte[] cipherBytes = Base64.decode(base64TextBytes, Base64.NO_WRAP);
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(cipherBytes);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes of the UTF-8 key and throws InvalidKeyException
        // when there are fewer than 8.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        return cipher;
    }
}
