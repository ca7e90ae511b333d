/*
 * Stand-in for XDiamond's native library (libXDiamond, a device-only binary holding the keys) behind the native
 * methods of com.ralvifen.framework.mobile.xdiamond.SecretUtil. A Robolectric shadow, named in
 * src/test/resources/robolectric.properties: the AES calls hand the bytes on unchanged, so the app's own
 * ApiSixInterceptor runs as written and the backend stand-in reads the url-safe Base64 of the plain text.
 * No key is made up, nothing hidden is decoded. The RSA calls hand the bytes on unchanged too, a signature is the
 * signed bytes themselves and verifies when it equals them (the purse's pay-data calls, recharge and VIP, seal their
 * parameters and answers this way).
 */
package com.ralvifen.framework.mobile.xdiamond;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SecretUtil.class)
public class ShadowSecretUtil {

    @Implementation
    protected byte[] jniAesEncrypt(byte[] src, boolean useDebugKey, boolean printLog) {
        return src;
    }

    @Implementation
    protected byte[] jniAesDecrypt(byte[] src, boolean useDebugKey, boolean printLog) {
        return src;
    }

    @Implementation
    protected byte[] jniAesEncryptByKey(byte[] src, byte[] inkey, byte[] iniv, boolean printLog) {
        return src;
    }

    @Implementation
    protected byte[] jniAesDecryptByKey(byte[] src, byte[] inkey, byte[] iniv, boolean printLog) {
        return src;
    }

    @Implementation
    protected byte[] jniRsaEncrypt(byte[] src, boolean useDebugKey, boolean printLog) {
        return src;
    }

    @Implementation
    protected byte[] jniRsaDecrypt(byte[] src, boolean useDebugKey, boolean printLog) {
        return src;
    }

    @Implementation
    protected byte[] jniSign(byte[] src, boolean useDebugKey, boolean printLog) {
        return src;
    }

    @Implementation
    protected int jniVerifySign(byte[] src, byte[] sign, boolean useDebugKey, boolean printLog) {
        return Arrays.equals(src, sign) ? 1 : 0;
    }
}
