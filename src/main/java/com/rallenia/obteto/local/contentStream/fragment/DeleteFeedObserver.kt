/*
 * Receives the result of the delete request for the fragment's post. On success it posts a
 * kShowOffListOpera event carrying opera=delete and the card id, shows a deleted toast, then
 * finishes the host activity. On failure it only runs the base handling.
 */
package com.rallenia.obteto.local.contentStream.fragment

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager

import org.json.JSONObject

class DeleteFeedObserver(
    private val fragment: FeedDetailsFragment
) : BaseObserver<JSONObject>(fragment) {

    override fun onSuccess(result: JSONObject) {
        super.onSuccess(result)
        xEventManager.post(XBaseEvent("kShowOffListOpera", JSONObject().apply {
            put("opera", "delete")
            // The card id is read from the fragment again when the response arrives, and is empty
            // if the bean is null by then.
            put("show_off_id", fragment.pageFeedBean?.cardId ?: "")
        }))
        ToastUtils.show(R.string.global_toast_content_deleted)
        fragment.finishActivity()
    }

    override fun onFailure(errorMessage: String) {
        super.onFailure(errorMessage)
    }
}
