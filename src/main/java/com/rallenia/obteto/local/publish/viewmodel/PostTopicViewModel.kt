/*
 * Looks up topics matching a search string and returns them through callbacks, putting a
 * placeholder topic first when no result matches the text exactly. An empty search skips the
 * network; otherwise the key is sent as subject_key, and on success the response list is copied so
 * the placeholder can be prepended. Failures are logged and forwarded.
 */
package com.rallenia.obteto.local.publish.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.publish.bean.PostTopicBean
import com.rallenia.obteto.local.publish.bean.PostTopicListBean

class PostTopicViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Builds the placeholder topic from the typed text, marks it with the fixed id and type "new",
     * and inserts it at index 0 so it shows first.
     */
    private fun addPostTopic(topicList: MutableList<PostTopicBean>, searchValue: String, isNew: Boolean) {
        val newTopic = PostTopicBean()
        newTopic.subjectContent = searchValue
        newTopic.subjectId = "new"
        newTopic.subjectType = "new"
        newTopic.unMatch = isNew
        topicList.add(0, newTopic)
    }

    fun getPostTopicList(
        searchValue: String = "",
        onSuccess: (List<PostTopicBean>) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        if (searchValue.isEmpty()) {
            // Returns at once with one default bean, without making a request.
            onSuccess(mutableListOf(PostTopicBean()))
            return
        }
        val map = HashMap<String, Any>()
        map["subject_key"] = searchValue
        LogUtils.d("PostTopicViewModel", "searchValue: $searchValue")
        NetworkManager.getSubjectList(
            map,
            object : BaseObserver<PostTopicListBean>() {
                override fun onSuccess(data: PostTopicListBean) {
                    LogUtils.d("PostTopicViewModel", "onSuccess: $data")
                    val topicList = data.topicList.toMutableList()
                    if (topicList.isEmpty()) {
                        addPostTopic(topicList, searchValue, true)
                    } else {
                        // Exact, case-sensitive comparison: searching "cat" against results
                        // ["cats"] finds no match, so "cat" is prepended with unMatch true.
                        val isContainSearchValue = topicList.any { it.subjectContent == searchValue }
                        if (!isContainSearchValue) {
                            addPostTopic(topicList, searchValue, true)
                        }
                    }
                    onSuccess(topicList)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    LogUtils.d("PostTopicViewModel", "onFailure: $errorMessage")
                    onFailure(errorMessage)
                }
            }
        )
    }
}
