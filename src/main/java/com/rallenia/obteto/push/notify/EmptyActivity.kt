/*
 * Invisible stop for a tapped notification: it clears every notification the app has posted,
 * reports the click as a "background" push click, and closes itself within onCreate.
 */
package com.rallenia.obteto.push.notify

import android.app.NotificationManager
import android.os.Bundle

import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.track.pushClick

import org.json.JSONObject

class EmptyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll() //remove notification
        try {
            // A missing extra becomes an empty string, which JSONObject rejects. The click then
            // goes untracked, but finish() still runs.
            val appData = JSONObject(intent.getStringExtra("appData") ?: "")
            val transInfo = appData.optJSONObject("trans_info")
            transInfo?.put("notification", appData.optJSONObject("originNotification"))
            pushClick(transInfo, "background")
        } catch (e: Exception) {
        }
        finish()
    }
}
