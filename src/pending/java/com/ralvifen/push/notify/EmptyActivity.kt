/*
 * Shows an empty layout, clears all of this app's posted notifications, reports the appData
 * extra's trans_info object under the tag "background", then finishes at once.
 */
package com.ralvifen.push.notify

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.TransInfoReporter

class EmptyActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // A missing or malformed appData extra makes the JSON parse throw; the exception is
        // swallowed so finish still runs.
        try {
            val data = intent.getStringExtra("appData").orEmpty()
            TransInfoReporter.report(
                JSONObject(data).optJSONObject("trans_info"),
                "background"
            )
        } catch (e: Exception) {
        }
        finish()
    }
}
