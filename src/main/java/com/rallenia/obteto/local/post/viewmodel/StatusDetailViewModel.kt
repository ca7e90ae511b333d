/*
 * Requests the detail of one content item posted by a friend and hands the outcome to caller
 * lambdas: success gets the ContentItemBean, failure gets the error message passed to
 * BaseObserver.onFailure.
 */
package com.rallenia.obteto.local.post.viewmodel

import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.post.bean.ContentItemBean

open class StatusDetailViewModel : ViewModel() {

    fun requestUserStateDetail(friendId: String?, contentId: String?, onSuccess: (ContentItemBean) -> Unit, onFail: (String) -> Unit) {
        // Both ids go into the request map unchanged, even when null.
        val params = hashMapOf<String, String?>()
        params["friend_id"] = friendId
        params["content_id"] = contentId
        NetworkManager.getContentDetail(params, object : BaseObserver<ContentItemBean>() {
            override fun onSuccess(result: ContentItemBean) {
                onSuccess(result)
            }

            override fun onFailure(errorMessage: String) {
                onFail(errorMessage)
            }
        })
    }
}
