package com.md.imlib.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Device-side helpers of the IM client.
 */
public class DeviceUtils {

    /**
     * MD5 of the given parts joined in order, as lowercase hex, cut to its first (2 * 8 * len)
     * characters when len is 1 to 2 (16 or 32); used to name per-user folders.
     */
    public static String ShortMD5(int len, String[] args) {
        StringBuilder joined = new StringBuilder();
        for (String arg : args) {
            joined.append(arg);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            int end = Math.min(hex.length(), Math.max(1, len) * 16);
            return hex.substring(0, end);
        } catch (Exception e) {
            return joined.toString();
        }
    }
}
