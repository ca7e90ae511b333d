/*
 * Decides whether to invite the current user to rate the app, and runs the Play in-app review flow
 * when they agree. A server check (fetchNeedPopup) stores a per-user switch in MMKV.
 * checkAndShowReviewsDialog shows the invitation only when that switch is on and at least 120 days
 * have passed since the stored show time, and then it records a new show time. The dialog's
 * listeners resume the caller's continuation; the positive one calls requestReview, which asks
 * ReviewManager for a ReviewInfo and then launches the flow on the top activity. Both MMKV keys
 * end with the user id, so each account keeps its own switch and timer.
 */
package com.ralvifen.local.inappreviews

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.MainApp
import com.ralvifen.track.LocalTrack
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.rallenia.obteto.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.HttpClient
import unnamed.ResourceUtils
import utils.AppStateObservable
import utils.UserInfoServiceManager
import java.util.HashMap

object InAppReviewsManager {
    /**
     * Makes fetchNeedPopup reach the server at most once per process, because nothing in this
     * object ever sets it back to false.
     */
    private var popupRequested = false

    /**
     * The continuation is resumed with false at once if a gate fails. Otherwise one of the dialog
     * listeners resumes it. fromPage only feeds tracking.
     */
    fun checkAndShowReviewsDialog(continuation: Continuation<Boolean>?, fromPage: String) {
        if (!canShowReviews()) {
            continuation?.resume(false)
            return
        }
        // Dialog building and the tracking event run inside a new Main-dispatcher coroutine, so
        // this method returns before the dialog is shown.
        CoroutineScope(Dispatchers.Main).launch {
            val view =
                LayoutInflater.from(MainApp.instance)
                    .inflate(R.layout.in_app_reviews_content, null)
            // If the top activity is not a FragmentActivity, SystemDialog.create receives a null
            // fragment manager.
            val activity = AppStateObservable.topActivity as? FragmentActivity
            SystemDialog
                .create(activity?.supportFragmentManager)
                .addContentView(view)
                .setPositive(ResourceUtils.getString(R.string.homepage_square_center_popup_like_button))
                .setNegative(ResourceUtils.getString(R.string.homepage_square_center_popup_dislike_button))
                .showCancelView(true)
                .setRequestCode(1)
                .setListener(ReviewPositiveListener(fromPage, continuation))
                .setListener(ReviewNegativeListener(fromPage, continuation))
                .show(AppStateObservable.topActivity)

            // The time is saved right after show() returns, so the 120-day wait restarts whether
            // or not the user taps a button.
            saveShowTime()

            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("page", fromPage)
            pageParams.withParam("card", "invite_rating_card")
            LocalTrack.viewDialog(pageParams.build())
        }
    }

    private fun canShowReviews(): Boolean {
        return isReviewSwitchOn() && isReviewTimeExpired()
    }

    fun isReviewSwitchOn(): Boolean {
        // Reads false until a server answer has been stored for this user id.
        return MMKVHelper.getValue("keyOfInAppReviewsSwitch" + UserInfoServiceManager.getUserId(), false) as Boolean
    }

    /**
     * 距上次展示已满120天(mmk storage key keyOfInAppReviewsTime)
     */
    private fun isReviewTimeExpired(): Boolean {
        // With the default -1L, a never-shown user gives a difference near the current epoch
        // millis, far above the limit, so the check passes. 120 days = 120*24*60*60*1000 =
        // 10,368,000,000 ms; the trailing L keeps the product in Long range.
        return System.currentTimeMillis() - (MMKVHelper.getValue(
            "keyOfInAppReviewsTime" + UserInfoServiceManager.getUserId(),
            -1L
        ) as Long) >= 120 * 24 * 60 * 60 * 1000L
    }

    /**
     * 调用互动评价接口，看下接口返回是否允许去弹窗
     */
    fun fetchNeedPopup() {
        if (popupRequested) {
            return
        }
        // The flag is set before the request is sent, so a failed request is not retried in this
        // process.
        popupRequested = true
        val postMap: MutableMap<String, Any> = HashMap()
        postMap["userid"] = UserInfoServiceManager.getUserId()
        HttpClient.checkInAppReviews(postMap, ReviewCheckCallback())
    }

    fun requestReview() {
        val manager: ReviewManager = ReviewManagerFactory.create(MainApp.instance)
        val request = manager.requestReviewFlow()
        // requestReviewFlow is asynchronous, so launching the flow has to wait for its completion
        // listener.
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            onReviewInfoReady(manager, task)
        }
    }

    fun saveReviewSwitch(enabled: Boolean) {
        MMKVHelper.putValue(
            "keyOfInAppReviewsSwitch" + UserInfoServiceManager.getUserId(),
            enabled
        )
    }

    /**
     * 保存弹框展示时间
     */
    private fun saveShowTime() {
        MMKVHelper.putValue(
            "keyOfInAppReviewsTime" + UserInfoServiceManager.getUserId(),
            System.currentTimeMillis()
        )
    }

    private fun onReviewInfoReady(manager: ReviewManager, task: Task<ReviewInfo>) {
        // When the request fails, no flow is launched and nothing is reported.
        if (task.isSuccessful) {
            // task.result is the ReviewInfo that launchReviewFlow needs, and it is shown over
            // whatever activity is on top when the request completes.
            val flow: Task<Void> = manager.launchReviewFlow(AppStateObservable.topActivity, task.result)
            flow.addOnCompleteListener { task: Task<Void> ->
                onReviewFlowComplete(task)
            }
        }
    }

    private fun onReviewFlowComplete(it: Task<Void>) {
    }
}
