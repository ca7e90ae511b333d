/*
 * Shows the user's friends as a list for picking a chat partner, with a header row that offers
 * choosing a group chat or creating a group. onCreate runs a fixed sequence: register on the event
 * bus, build the views, attach listeners, then load data. Listeners must come after initView,
 * because they attach to the header views and adapter that initView assigns to the lateinit
 * fields. Friend data arrives from an observed live data stream, which reveals the header entries
 * and hands the list to the adapter. Tapping a friend sends an "open_conversation" command and
 * closes the screen, and an event of type "dismissSelectFriendsListView" closes it from elsewhere.
 */
package com.ralvifen.local.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.chat.activity.SelectGroupChatActivity
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewSelectFriendsListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.AudioCommand
import unnamed.EventBusManager
import unnamed.EventMessage
import com.gyf.immersionbar.ImmersionBar
import unnamed.SelectFriendsAdapter

class SelectFriendsListActivity : BaseActivity() {

    private val binding by lazy { ViewSelectFriendsListBinding.inflate(layoutInflater) }

    private val loadingDialog by lazy { LoadingDialog(this) }

    private lateinit var selectFriendsAdapter: SelectFriendsAdapter

    private lateinit var selectGroupChat: ConstraintLayout

    private lateinit var createGroupChat: ConstraintLayout

    /**
     * Sends "open_group_create" to the "ChatService" target with no parameters, and this screen
     * stays open afterwards.
     */
    private fun openGroupCreate() {
        val command = AudioCommand("ChatService")
        command.setCommand("open_group_create")
        command.send()
    }

    /**
     * Delivered on the main thread because finish touches the activity. Null events, and any event
     * type other than the dismiss string, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        if (event == null) {
            return
        }
        if (TextUtils.equals(event.type, "dismissSelectFriendsListView")) {
            finish()
        }
    }

    private fun registerEventBus() {
        EventBusManager.instance.register(this)
    }


    private fun initView() {
        binding.titleBar.run {
            setBarBackgroundColor(R.color.transparent)
            setLeftIcon(R.mipmap.icon_close_left_gray).setLeftIconOnClick {
                onCloseClick(it)
            }.setCenterTitleText(
                resources.getString(R.string.message_chat_newchat_top_pagetitle)
            )
        }
        // The header is inflated with a null parent so that the adapter can attach it as its own
        // header row.
        val headerView = layoutInflater.inflate(R.layout.view_select_friends_header, null)
        selectGroupChat = headerView.findViewById(R.id.cl_add_group)
        createGroupChat = headerView.findViewById(R.id.cl_creat_group)
        // The header entries stay hidden until the friend list has been loaded
        selectGroupChat.visibility = View.GONE
        createGroupChat.visibility = View.GONE

        selectFriendsAdapter = SelectFriendsAdapter()
        selectFriendsAdapter.addHeaderView(headerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = selectFriendsAdapter
    }

    private fun loadFriendListData() {
        loadingDialog.show()

        // The activity is the lifecycle owner here, so the observation ends with the screen and
        // onDestroy needs no manual removal.
        friendRelationManager().friendListLiveData().observe(this@SelectFriendsListActivity
        ) {
            // The dialog is dismissed on every emission, including a null one. A null list leaves
            // the header entries hidden and the adapter untouched.
            loadingDialog.dismiss()
            it?.let { friendList ->
                selectGroupChat.visibility = View.VISIBLE
                createGroupChat.visibility = View.VISIBLE
                selectFriendsAdapter.J0(friendList.toMutableList())
            }
        }
    }

    private fun initListeners() {
        selectGroupChat.setOnClickListener { onSelectGroupChatClick(it) }
        createGroupChat.setOnClickListener { onCreateGroupClick(it) }
        selectFriendsAdapter.setOnItemClickListener { adapter, view, position ->
            onFriendItemClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onSelectGroupChatClick(view: View) {
        val selectGroupChat = Intent(this, SelectGroupChatActivity::class.java)
        startActivity(selectGroupChat)
    }

    private fun onCreateGroupClick(view: View) {
        openGroupCreate()
    }

    private fun onFriendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position indexes the adapter's item list directly, and the cast expects every
        // listed item to be a FriendInfo.
        val item = adapter.P()[position] as FriendsInfoListModel.FriendInfo
        // The friend's id, nickname and profile become the JSON parameters of the
        // "open_conversation" command, and the screen then closes.
        val options = JSONObject()
        options.put("userId", item.friendsUserid)
        options.put("nickname", item.nickname)
        options.put("profile", item.profile)
        val command = AudioCommand("ChatService")
        command.setCommand("open_conversation")
        command.setParams(options)
        command.send()
        finish()
    }

    companion object {
        /**
         * Launches this screen from the caller with a bottom-to-top enter animation and no exit
         * animation for the caller.
         */
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, SelectFriendsListActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_bottom_to_top_in, 0)
        }
    }


    /**
     * Every close path, whether the close icon, a friend tap or the dismiss event, goes through
     * here, so the screen always leaves with the top-to-bottom slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            R.anim.from_top_to_bottom_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        // Registration is paired with the unregister call in onDestroy, so the bus does not keep
        // delivering events to a destroyed activity.
        registerEventBus()
        initView()
        initListeners()
        loadFriendListData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.instance.unregister(this)
    }
}
