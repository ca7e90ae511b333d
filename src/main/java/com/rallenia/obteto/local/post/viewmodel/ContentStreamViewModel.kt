/*
 * Fetches a page of a user's content list and hands the parsed page, or the failure code and
 * reason, to caller-supplied callbacks; it also inherits the post actions of its parent view
 * model.
 */
package com.rallenia.obteto.local.post.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.post.bean.ContentListBean

class ContentStreamViewModel : SingleContentDetailViewModel() {


    fun requestContentStream(userId: String, nextId: String?, success: (ContentListBean) -> Unit, fail: (status: Int, msg: String) -> Unit) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["userid"] = userId
        // A null cursor is sent as an empty string, so the key is always present.
        paramsMap["next_id"] = if (nextId == null) "" else nextId
        NetworkManager.getMyContents(paramsMap, object : BaseObserver<ContentListBean>() {
            override fun onSuccess(result: ContentListBean) {
                success.invoke(result)
            }

            override fun onFailure(errorMessage: String) {

            }

            override fun onFailure(code: Int, reason: String, msg: String) {
                super.onFailure(code, reason, msg)
                fail(code, reason)

            }
        })
    }

}
