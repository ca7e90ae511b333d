/*
 * Lets the user pick one of their groups and opens its conversation. onCreate builds three
 * group-type entries, sets up the toolbar and list, and loads the first page. loadGroups pages
 * with a cursor: minJoinTime is sent with pageSize 20, and each response supplies the next
 * min_join_time. On success, each group's id-to-conversation pair is registered with RongIMClient,
 * the page size is stored in GroupManagerService, and the hits are handed to the adapter. Tapping
 * a row sends open_group_conversation to ChatService, posts a dismiss event and finishes.
 */
package com.ralvifen.local.chat.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.adapter.SelectGroupChatAdapter
import com.ralvifen.local.chat.bean.GroupNameBean
import com.ralvifen.local.chat.bean.SelectGroupChatBean
import com.ralvifen.xarc.xevent.XeventManager
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivitySelectGroupChatBinding

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.AudioCommand
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.w75
import unnamed.xl5

class SelectGroupChatActivity : BaseActivity() {
    lateinit var binding: ActivitySelectGroupChatBinding
    lateinit var groupAdapter: SelectGroupChatAdapter
    /**
     * Paging cursor; 0 means no page has loaded yet, and each response replaces it with its
     * min_join_time.
     */
    var minJoinTime = 0L
    /**
     * A response whose hit_num is below this value is treated as the last page.
     */
    val pageSize = 20
    /**
     * Group-type entries; the select flag decides which entry onRefresh reloads.
     */
    public var groupList: MutableList<GroupNameBean> = ArrayList()
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectGroupChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        loadFirstPage()
    }

    private fun initViews() {
        // Types 0, 1 and 4 are added, and only the first starts selected.
        groupList.add(
            GroupNameBean(getString(R.string.message_grouping_mygroup_title), 0, true)
        )
        groupList.add(
            GroupNameBean(getString(R.string.message_grouping_creategroupselect_friendgroup_title), 1, false)
        )
        groupList.add(
            GroupNameBean(
            getString(R.string.message_grouping_creategroupselect_activitygroup_title),
        4, false
            )
        )
        w75.D0(this).apply {
            s0(R.color.WHITE)
            u0(true)
            M()
        }
        binding.g.setBarBackgroundColor(R.color.white)
            .setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick(this::onBackClick)
            .setCenterTitleText(getString(R.string.message_chatsession_selectagroup_title))
        groupAdapter = SelectGroupChatAdapter()
        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.adapter = groupAdapter
        groupAdapter.setOnItemClickListener(this::onGroupItemClick)
        binding.f.G(false)
        binding.f.J(this::onRefresh)

        // The title shows the first entry's name.
        binding.g.getTextMiddleTitle().setText(groupList.get(0).groupName)
        binding.c.setOnClickListener(this::onHideTipsClick)
    }

    private fun loadFirstPage() {
        loadGroups()
    }

    private fun loadGroups(groupType : Int = 0) {
        // The dialog is shown on every request; onSuccess dismisses it only if it is still
        // showing, while onFailure(message) always dismisses it.
        loadingDialog.show()
        HttpClient.I0(minJoinTime, pageSize, false, 1, object : ApiCallback<SelectGroupChatBean?>() {
            override fun onSuccess(bean: SelectGroupChatBean?) {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                bean?.let {
                    if (!bean.hits.isNullOrEmpty()) {
                        bean.hits?.forEach { group ->
                            if (isNotNullOrEmpty(group.groupId) && isNotNullOrEmpty(group.tuasConversationId)) {
                                RongIMClient.addGroupIdConversation(
                                    group.groupId!!,
                                    group.tuasConversationId!!
                                )
                            }
                        }
                        val hitObjects = bean.hits as MutableList<SelectGroupChatBean.Group>
                        // Stores the count of this page only, or null when the page is empty.
                        GroupManagerService.setPendingCount(hitObjects.size)
                        // A cursor still at 0 marks the first response, which goes to J0; later
                        // pages go to z.
                        if (minJoinTime == 0L) {
                            groupAdapter.J0(hitObjects)
                        } else {
                            groupAdapter.z(hitObjects)
                        }
                    } else {
                        // An empty first page passes null to J0, and an empty later page leaves
                        // the adapter untouched.
                        if (minJoinTime == 0L) {
                            groupAdapter.J0(null)
                        }
                        GroupManagerService.setPendingCount(null)
                    }
                    // 根据返回数量判断是否还有更多数据
                    if (bean.hit_num < pageSize) {
                        binding.f.q()
                    } else {
                        binding.f.c()
                    }
                    // The cursor advances for any non-null bean, even one with no hits; a null
                    // bean changes nothing.
                    minJoinTime = bean.min_join_time
                }
            }

            override fun onFailure(message: String?) {
                loadingDialog.dismiss()
                ToastUtils.b(message)
            }

            // Defers to ApiCallback's handling of the three-argument failure.
            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onGroupItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val json = JSONObject();
        // position indexes the adapter's P() list, and that group's groupId is sent as targetId.
        json.put("targetId", (adapter.P() as MutableList<SelectGroupChatBean.Group>)[position].groupId)

        AudioCommand("ChatService").apply {
            setAction("open_group_conversation")
            setParams(json)
            execute()
        }

        XeventManager.getInstance().postEvent(EventMessage("dismissSelectFriendsListView", ""))
        finish()
    }

    /**
     * Reloads once per selected entry; minJoinTime is not reset, so the request carries the cursor
     * from the last response.
     */
    private fun onRefresh(refreshLayout: xl5) {
        for (groupNameBean in groupList) {
            if ( groupNameBean.select) {
                loadGroups(groupNameBean.groupType)
            }
        }
    }

    private fun onHideTipsClick(view: View) {
        binding.c.visibility = View.GONE
    }
}
