/*
 * Shows the user's group chats in a paged list and opens the conversation of the group the user
 * taps. onCreate inflates the binding, initUI wires the toolbar, adapter, load-more and retry
 * listeners, and then initData sends the first request. getGroupList pages through the server with
 * lastJoinTime as a cursor: a zero cursor replaces the adapter contents, any other value appends,
 * and each success moves the cursor to the page's min_join_time. Failures swap the list for a
 * shared network error view whose retry reloads from the current cursor.
 */
package com.rallenia.obteto.local.chat.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.ActivitySelectGroupChatBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.adapter.SelectGroupChatAdapter
import com.rallenia.obteto.local.chat.bean.GroupNameBean
import com.rallenia.obteto.local.chat.bean.SelectGroupChatBean
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.XeventManager

import org.json.JSONObject

import zap.ZapTicket

class SelectGroupChatActivity : BaseActivity() {

    /**
     * Sent to the server as the page size and also used to end paging: a page with fewer hits than
     * this shows the no-more-data footer.
     */
    val pageSize = 20

    lateinit var activitySelectGroupChatBinding: ActivitySelectGroupChatBinding

    lateinit var selectGroupChatAdapter: SelectGroupChatAdapter //群聊 adapter

    /**
     * Zero means no page has loaded yet, so the next success replaces rather than appends; it
     * changes only on success.
     */
    var lastJoinTime: Long = 0  //给服务器分页的最后一个标记时间
    var curGroupType = 0

