/*
 * Builds request parameter maps for a scene's interaction list and for one message's content info,
 * and hands them to HttpClient. List results go to one of two shared flows: first loads to data
 * and follow-up pages to moreData. Failures are posted as null, so observers still get a value.
 * The cursor from each successful response is kept in lastId and sent back only on the next isMore
 * request, so a first load has to run before paging.
 */
package com.ralvifen.local.chat.viewModel

import com.ralvifen.local.chat.bean.ContentInfo
import com.ralvifen.local.chat.bean.UserInteractiveBean
import com.ralvifen.local.chat.bean.UserInteractiveListBean
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.SharedFlowFactory
import unnamed.ViewModelBase
import unnamed.asFlowSource
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class UserInteractiveViewModel : ViewModelBase() {

    /**
     * Paging cursor from the latest successful list response, readable from outside but set only
     * here; a failure leaves it unchanged.
     */
    var lastId: String? = null
        private set

    private val sceneIdKey = "scene_id"
    private val lastIdKey = "last_id"
    private val actKey = "act"

    private val _data = SharedFlowFactory.create<UserInteractiveListBean?>()
    val data = _data.asFlowSource()

    private val _moreData = SharedFlowFactory.create<UserInteractiveListBean?>()
    val moreData = _moreData.asFlowSource()

    fun queryContentInfo(
        data: UserInteractiveBean,
        sceneId: String,
        bonIndexId: String,
        bonIndexType: Int,
        bonIndexUserId: String,
        success: (ContentInfo) -> Unit
    ) {
        val params = HashMap<String, Any?>()
        params[sceneIdKey] = sceneId
        params["message_id"] = data.msgId
        params["bon_index_id"] = bonIndexId
        params["bon_index_type"] = bonIndexType
        params["bon_index_userid"] = bonIndexUserId
        HttpClient.sendContentInfoRequest(params, ContentInfoCallback(success))
    }

    fun loadList(sceneId: String, type: String, isMore: Boolean = false) {
        val params = HashMap<String, Any?>()
        params[sceneIdKey] = sceneId
        params[actKey] = type
        // A non-paging load never sends the old cursor, even when lastId is already set.
        params[lastIdKey] = if (isMore) lastId else null

        HttpClient.requestList(params, object : ApiCallback<UserInteractiveListBean>() {
            override fun onSuccess(bean: UserInteractiveListBean?) {
                // Overwritten even when the response or its lastId is null, which clears the
                // cursor before the next page request.
                lastId = bean?.lastId
                if (isMore) {
                    postMoreData(bean)
                } else {
                    postData(bean)
                }
            }

            override fun onFailure(s: String?) {
                if (isMore) {
                    postMoreData(null)
                } else {
                    postData(null)
                }
            }
        })
    }

    private fun postData(bean: UserInteractiveListBean?) {
        // emit is a suspending call, so each post launches its own coroutine in the view model's
        // scope.
        viewModelScope().launch { _data.emit(bean) }
    }

    private fun postMoreData(bean: UserInteractiveListBean?) {
        viewModelScope().launch { _moreData.emit(bean) }
    }
}
