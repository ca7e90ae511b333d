/*
 * getDeviceFingerSafe initialises the fingerprint and integrity managers on its first call unless
 * init already ran, then returns the fingerprint with null turned into an empty string.
 */
package utils

import android.content.Context

import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.yac.ftdevicefinger.core.ftDeviceFingerManager
import com.rallenia.obteto.yac.ftintegrity.core.ftIntegrityManager

object FtDeviceFingerSafe {

    private var IS_INIT = false

    fun getDeviceFingerSafe(ctx: Context? = null): String {
        if (!IS_INIT) {
            // With no context supplied, the application context from MainApp is used.
            val appCtx = ctx?.applicationContext ?: MainApp.getInstance().applicationContext
            init(appCtx)
        }

        return ftDeviceFingerManager.getDeviceFinger().orEmpty()
    }

    fun init(context: Context) {
        IS_INIT = true
        ftDeviceFingerManager.init(context)
        ftIntegrityManager.init(context)
    }

    fun isInit(): Boolean {
        return IS_INIT
    }
}
