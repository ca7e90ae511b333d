/*
 * Holds a process-wide logging object whose lambda overloads check the mutable logEnable switch
 * first, so message text is only built while logging is on.
 */
package cn.fenvobex.player.utils

object FramePlayerLogUtils {

    private const val LOG_TAG = "FramePlayer"

    /**
     * Starts true; any caller may change it at runtime, affecting every later lambda-overload
     * call.
     */
    var logEnable = true

    fun d(msg: String?) {
    }

    fun e(msg: String?) {
    }

    fun i(msg: String?) {
    }

    fun w(msg: String?) {
    }

    // The message is built but not written anywhere
    fun d(msg: () -> String) {
        if (!logEnable) {
            return
        }
        msg()
    }

    fun i(msg: () -> String) {
        if (!logEnable) {
            return
        }
        msg()
    }

    fun w(msg: () -> String) {
        if (!logEnable) {
            return
        }
        msg()
    }

    fun e(msg: () -> String) {
        if (!logEnable) {
            return
        }
        msg()
    }

}
