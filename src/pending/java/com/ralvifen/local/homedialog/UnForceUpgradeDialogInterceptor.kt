/*
 * Decides whether to show an optional upgrade dialog, and when to show it again. interceptor()
 * turns the callback from UpgradeRepository.fetch into a suspend result. It reads a record of the
 * form {count, time} for the upgrade's recordKey from the "key_upgrade_record" preference store,
 * then chooses from the count and the time that has passed. The dialog is shown on the UI thread
 * after a delay. A "next_time" click rewrites the record, which controls the next decision.
 */
package com.ralvifen.local.homedialog

import android.view.View
import com.ralvifen.common.utils.runOnUiThreadDelay
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import unnamed.ChildClickListener
import unnamed.DialogInterceptor
import unnamed.TimeChecker
import unnamed.UpgradeDialog
import unnamed.UpgradeRepository
import unnamed.UpgradeState
import utils.AppStateObservable

// 未强制升级弹窗
class UnForceUpgradeDialogInterceptor : DialogInterceptor {

    /**
     * Each path inside resumes the continuation exactly once, because resuming twice throws and
     * never resuming leaves the caller suspended.
     */
    override suspend fun interceptor(): Boolean =
        suspendCoroutine { continuation ->
            UpgradeRepository.fetch { state ->
                if (state !is UpgradeState.Available) {
                    continuation.resume(false)
                    return@fetch
                }
                // A missing or empty record falls back to defaultRecord, so a new upgrade starts
                // at count 0 and time 0.
                val recordStr = Preferences.getSP("key_upgrade_record").getValue(state.recordKey, "").ifEmpty { defaultRecord }
                val recordJson = JSONObject(recordStr)
                when (val count = recordJson.optInt("count")) {
                    1, 2 -> {
                        // A count of 1 waits 172,800,000 ms, which is 2 days. A count of 2 waits
                        // 259,200,000 ms, which is 3 days. Both are measured from the stored time.
                        val delayMs = if (count == 1) 24 * 60 * 60L * 1000 * 2 else 24 * 60 * 60L * 1000 * 3
                        val show = TimeChecker.isIntervalPassed(recordJson.optLong("time"), delayMs)
                        if (show) {
                            launchUpgradeDialog(this, state, count)
                        }
                        continuation.resume(show)
                    }

                    3 -> { // 如用户连续弹窗3次，不再弹窗
                        continuation.resume(false)
                    }

                    else -> {
                        // Count 0 is shown at once, as is any other count not handled above, such
                        // as 4 or a negative number.
                        launchUpgradeDialog(this, state, count)
                        continuation.resume(true)
                    }
                }
            }
        }

    override suspend fun dismiss() {}

    fun showUpgradeDialog(dialogState: UpgradeState.Available, count: Int) {
        // The card is built on the UI thread after a delay of 200.
        runOnUiThreadDelay({ showUpgradeCard(dialogState, count) }, 200)
    }
    
    companion object {
        private val defaultRecord = """
            {
                "count": 0,
                "time": 0
            }
        """.trimIndent()

        private fun launchUpgradeDialog(
            interceptor: UnForceUpgradeDialogInterceptor,
            dialogState: UpgradeState.Available,
            count: Int,
        ) {
            interceptor.showUpgradeDialog(dialogState, count)
        }

        private fun showUpgradeCard(state: UpgradeState.Available, count: Int) {
            val context = AppStateObservable.currentActivity()

            // 显示弹窗
            val dialog = UpgradeDialog(
                context,
                state.title,
                state.content,
                state.actionUrl,
            )
            LocalTrack.viewDialog(LocalTrack.PageParams().apply {
                withPage("PageSpace")
                withCard("recommend_upgrade_card")
            }.toJson()
            )
            dialog.show()
            // The click listener is attached after show(). It carries the count the decision was
            // made with.
            dialog.onChildClickListener(UpgradeChildClickListener(state, count))
        }
    }

    class UpgradeChildClickListener(private val state: UpgradeState.Available, private val count: Int) : ChildClickListener {
        override fun onChildClick(actionId: String, view: View?) {
            if (actionId == "next_time") {
                // 记录下次弹窗时间
                Preferences.getSP("key_upgrade_record").cleanAll()
                Preferences.getSP("key_upgrade_record").putValueCommit(
                    state.recordKey,
                    JSONObject().apply {
                        // Example: choosing "next_time" at count 0 stores 1, so the next showing
                        // comes 2 days later. At count 2 it stores 3, and the dialog is never
                        // shown again.
                        put("count", count + 1)
                        put("time", System.currentTimeMillis())
                    }.toString()
                )
            }
            // Every button click is logged, not only "next_time".
            LocalTrack.clickDialog(LocalTrack.PageParams().apply {
                withPage("PageSpace")
                withCard("recommend_upgrade_card")
                withActionId(actionId)
            }.toJson()
            )
        }
    }
}
