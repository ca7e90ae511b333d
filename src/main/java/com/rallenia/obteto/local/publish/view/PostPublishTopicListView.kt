/*
 * Shows topics in a vertical RecyclerView inflated into this LinearLayout. loadPostTopicList asks
 * PostTopicViewModel for topics matching the search text and replaces the adapter's list on
 * success. Tapping a row passes that row's subjectContent to the listener registered through
 * setOnTopicItemClickListener, except for rows whose itemType is 0.
 */
package com.rallenia.obteto.local.publish.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.publish.adapter.PostPublishTopicAdapter
import com.rallenia.obteto.local.publish.viewmodel.PostTopicViewModel

class PostPublishTopicListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var postPublishTopicAdapter: PostPublishTopicAdapter? = null
    private val recyclerView: RecyclerView
    /**
     * Created directly with the application instance, so each view holds its own view model.
     */
    private var postTopicViewModel = PostTopicViewModel(MainApp.instance)
    private var itemClickListener: OnTopicItemClickListener? = null
    /**
     * Time of the last accepted load; starting at 0 lets the first call through.
     */
    private var lastCallTime = 0L

    interface OnTopicItemClickListener {
        fun onItemClick(value: String)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.post_publish_topic_list, this, true)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        postPublishTopicAdapter = PostPublishTopicAdapter()
        recyclerView.adapter = postPublishTopicAdapter

        postPublishTopicAdapter?.setOnItemClickListener { _, _, position ->
            if (postPublishTopicAdapter?.data?.get(position)?.itemType == 0){
                return@setOnItemClickListener
            }
            postPublishTopicAdapter?.data?.get(position)?.let {
                itemClickListener?.onItemClick(it.subjectContent)
            }
        }
    }

    fun loadPostTopicList(searchValue: String = "") {
        val currentTime = System.currentTimeMillis()
        // 100ms 内的重复请求直接忽略
        if (currentTime - lastCallTime < 100L) {
            return
        }
        // Stamped before the request is sent, so calls at 1000 and 1050 ms load once and a call at
        // 1100 ms loads again, whether or not the first request succeeded.
        lastCallTime = currentTime
        // On success the whole list is swapped for a mutable copy of the result; the failure
        // callback leaves the shown list unchanged.
        postTopicViewModel.getPostTopicList(searchValue, {
            postPublishTopicAdapter?.setNewInstance(it.toMutableList())
        }, {
        })
    }

    fun setNestedScrollView(scrollView: PostPublishScrollView) {

    }

    fun setOnTopicItemClickListener(listener: OnTopicItemClickListener) {
        this.itemClickListener = listener
    }
}
