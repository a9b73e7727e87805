/*
 * Computes an MD5 digest of raw bytes and returns it as a 32-character lowercase hex string.
 */
package lorbedex.shoes.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名用的摘要
 */
public class HashUtils {

    /**
     * MD5 摘要, 小写十六进制 (32 位)
     */
    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Writes the high nibble first, and masking with 0xF drops sign-extended bits, so
                // byte 0xA3 yields 'a' then '3'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都带 MD5
            throw new IllegalStateException(e);
        }
    }
}
