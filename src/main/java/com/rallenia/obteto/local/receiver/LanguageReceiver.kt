/*
 * Finishes every activity in AppStateObservable.activityStack, empties that stack, then ends this
 * app's own process, ignoring the context and intent.
 */
package com.rallenia.obteto.local.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process
import utils.AppStateObservable

class LanguageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        //语言修改广播
        for (activity in AppStateObservable.activityStack) {
            activity.finish()
        }
        // Clearing drops references to the finished activities before the process ends.
        AppStateObservable.activityStack.clear()
        Process.killProcess(Process.myPid())
    }
}
