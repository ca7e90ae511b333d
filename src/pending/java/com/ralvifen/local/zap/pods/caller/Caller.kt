/*
 * Holds one Mgr shared by every Caller subclass, whose provider lambda builds a CallerManager from
 * the application context.
 */
package com.ralvifen.local.zap.pods.caller

import com.ralvifen.local.MainApp
import com.ralvifen.local.zap.pods.core.Mgr
import unnamed.CallerManager

abstract class Caller {
    var key: String? = null

    companion object {
        val mgr = Mgr().also {
            it.setProvider {
                CallerManager(MainApp.instance.applicationContext)
            }
        }
    }
}
