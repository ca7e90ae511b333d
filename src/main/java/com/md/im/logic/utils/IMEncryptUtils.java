/*
 * Provides AES text encryption for the IM layer and its helpers: key derivation and generation,
 * MD5 hashing, and hex and Base64 encoding. The string-level calls (encryptBase64, decryptBase64,
 * encryptHex, decryptHex) turn the key string into bytes with pwdHandler, run the byte-level
 * encrypt or decrypt with AES/ECB/PKCS5Padding, and read or write the text as UTF-8. Failures are
 * logged rather than thrown: byte-level calls return null, and string-level calls return an empty
 * string, or in some decryptHex cases their own input. A process-wide password lives in the static
 * imPassword, from which getAESKey takes a 16-character key.
 */
package com.md.im.logic.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.md.im.MDLog;
import com.md.im.logic.message.MessageLogHelper;
import com.md.im.logic.process.IMMsgProcessorUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IMEncryptUtils {

    public static final String TAG = "AES_TAG";

    private static final String ENCRY_ALGORITHM = "AES";
    /**
     * 加密解密算法 / 加密模式 / 填充方式
     */
    private static final String CIPHER_MODE = "AES/ECB/PKCS5Padding";
    /**
     * 密码长度
     */
    private static final int PWD_SIZE = 16;
    /**
     * IM密码参数
     */
    public static String imPassword;
    // 字符和字节转换的编码集
    private static final String CHARACTER = "UTF-8";
    private static final String IV_ = null;

    public static synchronized String getIMPassword(){
        return imPassword;
    }

    public static void setIMPassword(String password){
        imPassword = password;
    }

    /**
     * 得到AESKey，由SID派生，不唯一
     *
     * @return
     */
    public static String AESKey(long sid) {
        // Hashes the decimal form of sid and keeps the first 16 of the 32 uppercase hex
        // characters, so a given sid always yields the same key; sid 7 hashes the text "7".
        String AESKey = stringToMD5(sid + "");
        // stringToMD5 returns "" when MD5 is unavailable, and that gives an empty key here.
        if (!TextUtils.isEmpty(AESKey) && AESKey.length() >= PWD_SIZE) {
            return AESKey.substring(0, PWD_SIZE);
        }
        return "";
    }

    /**
     * 派生AES密钥
     *
     * @param token
     * @return
     */
    public static String AESKey(String token) {
        // Same derivation as the sid overload, applied to the token text itself.
        String AESKey = stringToMD5(token);
        if (!TextUtils.isEmpty(AESKey) && AESKey.length() >= PWD_SIZE) {
            return AESKey.substring(0, PWD_SIZE);
        }
        return "";
    }

    /**
     * 生成密钥
     */
    public static String AESKey() {
        // Picks 16 random characters from these 62 letters and digits; nextInt(62) returns 0 to
        // 61, one index per character of KeyStr.
        String KeyStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < PWD_SIZE; i++) { // 密码长度为16位
            int number = random.nextInt(62);
            sb.append(KeyStr.charAt(number));
        }
        return sb.toString();
    }

    /**
     * @param AESKey
     * @return
     * @Title:encrypt
     * @Description:加密
     */
    public static byte[] encrypt(byte[] content, byte[] AESKey) {
        // The key bytes must be 16, 24 or 32 long for AES, or init throws and null is returned. A
        // new Cipher is built on each call, so no cipher state is kept between calls. Failures
        // here are only logged, while decrypt also reports them.
        try {
            SecretKeySpec key = new SecretKeySpec(AESKey, ENCRY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);// 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
            byte[] result = cipher.doFinal(content);
            return result; // 加密
        } catch (Exception e) {
            MessageLogHelper.logMessage("",e,"AES_TAG");
            return null;
        }
    }

    /**
     * @param AESKey
     * @return
     * @Title:decrypt
     * @Description:解密
     */
    public static byte[] decrypt(byte[] content, byte[] AESKey) {
        // Uses the same key rules as encrypt; a wrong key or damaged ciphertext makes doFinal
        // throw, which is logged and reported before null is returned.
        try {
            SecretKeySpec key = new SecretKeySpec(AESKey, ENCRY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);// 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, key);// 初始化
            byte[] result = cipher.doFinal(content);
            return result; // 解密
        } catch (Exception e) {
            MessageLogHelper.logMessage("",e,"AES_TAG");
            IMMsgProcessorUtils.INSTANCE.report(e);
            return null;
        }
    }

    /**
     * 密码处理 用户输入的密码 加密成字节数组 如果长度不够，补齐
     *
     * @param password
     * @throws UnsupportedEncodingException
     */
    private static byte[] pwdHandler(String password)
            throws UnsupportedEncodingException {
        // Null stays null. A key shorter than 16 characters is copied into a zero-filled 16-byte
        // array, so "abc" becomes its three bytes followed by 13 zero bytes; a longer key keeps
        // its UTF-8 bytes unchanged and must already be a valid AES key length.
        byte[] data = null;
        if (password != null) {
            data = password.getBytes(CHARACTER);
            // 判断是否达到要求的密码位数
            if (password.length() < PWD_SIZE) {
                // 如果密码位数不足则以0补齐
                byte[] data_full = new byte[PWD_SIZE];
                System.arraycopy(data, 0, data_full, 0, data.length);
                data = data_full;
            }
        }
        return data;
    }

    /**
     * base64的加密
     *
     * @param content
     * @param key
     * @return
     */
    public static String encryptBase64(String content, String key) {
        try {
            byte[] data = IMEncryptUtils.encrypt(content.getBytes(CHARACTER),
                    IMEncryptUtils.pwdHandler(key));
            // NO_WRAP keeps the Base64 output on one line, and decryptBase64 decodes with the same
            // flag.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            MessageLogHelper.logMessage("",e,"AES_TAG");
            IMMsgProcessorUtils.INSTANCE.report(e);
        }
        return "";
    }

    /**
     * BASE64 解密
     *
     * @param cipherText
     * @param key
     * @return
     */
    public static String decryptBase64(String cipherText, String key) {
        try {
            // Reverses encryptBase64: decode the Base64, decrypt with the same padded key, then
            // read the bytes as UTF-8.
            byte[] cipherBytes = Base64.decode(cipherText, Base64.NO_WRAP);
            cipherBytes = IMEncryptUtils.decrypt(cipherBytes,
                    IMEncryptUtils.pwdHandler(key));
            return new String(cipherBytes, CHARACTER);
        } catch (Exception e) {
            MessageLogHelper.logMessage("",e,"AES_TAG");
            IMMsgProcessorUtils.INSTANCE.report(e);
        }
        return "";
    }

    /**
     * Hex加密
     *
     * @param content
     * @param key
     * @return
     */
    public static String encryptHex(String content, String key) {
        try {
            // Like encryptBase64, but the ciphertext is written as uppercase hex, two characters
            // per byte.
            byte[] data = IMEncryptUtils.encrypt(content.getBytes(CHARACTER), pwdHandler(key));
            return byte2hex(data);
        } catch (Exception e) {
            MessageLogHelper.logMessage("",e,"AES_TAG");
            IMMsgProcessorUtils.INSTANCE.report(e);
        }
        return "";
    }

    /**
     * AES 解密
     *
     * @param cipherText
     * @param key
     * @return
     */
    public static String decryptHex(String cipherText, String key) {
        // Holds whichever exception was caught, so the single report call below can send it; the
        // non-hex case returns before reaching it.
        Exception exception;
        try {
            // Text that is not valid hex makes hex2byte throw NumberFormatException and comes back
            // unchanged, so plain text passes through this method.
            byte[] hexCipherBytes = hex2byte(cipherText);
            byte[] plainBytes = IMEncryptUtils.decrypt(hexCipherBytes,
                    IMEncryptUtils.pwdHandler(key));

            // An empty or failed decryption also returns the input as is.
            if (plainBytes == null || plainBytes.length == 0) {
                return cipherText;
            }

            return new String(plainBytes, CHARACTER);

        } catch (NumberFormatException e){
            MDLog.d(IMEncryptUtils.TAG,"cipherText:"+cipherText+"----------"+e);
            return cipherText;
        } catch (UnsupportedEncodingException e) {
            exception = e;
            MDLog.d(IMEncryptUtils.TAG,""+e);
        }catch (Exception e) {
            exception = e;
            MessageLogHelper.logMessage("",e,"AES_TAG");
        }
        IMMsgProcessorUtils.INSTANCE.report(exception);
        return "";
    }

    /**
     * 16进制表示的字符串转换为字节数组
     */
    private static byte[] hex2byte(String hex) {
        // Null or text shorter than 2 characters gives an empty array. Each pair of characters
        // becomes one byte and an odd last character is ignored, so "0aFF" becomes the bytes 0x0A
        // and 0xFF.
        if (hex == null || hex.length() < 2)
            return new byte[0];

        String hexString = hex.toLowerCase();
        byte[] bytesOut = new byte[hexString.length() / 2];

        int n;
        for (int i = 0; i < bytesOut.length; i++) {
            n = i * 2;
            int h = Integer.parseInt(hexString.substring(n, n + 2), 16);
            bytesOut[i] = (byte) (h & 0xFF);
        }
        return bytesOut;
    }

    /**
     * 字节数组转换为16进制表示的字符串
     *
     * @param b 字节数组
     * @return 16进制表示的字符串
     */
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        String tmp;
        for (int n = 0; n < b.length; n++) {
            // 整数转成十六进制表示
            tmp = Integer.toHexString(b[n] & 0XFF);
            if (tmp.length() == 1) { // 每个字节8为，转成16进制标识，需要2位 位数不够补0
                sb.append('0');
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 计算字符串的MD5值
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            MDLog.d(TAG, "MD5\u7b97\u6cd5\u4e0d\u5b58\u5728\uff01" + e);
            IMMsgProcessorUtils.INSTANCE.report(e);
            return "";
        }
        // BigInteger drops leading zeros, so the loop pads back to 32 digits; a digest starting
        // with byte 0x0F gives 31 digits and gets one 0 added.
        String md5code = new BigInteger(1, secretBytes).toString(16);
        int padding = 32 - md5code.length();
        for (int i = 0; i < padding; i++) {
            md5code = "0" + md5code;
        }
        return md5code.toUpperCase();
    }

    public static String getAESKey() {
        // Needs setIMPassword to have stored a string of at least 16 characters first.
        return getIMPassword().substring(0,16);
    }

    // 获取 UUID
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
