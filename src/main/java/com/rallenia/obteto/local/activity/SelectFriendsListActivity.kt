/*
 * Shows the user's friends so one can be picked to open a one-to-one chat, with a header row for
 * joining or creating a group chat. onCreate must run initView before setClickListener and
 * loadFriendListData, because both use the header views and adapter that initView assigns. The
 * friend list comes from friendRelationManager's LiveData, and each non-null emission replaces the
 * adapter's data. Taps are sent to ChatService as ZapTicket requests. The activity is registered
 * with xEventManager from onCreate until onDestroy, so a "dismissSelectFriendsListView" event can
 * close it.
 */
package com.rallenia.obteto.local.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.ViewSelectFriendsListBinding
import com.rallenia.obteto.local.adapter.SelectFriendsAdapter
import com.rallenia.obteto.local.chat.activity.SelectGroupChatActivity
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.friendRelationManager
import zap.ZapTicket

class SelectFriendsListActivity : BaseActivity() {

    /**
     * Assigned in initView from the inflated header, so reading them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createGroupChat: ConstraintLayout
    private lateinit var selectGroupChat: ConstraintLayout

    private val binding by lazy {
        ViewSelectFriendsListBinding.inflate(layoutInflater)
    }

    private lateinit var selectFriendsAdapter: SelectFriendsAdapter
    /**
     * Built on first use, which is the show() in loadFriendListData.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    companion object {
        /**
         * Puts no extras on the Intent, since this screen reads no input.
         */
        fun gotoSelectFriendsListActivity(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, SelectFriendsListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        initData()
        initView()
        setClickListener()
        loadFriendListData()
    }

    private fun initData() {
        xEventManager.register(this)
    }

    private fun initView() {
        with(binding) {
            simpleToolbar.setBarBackgroundColor(R.color.transparent)
            simpleToolbar.setLeftIcon(R.mipmap.icon_close_left_gray)
                .setLeftIconOnClick {
                    finish()
                }
                .setCenterTitleText(resources.getString(R.string.message_chat_newchat_top_pagetitle))
            val topLayoutView = layoutInflater.inflate(R.layout.view_select_friends_header, null)
            selectGroupChat = topLayoutView.findViewById(R.id.cl_add_group)
            createGroupChat = topLayoutView.findViewById(R.id.cl_creat_group)
            // Header entries stay hidden until the friend list has loaded
            selectGroupChat.visibility = View.GONE
            createGroupChat.visibility = View.GONE
            selectFriendsAdapter = SelectFriendsAdapter()
            selectFriendsAdapter.addHeaderView(topLayoutView)
            listSelectFriends.layoutManager = LinearLayoutManager(this@SelectFriendsListActivity)
            listSelectFriends.adapter = selectFriendsAdapter
        }
    }


    private fun loadFriendListData() {
        loadingDialog.show()
        with(friendRelationManager.friendInformationListLiveData) {
            // Bound to this activity's lifecycle, so emissions stop after destroy, and a value the
            // LiveData already holds arrives once the activity starts. Every emission dismisses
            // the dialog. A null list leaves the header hidden and the adapter unchanged.
            observe(this@SelectFriendsListActivity) { friendList ->
                loadingDialog.dismiss()
                friendList?.apply {
                    selectGroupChat.visibility = View.VISIBLE
                    createGroupChat.visibility = View.VISIBLE
                    // toMutableList hands the adapter its own copy rather than the LiveData's
                    // list.
                    selectFriendsAdapter.setNewInstance(toMutableList())
                }
            }
        }
    }

    private fun setClickListener() {
        selectGroupChat.setOnClickListener {
            startActivity(Intent(this@SelectFriendsListActivity, SelectGroupChatActivity::class.java))
        }

        createGroupChat.setOnClickListener {
            goFriendList()
        }

        selectFriendsAdapter.setOnItemClickListener { adapter, _, position ->
            val friendListInfo = adapter.data[position] as FriendsInfoListModel.FriendInfo
            val params = JSONObject().apply {
                put("userId", friendListInfo.friendsUserid)
                put("nickname", friendListInfo.nickname)
                put("profile", friendListInfo.profile)
            }
            // Passes the friend's id, nickname and profile, then finish closes the picker so back
            // navigation skips it.
            ZapTicket("ChatService").withAction("open_conversation").withServiceParams(params).ship()
            finish()
        }
    }

    private fun goFriendList() {
        // Unlike an item tap, this ships with no params and leaves the picker open.
        ZapTicket("ChatService").withAction("open_group_create").ship()
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
    }

    /**
     * MAIN thread mode lets finish run on the UI thread whatever thread posted the event.
     * TextUtils.equals returns false for a null name, so such events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        if (event == null) {
            return
        }
        if (TextUtils.equals(event.name, "dismissSelectFriendsListView")) {
            finish()
        }
    }

}
