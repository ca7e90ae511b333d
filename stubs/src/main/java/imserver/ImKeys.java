/*
 * The keys of the mdim native library (libmdim, device-only, absent here) for one run of the host: made at random
 * when this class loads, never a hidden key. The Key shadow hands them to the app's IM client and the IM server
 * stand-in ciphers with the same ones.
 */
package imserver;

import java.security.SecureRandom;

public final class ImKeys {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Key.getKey / getBodyKey: the login request's and every server frame's key (IMEngine type 1). */
    public static final byte[] REQUEST = random();
    public static final byte[] RESPONSE = random();
    /** Key.getKey1 / getBodyKey1: the same pair for IMEngine type 2. */
    public static final byte[] REQUEST1 = random();
    public static final byte[] RESPONSE1 = random();

    private ImKeys() {
    }

    private static byte[] random() {
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        return key;
    }
}
