/*
 * Decides when to show an app-rating bottom sheet and then shows it. requestReviewSwitch asks the
 * server whether a popup is wanted and keeps that answer and an area name in memory. Other code
 * sets the had* flags after user actions. checkAndShowReviewsDialog combines the server answer,
 * those flags and the persisted MMKV records (complaint flag, last-shown time, show count). A
 * successful server reply must therefore arrive before the dialog can appear. After a display, the
 * persisted records are updated and the action flags are cleared.
 */
package com.rallenia.obteto.local.inappreviews

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.FeedbackActivity
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager

object InAppReviewsManager {
    private const val KEY_OF_IN_APP_REVIEWS_TIME = "keyOfInAppReviewsTime"
    private const val KEY_OF_IN_APP_REVIEWS_SWITCH = "keyOfInAppReviewsSwitch"
    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which still fits in an Int before
     * the conversion.
     */
    private const val INTERVALS_TIME = 7 * 24 * 60 * 60 * 1000.toLong()
    /**
     * Any one of these flags being true allows the dialog, and all of them are reset after it is
     * shown.
     */
    var hadChangedAvatar = false
    var hadDecorationSpace = false
    var hadFloatingMatch = false
    var hadPostFeed = false
    var hadLikeFeed = false
    /**
     * Set only by requestReviewSwitch; it stays false until a reply arrives with need_popup equal
     * to 1.
     */
    private var couldShow = false
    /**
     * Kept in memory and never persisted, so it allows one display per process lifetime.
     */
    private var shown = false
    private var area = ""
    private fun canShow(): Boolean {
        val sendMessage = hadChangedAvatar || hadDecorationSpace || hadFloatingMatch || hadPostFeed || hadLikeFeed
        // preCheck is evaluated last, so the MMKV reads happen only when the in-memory conditions
        // already pass.
        return couldShow && sendMessage && !shown && preCheck()
    }
    private fun clickDialog(action: String) {
        LocalTrack.clickDialog(LocalTrack.Builder()
            .setCard("rating_card")
            .setActionId(action)
            .build())
    }
    /**
     * Both dialog buttons set this, so after either tap preCheck fails from then on.
     */
    private fun getComplaintsEvent() =  MMKVHelper.getValue("keyOfInAppReviewsComplaintsEvent", false) as Boolean
    private fun getDialogShown() =  MMKVHelper.getValue("keyOfInAppReviewsSwitch", false) as Boolean
    // True while the last display is still within the interval
    private fun getDialogShownOverdue() = System.currentTimeMillis() - (MMKVHelper.getValue(KEY_OF_IN_APP_REVIEWS_TIME, -1L) as Long) <= INTERVALS_TIME

    private fun getShowCount(): Int {
        return MMKVHelper.getValue("keyOfInAppReviewsShowCount", 0) as Int
    }

    /**
     * Passes when no button was tapped, the dialog was never shown or was shown more than seven
     * days ago, and it has been shown fewer than two times. For example, count 1 with the last
     * display 8 days ago passes, while count 2 always fails.
     */
    private fun preCheck() = !getComplaintsEvent() && (!getDialogShown() || !getDialogShownOverdue()) && getShowCount() < 2

    private fun showGoogleInAppViewsDialog() {
        val manager  = ReviewManagerFactory.create(MainApp.getInstance())
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // If the review request fails, the Play review flow is skipped without any notice.
        request.addOnCompleteListener { request1 ->
            if (request1.isSuccessful) {
                val reviewInfo = request1.result
                val flow: Task<Void> = manager.launchReviewFlow(AppStateObservable.getTopActivity(), reviewInfo)
                flow.addOnCompleteListener {
                }
            }
        }
    }
    private fun storeComplaintsEvent(){
        MMKVHelper.putValue("keyOfInAppReviewsComplaintsEvent", true)
    }
    private fun storeShowCount(){
        MMKVHelper.putValue("keyOfInAppReviewsShowCount", getShowCount() + 1)
    }
    private fun updateShownTime() = MMKVHelper.putValue(KEY_OF_IN_APP_REVIEWS_TIME, System.currentTimeMillis())

    fun checkAndShowReviewsDialog(previousPage: String) {
        // canShow reads MMKV on the IO dispatcher, and only building the views switches to Main.
        CoroutineScope(Dispatchers.IO).launch {
            if (!canShow()) return@launch
            withContext(Dispatchers.Main) {
                // Set before the view is built so that later calls within this process are
                // refused.
                shown = true
                val view = LayoutInflater.from(MainApp.getInstance()).inflate(R.layout.in_app_reviews_content, null)
                val bg = view.findViewById<ImageView>(R.id.img_in_app_reivews_bg)
                // Any area other than LIGHT, including an empty one, uses the asian background.
                if (InAppReviewArea.LIGHT == area) {
                    bg.setImageResource(R.drawable.light_bg)
                } else {
                    bg.setImageResource(R.drawable.asian_bg)
                }
                val builder = CustomBottomSheetDialog2.Companion.Builder()
                    .setAutoHeight(true)
                    .setChildView(view)
                builder.setOnCancelListener { clickDialog("close") }
                val mDialog = builder.show((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager, "ReviewsDialog")
                val tvComplaints = view.findViewById<View>(R.id.tvMakeComplaints)
                tvComplaints.setOnSafeClickListener {
                    FeedbackActivity.open(AppStateObservable.getTopActivity(), mutableMapOf())
                    clickDialog("bad")
                    storeComplaintsEvent()
                    mDialog.safeDismiss()
                }
                val tvEncouragement = view.findViewById<View>(R.id.tvMakeEncouragement)
                tvEncouragement.setOnSafeClickListener {
                    showGoogleInAppViewsDialog()
                    storeComplaintsEvent()
                    clickDialog("good")
                    mDialog.safeDismiss()
                }
            }
            // These run once withContext returns, after the sheet has been requested, and they
            // persist the time, the count and the shown flag.
            updateShownTime()
            storeShowCount()
            storeDialogShown(true)
            LocalTrack.viewDialog(LocalTrack.Builder()
                .setCard("rating_card")
                .build())
            hadChangedAvatar = false
            hadDecorationSpace = false
            hadFloatingMatch = false
            hadPostFeed = false
            hadLikeFeed = false
        }
    }

    fun requestReviewSwitch() {
        // Skips the network call when the local records already rule out the dialog.
        if (!preCheck()) return
        val params: MutableMap<String, Any?> = HashMap()
        params["userid"] = UserInfoServiceManager.getUserId()
        NetworkManager.checkRatingPopup(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                // need_popup must be the integer 1; a null result or any other value sets
                // couldShow to false.
                couldShow = if (result==null) false else result.opt("need_popup")==1
                area = result?.optString("area") ?: ""
            }
            // On failure, couldShow and area keep whatever values they had before.
            override fun onFailure(errorMessage: String?) {
            }
        })
    }
    fun storeDialogShown(isShow: Boolean) = MMKVHelper.putValue("keyOfInAppReviewsSwitch", isShow)
}
