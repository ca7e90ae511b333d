/*
 * Shows a non-forced upgrade dialog, backing off according to how often the user chose "next_time"
 * for the target version. execute calls AppUpdate.checkVersion and reads the JSON record {count,
 * time} stored under the target in key_upgrade_record. It picks a branch from count and resumes
 * with whether a dialog will show. showDialog displays the dialog, and on "next_time" it rewrites
 * the record, which is the only place count grows.
 */
package com.rallenia.obteto.local.homedialog

import android.view.View
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.update.AppUpdate
import com.rallenia.obteto.update.NormalUpdateDialog
import com.rallenia.obteto.update.OnChildClickListener
import com.rallenia.obteto.update.Upgrade
import com.rallenia.obteto.utils.Preferences
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import utils.AppStateObservable

class UnForceUpgradeDialogTask : DialogTask {
    companion object {
        /**
         * T_PLUS_ONE is two days in milliseconds (172,800,000) and T_PLUS_TWO is three days
         * (259,200,000). Both are minimum gaps measured from the start of the UTC day of the last
         * skip.
         */
        private const val T_PLUS_ONE = 24 * 60 * 60 * 1000 * 2L
        private const val T_PLUS_TWO = 24 * 60 * 60 * 1000 * 3L
        private const val IGNORE_COUNT_1_TIME = 1
        private const val IGNORE_COUNT_2_TIME = 2
        private const val IGNORE_COUNT_3_TIME = 3
    }

    override suspend fun execute() = suspendCoroutine { continuation ->
        AppUpdate.checkVersion {
            if (it is Upgrade.UnForceUpgrade) {
                val sp = Preferences.getSP("key_upgrade_record")
                val upgradeRecord = sp.getValue(it.target, "")
                // A missing record means the user never skipped this version, which gives count 0
                // and the default branch.
                val json = upgradeRecord.ifEmpty { """{
    "count": 0,
    "time": 0
}""" }
                val jsonObject = JSONObject(json)
                val ignoreCount = jsonObject.optInt("count")

                // Example: a single skip at 23:00 UTC on day D stores a time that truncates to
                // 00:00 of D, so the dialog returns from 00:00 of D+2, which is 25 hours later.
                // After a third skip it never shows again for this target.
                when (ignoreCount) {
                    IGNORE_COUNT_1_TIME -> {
                        val validTime =
                            com.rallenia.obteto.local.homedialog.validTimeInterval(jsonObject.optLong("time"), T_PLUS_ONE)
                        if (validTime) {
                            showDialog(it, ignoreCount)
                        }
                        continuation.resume(validTime)
                    }
                    IGNORE_COUNT_2_TIME -> {
                        val validTime =
                            com.rallenia.obteto.local.homedialog.validTimeInterval(jsonObject.optLong("time"), T_PLUS_TWO)
                        if (validTime) {
                            showDialog(it, ignoreCount)
                        }
                        continuation.resume(validTime)
                    }
                    IGNORE_COUNT_3_TIME -> {
                        continuation.resume(false)
                    }
                    else -> {
                        // A count of 0, or any value outside 1..3, shows the dialog immediately.
                        showDialog(it, ignoreCount)
                        continuation.resume(true)
                    }
                }

            }else {
                continuation.resume(false)
            }
        }
    }

    fun showDialog(update: Upgrade.UnForceUpgrade, ignoreCount: Int) {
        // This runs 200 ms later on the UI thread, by which time execute has already resumed.
        runOnUiThreadDelay({
            val mainActivity = AppStateObservable.topActivity
            val dialog =
                NormalUpdateDialog(mainActivity, update.title, update.content, update.imageUrl)
            LocalTrack.viewDialog(
                LocalTrack.Builder()
                    .setPage("PageSpace")
                    .setCard("recommend_upgrade_card")
                    .build()
            )
            dialog.show()
            dialog.onChildClickListener(object : OnChildClickListener {
                override fun onChildClick(event: String, v: View?) {
                    if (event == "next_time") {
                        // cleanAll drops the records of every other version, so only this target's
                        // record remains.
                        Preferences.getSP("key_upgrade_record").cleanAll()
                        Preferences.getSP("key_upgrade_record").putValueCommit(update.target, JSONObject().apply {
                            put("count", ignoreCount + 1)
                            put("time", System.currentTimeMillis())
                        }.toString())
                    }
                    // Every button event, not only next_time, is tracked, with the event as the
                    // action id.
                    LocalTrack.clickDialog(
                        LocalTrack.Builder()
                            .setPage("PageSpace")
                            .setCard("recommend_upgrade_card")
                            .setActionId(event)
                            .build()
                    )

                }
            })
        }, 200L)
    }

}
