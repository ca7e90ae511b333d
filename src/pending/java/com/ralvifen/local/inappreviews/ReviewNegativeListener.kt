/*
 * Handles the negative button of the rating invitation. It opens the feedback screen on the top
 * activity with an empty parameter map, records a go_feedback click for the page that showed the
 * dialog, and then resumes the waiting continuation with false so a suspended caller of
 * checkAndShowReviewsDialog can continue.
 */
package com.ralvifen.local.inappreviews

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.local.FeedbackActivity
import com.ralvifen.track.LocalTrack
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import utils.AppStateObservable

class ReviewNegativeListener(val fromPage: String, val continuation: Continuation<Boolean>?) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        val params = HashMap<String, Any>()
        FeedbackActivity.start(AppStateObservable.topActivity, params)

        val pageParams = LocalTrack.PageParams()
        pageParams.withPage(fromPage)
        pageParams.withCard("invite_rating_card")
        pageParams.withParam("action_id", "go_feedback")
        LocalTrack.clickDialog(pageParams.build())

        // A null continuation means no caller is waiting, so nothing is resumed.
        continuation?.resume(false)
    }
}
