/*
 * Encrypts and decrypts byte arrays with AES/ECB/PKCS5Padding through one lazily created shared
 * instance. Each call builds a new Cipher, widens the caller's key to 32 bytes with padKey, and
 * logs how long that setup took.
 */
package unnamed;

import com.md.im.MDLog;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static AesCrypto instance;
    public static AesCrypto getInstance() {
        if (null == instance) {
            instance = new AesCrypto();
        }
        return instance;
    }

    // Truncates or zero-pads the key to 32 bytes
    public final byte[] padKey(byte[] key) {
        // A 20-byte key fills positions 0 to 19 and leaves 20 to 31 zero, and a 40-byte key keeps
        // only its first 32 bytes, so SecretKeySpec always receives a 256-bit key.
        byte[] keyNew = new byte[32];
        if (key.length >= 32) {
            System.arraycopy(key, 0, keyNew, 0, 32);
        } else {
            System.arraycopy(key, 0, keyNew, 0, key.length);
        }
        return keyNew;
    }

    // 解密
    public byte[] decrypt(byte[] xmlbytes, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        long bt = System.currentTimeMillis();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        Key k = new SecretKeySpec(padKey(key), "AES");
        cipher.init(Cipher.DECRYPT_MODE, k);
        // The logged time covers only cipher lookup and init, because doFinal runs after the log
        // call.
        MDLog.d("aes", "decrypt： " + (System.currentTimeMillis() - bt));
        // Failures propagate to the caller; IMStnCallback catches decrypt errors and forwards the
        // raw bytes instead.
        return cipher.doFinal(xmlbytes);
    }

    //加密
    public byte[] encrypt(byte[] xmlbytes, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        long bt = System.currentTimeMillis();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        Key k = new SecretKeySpec(padKey(key), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        MDLog.d("aes", "encrypt： " + (System.currentTimeMillis() - bt));
        return cipher.doFinal(xmlbytes);
    }
}
