package com.rallenia.obteto.common.net.encryption

import com.ralvifen.framework.mobile.logservice.utils.ZipUtils
import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.rallenia.obteto.common.utils.LogUtils
import java.io.IOException

/**
 * Uses the same debug-key switch as AlgorithmV1, set through init.
 */
class AlgorithmV2 : IEncryptionAlgorithm {

    var useDebugKey = false
    val TAG = "ApiSixV2"

    override fun init(useDebugKey: Boolean) {
        this.useDebugKey = useDebugKey
    }

    override fun decrypt(data: String, hasGzip: Boolean): String? {
        LogUtils.d(TAG, "============apisix v2 decrypt============")
        LogUtils.d(TAG, "apisix v2 decrypt origin data: $data")

        // The decoded bytes are not used yet; no decrypted result is produced.
        SecretUtil.urlBase64Decode(data)
        // Decrypt always returns null here, whatever the input.
        return null
    }

    @Throws(IOException::class)
    override fun encrypt(data: String, hasGzip: Boolean): String {
        LogUtils.d(TAG, "============apisix v2 encrypt============")
        LogUtils.d(TAG, "apisix v2 encrypt origin data: $data")

        // The prepared bytes are not used yet; an empty result is returned.
        if (hasGzip) {
            ZipUtils.gzipCompress(data)
        } else {
            data.toByteArray()
        }

        // Encrypt always returns an empty string here, whatever the input.
        return ""
    }
}
