/*
 * Handles the confirm button of the delete dialog. It closes the dialog, then asks NetworkManager
 * to delete the fragment's current post, and a DeleteFeedObserver reports the result back to that
 * fragment.
 */
package com.rallenia.obteto.local.contentStream.fragment

import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.http.NetworkManager

class DeleteDialogPositiveListener(
    private val dialogConfirm: SystemDialog,
    private val fragment: FeedDetailsFragment
) : OnDialogPositiveListener {

    override fun onPositiveButtonClicked(requestCode: Int) {
        dialogConfirm.dismissAllowingStateLoss()
        val paramMap = HashMap<String, String>()
        // A null bean or card id sends an empty post_id; the request is still made.
        paramMap["post_id"] = fragment.pageFeedBean?.cardId ?: ""
        NetworkManager.deleteThought(paramMap, DeleteFeedObserver(fragment))
    }
}
