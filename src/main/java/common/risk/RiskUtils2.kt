package common.risk

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The anti-replay token of a request: the risk seed that the last device report saved keys an
 * HMAC-SHA256 of the request time, written as lower-case hex.
 */
object RiskUtils2 {

    @JvmStatic
    fun generateToken(seed: String, time: Long): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(seed.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return mac.doFinal(time.toString().toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
