/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, through one shared
 * instance created on first use. Each call builds a new Cipher and forces the key to 32 bytes,
 * giving a 256-bit key.
 */
package com.md.im.wrapper;

import com.md.im.MDLog;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES256Security {

    private static AES256Security instance;

    private byte[] build32Bit(byte[] data) {
        // Longer keys are cut to their first 32 bytes; shorter ones are copied to the front and
        // the remaining bytes stay zero.
        byte[] result = new byte[32];
        if (data.length >= 32) {
            System.arraycopy(data, 0, result, 0, 32);
        } else {
            System.arraycopy(data, 0, result, 0, data.length);
        }
        return result;
    }

    public static AES256Security getInstance() {
        if (instance == null)
            instance = new AES256Security();
        return instance;
    }

    public byte[] decrypt(byte[] src, byte[] key) throws Exception {
        long p = System.currentTimeMillis();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(build32Bit(key), "AES"));
        // The logged time covers only cipher creation and init, because doFinal runs after this
        // log line.
        MDLog.d("aes", "decrypt： " + (System.currentTimeMillis() - p));
        return cipher.doFinal(src);
    }

    public byte[] encrypt(byte[] src, byte[] key) throws Exception {
        long p = System.currentTimeMillis();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(build32Bit(key), "AES"));
        MDLog.d("aes", "encrypt： " + (System.currentTimeMillis() - p));
        return cipher.doFinal(src);
    }
}
