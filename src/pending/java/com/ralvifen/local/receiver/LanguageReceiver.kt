/*
 * On any broadcast, finishes every activity held in AppStateObservable's stack, clears that stack,
 * then kills the current process, ending all work in it.
 */
package com.ralvifen.local.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import utils.AppStateObservable

class LanguageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        for (activity in AppStateObservable.instance.getActivityStack()) {
            activity.finish()
        }
        AppStateObservable.instance.getActivityStack().clear()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
