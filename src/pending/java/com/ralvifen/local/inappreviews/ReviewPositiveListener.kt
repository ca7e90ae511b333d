/*
 * Handles the positive button of the rating invitation. It starts the Play in-app review request,
 * records a go_rating click for the calling page, and resumes the waiting continuation.
 */
package com.ralvifen.local.inappreviews

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.track.LocalTrack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReviewPositiveListener(val fromPage: String, val continuation: Continuation<Boolean>?) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        // This only starts the asynchronous request, so the tracking and the resume below run
        // before any review UI appears.
        InAppReviewsManager.requestReview()

        val pageParams = LocalTrack.PageParams()
        pageParams.withPage(fromPage)
        pageParams.withCard("invite_rating_card")
        pageParams.withParam("action_id", "go_rating")
        LocalTrack.clickDialog(pageParams.build())

        // The value is false here as well, so the result alone does not tell the caller which
        // button was pressed.
        continuation?.resume(false)
    }
}
