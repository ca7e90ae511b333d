/*
 * Reports whether a voice call or a live floating window already occupies the floating slot, and
 * can optionally show a toast.
 */
package utils

import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.live.floating.LiveFloatingStatus
import com.rallenia.obteto.news.util.ToastUtils

object MicroUtils {

    /**
     * 语音通话或直播悬浮窗是否占用
     *
     * true 已占用，false 未占用
     */
    fun checkPermissionInUse(toast: Boolean = true): Boolean {
        val instance = FloatingWindowManager.getInstance(MainApp.getInstance())
        // The voice call is checked first and returns early, so the live check and its own toast
        // are skipped.
        if (instance.isVoiceCallInUse()) {
            if (toast)
                ToastUtils.show(R.string.backend_message_calling_voice_toast)
            return true
        }
        if (LiveFloatingStatus.checkFloatingStatus(toast)) return true
        return false
    }
}
