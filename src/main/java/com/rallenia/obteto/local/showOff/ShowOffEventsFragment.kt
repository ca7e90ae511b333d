/*
 * Shows a list of show-off topics split into Recommend and Hot sections with sticky section
 * headers. The topic JSON arrives in the fragment arguments. onCreate parses it, groups it with
 * processTopicList and builds a populated adapter, and initView later attaches that adapter, so
 * parsing must finish before the view is created. Refresh and load-more are both turned off, and
 * the keyboard callbacks do nothing.
 */
package com.rallenia.obteto.local.showOff

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.FragmentShowOffEventsBinding
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.showOff.adapter.ShowOffMultiHeaderAdapter
import com.rallenia.obteto.local.showOff.adapter.StickyHeaderItemDecoration
import com.rallenia.obteto.local.showOff.model.StickyBean
import com.rallenia.obteto.local.showOff.model.TopicListItem
import com.rallenia.obteto.local.showOff.viewmodel.ShowOffEventsViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

class ShowOffEventsFragment : BaseBindFragment<FragmentShowOffEventsBinding>(), KeyboardListener, WindowApply {

    lateinit var viewModel: ShowOffEventsViewModel
    /**
     * Holds no data at first; initData swaps in a new instance only when topics parse, and
     * initView attaches whichever instance exists by then.
     */
    var adapter = ShowOffMultiHeaderAdapter()
    private lateinit var stickyHeaderDecoration: StickyHeaderItemDecoration // 粘性头
    var topicListBean: List<TopicListItem>? = null
    /**
     * Read from the arguments' JSON and passed to the adapter; optString returns an empty string
     * when the key is missing.
     */
    var previousPage: String? = null

    override fun onBackEvent(): Boolean {
        return true
    }

    override fun onKeyBoardShow(
        keyBoardHeight: Int,
        totalBottom: Int
    ) {
    }

    override fun onKeyBoardHide() {
    }

    /**
     * The host activity's window, or null once the fragment is detached.
     */
    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // Runs in onCreate, before initView, so the adapter built from the arguments is the one
        // attached to the list.
        initData()
    }

    private fun init() {
        viewModel = ViewModelProvider(this).get(ShowOffEventsViewModel::class.java)
    }

    /**
     * Expects a "topicData" argument holding JSON such as {"topic":[...],"previousPage":"..."}.
     * Without it, or with an empty or unparsable topic array, the list stays empty.
     */
    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            val topicData = bundle.getString("topicData")
            if (topicData != null) {
                // JSONObject throws JSONException if topicData is not valid JSON; the try below
                // covers only the Gson step.
                val jsonObject = JSONObject(topicData)
                val jsonArray = jsonObject.optJSONArray("topic")
                val topicListJson = jsonArray.toJson()
                previousPage = jsonObject.optString("previousPage")

                // A null or empty array string skips parsing; a Gson failure is printed and also
                // leaves topicListBean null.
                topicListBean = if (topicListJson != null && topicListJson.isNotEmpty()){
                    try {
                        GsonUtil.gson.fromJson<List<TopicListItem>>(
                            topicListJson,
                            object : TypeToken<List<TopicListItem>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }else{
                    null
                }
                topicListBean?.let {
                    val stickyBeans = processTopicList(it)
                    // The adapter is rebuilt with the host activity and previousPage, replacing
                    // the empty instance from the field initializer.
                    adapter = ShowOffMultiHeaderAdapter(activity,previousPage)
                    adapter.setData(stickyBeans)
                }
            }
        }
    }

    /**
     * 处理 TopicListItem 列表数据
     * - 按照 activitySubType 分组 (1:Recommend, 2:Hot)
     * - Recommend: 1
     * - Hot: 2
     * - 生成 StickyBean 列表，包含头部标题和各组数据
     */
    private fun processTopicList(topicList: List<TopicListItem>): List<StickyBean<TopicListItem, TopicListItem>> {
        // For subtypes [1, 2, 1, 3] the result is: Recommend header, item 1, item 3, Hot header,
        // item 2. Subtype 3 is dropped, and input order is kept within each group.
        val stickyBeans = mutableListOf<StickyBean<TopicListItem, TopicListItem>>()

        val recommendList = topicList.filter { it.activitySubType == 1 }
        val hotList = topicList.filter { it.activitySubType == 2 }

        // 添加 Recommend 组
        if (recommendList.isNotEmpty()) {
            // The header entry is flagged true and carries a TopicListItem holding only a topic
            // key, plus the group's first item.
            stickyBeans.add(
                StickyBean(
                    true,
                    TopicListItem(topicKey = "map_showoff_all_topic_classify_recommend"),
                    recommendList[0]
                )
            )
            // Each member row uses the same item for both of its StickyBean values.
            recommendList.forEach { item ->
                stickyBeans.add(StickyBean(false, item, item))
            }
        }

        // 添加 Hot 组
        if (hotList.isNotEmpty()) {
            // The Hot section always follows Recommend whatever the input order, and an empty
            // group gets no header.
            stickyBeans.add(
                StickyBean(
                    true,
                    TopicListItem(topicKey = "map_showoff_all_topic_classify_hot"),
                    hotList[0]
                )
            )
            hotList.forEach { item ->
                stickyBeans.add(StickyBean(false, item, item))
            }
        }

        return stickyBeans
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.list.layoutManager = LinearLayoutManager(context)
        viewBind.list.adapter = adapter
        // With both pull gestures disabled, the user cannot trigger the load-more listener below.
        viewBind.refreshLayout.setEnableRefresh(false)
        viewBind.refreshLayout.setEnableLoadMore(false)
        viewBind.refreshLayout.setOnLoadMoreListener {
            val bundle = arguments
            if (bundle != null) {
                viewModel.incrementLocationOsmCount()
            }
        }
        viewModel.locationOsmFlow.asSharedFlow().collectShareFlow(lifecycleScope) { _ ->
        }
        val mContext: Context = viewBind.list.context
        // The lambda reads the adapter field when it is called, so it checks the header positions
        // of the current adapter.
        stickyHeaderDecoration = StickyHeaderItemDecoration(mContext, true) { itemPosition ->
            adapter.isHeader(itemPosition)
        }
        viewBind.list.addItemDecoration(stickyHeaderDecoration)
        // Returning false leaves the touch to the list's normal handling.
        viewBind.list.setOnTouchListener { _, _ -> false }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val PAGE_NAME = "ShowOffEventsFragment"
        /**
         * The bundle becomes the arguments that initData reads in onCreate; the list is empty
         * unless it holds topicData.
         */
        fun newInstance(bundle: Bundle?): ShowOffEventsFragment {
            val fragment = ShowOffEventsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
