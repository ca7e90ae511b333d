/*
 * A ViewModel that requests a topic's detail and the list of ongoing topics through
 * NetworkManager. Each request has its own pair of MutableLiveData: one receives the result on
 * success and the other receives the message on failure. Callers get these holders from the
 * getters and observe them. Nothing is reset between calls, so each holder keeps the latest value
 * of its kind. Results are set with value, so the observer callbacks must arrive on the main
 * thread.
 */
package com.rallenia.obteto.local.buzz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper
import com.rallenia.obteto.local.buzz.bean.TopicListBean

class BuzzTopDetailViewModel : ViewModel() {
    private val mBuzzTopicSuccessMutableLiveData = MutableLiveData<BuzzWrapper>()
    /**
     * Failure holders start as an empty string, so an observer attached before any request is
     * called with "" straight away.
     */
    private val mBuzzTopicFailureMutableLiveData = MutableLiveData("")

    private val mBuzzTopicListSuccessMutableLiveData = MutableLiveData<TopicListBean>()
    private val mBuzzTopicListFailureMutableLiveData = MutableLiveData("")

    /**
     * The three arguments go into the request map unchanged, and isShowList is sent as a Boolean
     * rather than a string.
     */
    fun getBuzzTopicDetail(topic: String, lastId: String, isShowList: Boolean) {
        NetworkManager.getTopicDetail(
            mapOf(
                "topic_id" to topic,
                "last_id" to lastId,
                "is_show_list" to isShowList
            ), object : BaseObserver<BuzzWrapper>() {
                override fun onSuccess(result: BuzzWrapper) {
                    mBuzzTopicSuccessMutableLiveData.value = result
                }

                override fun onFailure(errorMessage: String) {
                    mBuzzTopicFailureMutableLiveData.value = errorMessage
                }
            }
        )
    }

    /**
     * These getters return the mutable holders themselves, so callers can also write values into
     * them.
     */
    fun getBuzzTopicDetailFailureLiveData(): MutableLiveData<String> =
        mBuzzTopicFailureMutableLiveData

    fun getBuzzTopicDetailLiveData(): MutableLiveData<BuzzWrapper> =
        mBuzzTopicSuccessMutableLiveData

    /**
     * The list request takes no parameters, and its outcome goes only to the list holders, never
     * to the topic-detail holders.
     */
    fun getBuzzTopicList() {
        NetworkManager.getOngoingTopicList(object : BaseObserver<TopicListBean>() {
            override fun onSuccess(result: TopicListBean) {
                mBuzzTopicListSuccessMutableLiveData.value = result
            }

            override fun onFailure(errorMessage: String) {
                mBuzzTopicListFailureMutableLiveData.value = errorMessage
            }
        })
    }

    fun getBuzzTopicListFailureLiveData(): MutableLiveData<String> =
        mBuzzTopicListFailureMutableLiveData

    fun getBuzzTopicListLiveData(): MutableLiveData<TopicListBean> =
        mBuzzTopicListSuccessMutableLiveData
}
