/*
 * Shows a praise popup shortly after a recorded timestamp. recordTimestamp sets the mark.
 * schedulePraise goes on only if no shown flag is stored for the current user id and the mark is
 * at most five minutes old; it then waits three seconds on the main thread and calls
 * showPraiseIfCurrent. showPraiseIfCurrent opens PraisePopActivity only if the page is still
 * visible and the user status is 1. It then stores the shown flag on disk under the user id.
 */
package com.ralvifen.local.helper

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.local.PraisePopActivity
import com.ralvifen.xarc.xstorage.YacStorageType
import com.ralvifen.xarc.xstorage.xStorageManager
import utils.UserInfoServiceManager

class GuidePraiseHelper {

    companion object {

        private val instanceLazy: Lazy<GuidePraiseHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                GuidePraiseHelper()
            }

        val instance: GuidePraiseHelper
            get() = instanceLazy.value

        fun showPraiseIfCurrent(
            fragmentIsVisible: () -> Boolean,
            helper: GuidePraiseHelper,
            pageFrom: () -> String
        ) {
            // Checked when the delayed task runs, not when it was scheduled, so leaving the page
            // within the three seconds cancels the popup.
            if (!fragmentIsVisible()) {
                return
            }
            if (UserInfoServiceManager.getUserStatus() == 1) {

                val intent = Intent()
                intent.setClass(YacBaseApplication.context, PraisePopActivity::class.java)
                // Required because the activity is started from the application context rather
                // than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val bundle = Bundle()
                bundle.putString("page_from", pageFrom())
                intent.putExtras(bundle)
                YacBaseApplication.context.startActivity(intent)
                // Set only after the activity is started, so users with any other status never get
                // the flag and remain eligible for later schedules.
                helper.setPraiseShown(true)
            }
        }
    }

    private var lastDirectStartChatTimestamp: Long = 0
    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
     */
    private var interval: Int = 1000 * 60 * 5
    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    fun isPraiseShown(): Boolean {

        // The key includes the current user id, so each account has its own shown flag. A missing
        // value reads as false.
        val detectShownKey = "is_shown_${UserInfoServiceManager.getUserId()}"
        return xStorageManager.getValue(
            detectShownKey,
            YacStorageType.DISK,
            "guide_praise",
            false,
            Boolean::class.java
        ) ?: false
    }

    fun schedulePraise(
        isCurrentPage: () -> Boolean,
        pageName: () -> String
    ) {
        if (isPraiseShown()) {
            return
        }
        val currentTimestamp: Long = System.currentTimeMillis()
        // Example: a mark recorded at t and a call at t + 120000 ms give 120000, which is not
        // above 300000, so the popup is scheduled. After resetTimer the mark is 0, so the
        // difference always exceeds the interval.
        if (currentTimestamp - lastDirectStartChatTimestamp > interval) {
            return
        }
        // The main-looper handler runs the visibility and status checks on the UI thread 3000 ms
        // later.
        mainHandler.postDelayed({
            showPraiseIfCurrent(
                isCurrentPage,
                this,
                pageName
            )
        }, 3000)
    }

    fun resetTimer() {
        lastDirectStartChatTimestamp = 0
    }

    fun setPraiseShown(shown: Boolean) {
        val detectShownKey = "is_shown_${UserInfoServiceManager.getUserId()}"
        xStorageManager.setValue(
            shown,
            detectShownKey,
            YacStorageType.DISK,
            "guide_praise"
        )
    }

    fun recordTimestamp() {
        lastDirectStartChatTimestamp = System.currentTimeMillis()
    }

}
