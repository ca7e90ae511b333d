/*
 * Computes MD5 digests as lowercase hex strings from a string, a byte array or a file, returning
 * null instead of throwing when hashing fails. md5String encodes with the platform default charset
 * and hands the bytes to md5Bytes, which formats through toHex; md5File streams the file and
 * formats its digest separately.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Md5Utils {

    public static final Map digestCache = new HashMap();
    public static final Map fileDigestCache = new HashMap();

    /**
     * Turns array of bytes into string representing each byte as
     * unsigned hex number.
     *
     * @param hash Array of bytes to convert to hex-string
     * @return Generated hex string
     */
    public static String toHex(byte[] hash) {
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            int i = (b & 0xFF);
            // Pads values below 16 so each byte takes exactly two digits: 0x0A becomes "0a" and -1
            // masks to 255, "ff"; a 16-byte digest therefore gives 32 characters.
            if (i < 0x10) hex.append('0');
            hex.append(Integer.toHexString(i));
        }
        return hex.toString();
    }

    public static String md5String(final String value) {
        byte[] bytes = value.getBytes();
        return md5Bytes(bytes);
    }

    public static String md5Bytes(final byte[] data) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            final byte[] buf = md.digest(data);
            return toHex(buf);
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5File(File file) {
        RandomAccessFile fis = null;
        StringBuilder fileMd5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads in 128 KiB chunks, so a file is hashed without loading it whole.
            byte[] buffer = new byte[128 * 1024];
            if (file == null) {
                return null;
            }
            if (!file.exists()) {
                return null;
            }
            fis = new RandomAccessFile(file, "r");
            int len;
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            byte[] b = md.digest();
            // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so a digest
            // starting with bytes 00 1f first yields 30 digits, and the loop below pads it back to
            // 32.
            BigInteger bigInt = new BigInteger(1, b);
            fileMd5 = new StringBuilder(bigInt.toString(16));
            while (fileMd5.length() < 32) {
                fileMd5.insert(0, "0");
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            // A read error leaves fileMd5 null, so the method returns null once the file has been
            // closed.
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fileMd5 != null) {
            return fileMd5.toString();
        } else {
            return null;
        }
    }
}