    /**
     * Filled in initUI; the load-more listener requests once for each entry whose select flag is
     * true, and only the first entry starts selected.
     */
    var groupNameBeanList = mutableListOf<GroupNameBean>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySelectGroupChatBinding = ActivitySelectGroupChatBinding.inflate(layoutInflater)
        setContentView(activitySelectGroupChatBinding.root)
        // initUI must run before initData because the response callback uses
        // selectGroupChatAdapter, a lateinit that initUI assigns.
        initUI()
        initData()
    }

    private fun initData() {
        getGroupList()
    }

    /**
     * Created on first access in getGroupList, with this activity as its context.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * 请求接口 获取分组下的群聊列表
     */
    private fun getGroupList(groupType: Int = 0) {

        loadingDialog.show()
        NetworkManager.getGroupInfoList(
            lastJoinTime,
            pageSize,
            false,
            1,
            object : BaseObserver<SelectGroupChatBean>() {
                override fun onSuccess(result: SelectGroupChatBean?) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    // A null result leaves the list, cursor, footer and empty view untouched; only
                    // the dialog is dismissed.
                    result ?: return

                    if (result.hits.isNullOrEmpty().not()) {

                        //保存群id、tuasConversationId和gid
                        result.hits?.forEach { group ->
                            //缺少群id或会话id的群直接跳过
                            if (group.groupId.isNotNullOrEmpty() && group.tuasConversationId.isNotNullOrEmpty() && group.groupId != null) {
                                // Only groups with both a group id and a conversation id are
                                // saved; a missing gid is stored as an empty string.
                                MessageProcessorUtils.insertGroupIdInfo(
                                    group.groupId ?: "",
                                    group.tuasConversationId ?: "",
                                    group.gid ?: ""
                                )
                            }
                        }

                        val selectGroupChatDataList = result.hits as MutableList<SelectGroupChatBean.Group>
                        // Holds the size of the page just received, not a running total; for
                        // example, a second page of 5 after a first page of 20 leaves it at 5.
                        GroupManagerService.tempGroupCount = selectGroupChatDataList.size
                        if (lastJoinTime == 0L) {
                            selectGroupChatAdapter.setNewInstance(selectGroupChatDataList)
                        } else {
                            selectGroupChatAdapter.addData(selectGroupChatDataList)
                        }
                    } else {
                        // An empty first page clears the list, while an empty later page keeps the
                        // rows already loaded.
                        if (lastJoinTime == 0L) {
                            selectGroupChatAdapter.setNewInstance(null)
                        }

                        GroupManagerService.tempGroupCount = null
                    }


                    // Example: hit_num 12 is below 20, so paging ends; hit_num 20 keeps load-more
                    // on, and the next pull requests from the new cursor.
                    if (result.hit_num < pageSize) activitySelectGroupChatBinding.refreshLayout.finishLoadMoreWithNoMoreData() else activitySelectGroupChatBinding.refreshLayout.finishLoadMore()
                    // The cursor advances on every non-null result, including an empty page.
                    lastJoinTime = result.min_join_time

                    // 判断如果没有数据显示空白页面
                    if (selectGroupChatAdapter.data.isEmpty()) {
                        if (result.hits.isNullOrEmpty()) {
                            activitySelectGroupChatBinding.emptyView.visibility = View.VISIBLE
                            activitySelectGroupChatBinding.emptyView.setText(getStrRes(R.string.global_page_content_nocontent))
                        } else {
                            activitySelectGroupChatBinding.emptyView.visibility = View.GONE
                        }
                    } else {
                        activitySelectGroupChatBinding.emptyView.visibility = View.GONE
                    }
                    activitySelectGroupChatBinding.rlContent.makeVisible()
                    // Hides the error view in case an earlier failure showed it.
                    activitySelectGroupChatBinding.root.findViewById<View>(R.id.view_common_network_error).makeGone()
                }

                override fun onFailure(errorMessage: String?) {
                    // Hides the list and shows the network error view, whose retry button calls
                    // initData.
                    loadingDialog.dismiss()
                    activitySelectGroupChatBinding.rlContent.makeGone()
                    activitySelectGroupChatBinding.root.findViewById<View>(R.id.view_common_network_error)
                        .makeVisible()
                }

                // Adds nothing beyond the base handling.
                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?
                ) {
                    super.onFailure(code, reason, msg)
                }
            })
    }

    private fun initUI() {


        //初始化分组数据
        groupNameBeanList.add(
            GroupNameBean(
                getString(R.string.message_grouping_mygroup_title),
                0,
                true
            )
        ) //我的群聊
        // The entry above has type 0 and starts selected; this one has type 1 and starts
        // unselected.
        groupNameBeanList.add(
            GroupNameBean(
                getString(R.string.message_grouping_creategroupselect_friendgroup_title),
                1,
                false
            )
        )

        // 设置状态栏
        ImmersionBar.with(this)
            .statusBarColor(R.color.WHITE)
            .statusBarDarkFont(true)
            .init()

        with(activitySelectGroupChatBinding.simpleToolbar) {
            setBarBackgroundColor(R.color.white)
            setLeftIcon(R.mipmap.icon_back_left_arrow)
            setLeftIconOnClick {
                finish()
            }
            setCenterTitleText(getString(R.string.message_chatsession_selectagroup_title))
        }

        selectGroupChatAdapter = SelectGroupChatAdapter()
        activitySelectGroupChatBinding.listSelectFriends.layoutManager =
            LinearLayoutManager(this@SelectGroupChatActivity)
        activitySelectGroupChatBinding.listSelectFriends.adapter = selectGroupChatAdapter
        // The ticket's fields come from the clicked row's Group; after shipping it, a
        // dismissSelectFriendsListView event with an empty payload is posted and this screen
        // closes.
        selectGroupChatAdapter.setOnItemClickListener { adapter, view, position ->
                    ZapTicket("ChatService").withAction("open_group_conversation").withServiceParams(
                         JSONObject().apply {
                            this.put("targetId", (adapter.data as MutableList<SelectGroupChatBean.Group>)[position].groupId)
                            this.put("profiles", (adapter.data as MutableList<SelectGroupChatBean.Group>)[position].avatar)
                            this.put("nickname", (adapter.data as MutableList<SelectGroupChatBean.Group>)[position].groupName)
                        }
                    ).ship()

            XeventManager.INSTANCE.post(XBaseEvent("dismissSelectFriendsListView", ""))
            finish()
        }
        // Pull-to-refresh is off, so only load-more fetches further pages.
        activitySelectGroupChatBinding.refreshLayout.setEnableRefresh(false)
        activitySelectGroupChatBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            for (group in groupNameBeanList) {
                if (group.select) {
                    getGroupList(group.groupType)
                }
            }
        }

        //网络错误时点击重试
        activitySelectGroupChatBinding.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error)
            .setRetryClickListener {
                // Reuses the current lastJoinTime, so a failed later page is requested again
                // instead of restarting from the first page.
                initData()
            }

        // The middle title shows the first entry's name.
        activitySelectGroupChatBinding.simpleToolbar.textMiddleTitle.text =
            groupNameBeanList[0].groupName

        //分组选择
        activitySelectGroupChatBinding.listSelect.setOnClickListener { activitySelectGroupChatBinding.listSelect.visibility = View.GONE }
    }



}
