/*
 * Shared static AES keys, null until assigned, used by IMStnCallback's crypto calls.
 */
package unnamed;

public class CryptoKeys {
    public static byte[] responseKey;
    public static byte[] requestKey;
}
