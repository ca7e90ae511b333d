/*
 * A bottom-anchored dialog that lists recent chats, groups and friends so the user can pick
 * targets to send something to. The caller passes the sources to load through setLoadModule, then
 * calls show. When the dialog is built, getData starts one asynchronous loader per source, and
 * each loader fills its own list. Every loader that finishes calls checkAndShowData, which hands
 * all three lists to the adapter or shows the empty view. The send button passes the adapter's
 * current selection to the OnSendListener.
 */
package com.rallenia.obteto.local.share.widget

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.bean.SelectGroupChatBean
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.share.helper.shareImHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import service.friend.friendRelationManager

/**
 * The fragment manager is kept so that show() needs no arguments, and create builds instances
 * through this constructor.
 */
class SendToFriendDialog(private val dialogFragmentManager: FragmentManager) :
    NoLeakDialogFragment() {

    /**
     * If this is null when getData runs, no loader starts and checkAndShowData is never called
     * from there.
     */
    private var shareModuleList: ArrayList<ShareModule>? = null

    private lateinit var friendListView: RecyclerView
    private var sendListener: OnSendListener? = null

    /**
     * Each of these three lists is written only by its own loader, and checkAndShowData reads all
     * three together.
     */
    private var recentlyChatList: ArrayList<SendToFriendBean> = arrayListOf()

    private var allGroupList: ArrayList<SendToFriendBean> = arrayListOf()

    private var allFriendList: ArrayList<SendToFriendBean> = arrayListOf()
    /**
     * The adapter keeps the user's picks in selectedMap, which the send button reads at click
     * time.
     */
    private val adapter: SendToFriendAdapterParent = SendToFriendAdapterParent()

    private lateinit var emptyView: View
    private lateinit var loadingLayout: View

    /**
     * The loaders finish in any order, and each one redraws the dialog. The loading layout is
     * therefore hidden as soon as the first source that reaches checkAndShowData returns.
     */
    private fun getData() {
        loadingLayout.makeVisible()
        shareModuleList?.let {
            for (shareModule in it) {
                when (shareModule) {
                    ShareModule.FRIENDS -> {
                        getFriendInfoList()
                    }
                    ShareModule.RECENTLY_CHAT -> {
                        getRecentlyChatList()
                    }
                    ShareModule.NORMAL_GROUP -> {
                        getNormalGroupChatList()
                    }
                }
            }
        }
    }

    private fun getFriendInfoList() {
        // This reads the LiveData's current value once and does not observe it. When that value is
        // null the method returns without calling checkAndShowData.
        val friendInfoList =
            friendRelationManager.followingListLiveData.value?.filter { it.friendsStatus == 100 }

        if (friendInfoList == null) return

        // Each friend becomes a private-conversation entry whose conversation id equals the
        // friend's user id. A missing profile becomes a one-element list that holds an empty
        // string.
        val sendToFriendList = friendInfoList.map {
            SendToFriendBean().apply {
                id = it.friendsUserid
                name = it.nickname
                profiles = listOf(it.profile ?: "")
                conversationType = Conversation.ConversationType.PRIVATE

                val imBean = ImConversationsBean()
                imBean.conversationId = it.friendsUserid
                imBean.conversationType = ImConversationsBean.ConversationType.PRIVATE.value
                imBean.cover = it.profile
                this.imConversationsBean = imBean

                this.itemType = 3
            }
        }

        // Online status is fetched off the main thread, the list is then shown on it
        lifecycleScope.launch(Dispatchers.IO) {
            shareImHelper.fetchOnlineStatus(sendToFriendList)

            withContext(Dispatchers.Main) {
                // The list is replaced rather than appended to, so a repeated load does not
                // duplicate friends.
                allFriendList.clear()
                allFriendList.addAll(sendToFriendList)

                checkAndShowData()
            }
        }
    }

    private fun getNormalGroupChatList() {
        NetworkManager.getGroupInfoList(0, 100, false, 1,
            object : BaseObserver<SelectGroupChatBean>() {
                override fun onSuccess(result: SelectGroupChatBean?) {
                    result ?: return
                    val hits = result.hits
                    if (!hits.isNullOrEmpty()) {
                        for (obj in hits as MutableList<SelectGroupChatBean.Group>) {
                            // A group is registered with MessageProcessorUtils only when both
                            // groupId and tuasConversationId are non-empty, but every hit still
                            // becomes a list entry.
                            if (obj.groupId.isNotNullOrEmpty() && obj.tuasConversationId.isNotNullOrEmpty()) {
                                MessageProcessorUtils.insertGroupIdInfo(
                                    obj.groupId ?: "",
                                    obj.tuasConversationId ?: "",
                                    obj.gid ?: ""
                                )
                            }
                            SendToFriendBean().apply {
                                id = obj.groupId ?: ""
                                name = obj.groupName ?: ""
                                profiles = obj.avatar
                                conversationType = Conversation.ConversationType.GROUP
                                // The entry is added before its conversation bean and itemType are
                                // set. It is the same object, so those fields are already filled
                                // in when the adapter draws it.
                                allGroupList.add(this)
                                this.imConversationsBean = ImConversationsBean().apply {
                                    conversationId = obj.groupId
                                    conversationType =
                                        ImConversationsBean.ConversationType.GROUP.value
                                    avatarColor = obj.avatarColor
                                    groupAvatar = obj.groupAvatar
                                    groupType = obj.groupType
                                    avatars = obj.avatar as ArrayList<String>?
                                }
                                itemType = 2
                            }
                        }
                    }
                    // This also runs when there are no hits, and onFailure calls it too, so a
                    // failed or empty group load still hides the loading layout.
                    checkAndShowData()
                }

                override fun onFailure(errorMessage: String?) {
                    checkAndShowData()
                }
            })
    }

    private fun getRecentlyChatList() {
        shareImHelper.getRecentlyChatList { recentlyChatList ->
            this.recentlyChatList = ArrayList(recentlyChatList)
            checkAndShowData()
        }
    }

    private fun checkAndShowData() {
        // The emptiness check uses the unfiltered recent list. For example, one recent entry with
        // id "null" and no groups or friends shows the list view with zero rows instead of the
        // empty view.
        if (recentlyChatList.isEmpty() && allGroupList.isEmpty() && allFriendList.isEmpty()) {
            friendListView.makeGone()
            emptyView.makeVisible()
        } else {
            friendListView.makeVisible()
            emptyView.makeGone()
            adapter.setData(
                recentlyChatList.filter { !TextUtils.isEmpty(it.id) && it.id != "null" }
                    as ArrayList<SendToFriendBean>, allGroupList, allFriendList
            )
        }
        loadingLayout.makeGone()
    }

    private fun initView(): View {
        // The view is inflated without a parent because onCreateDialog attaches it to the dialog
        // through setContentView.
        val view = layoutInflater.inflate(R.layout.dialog_send_friend, null)
        emptyView = view.findViewById(R.id.layout_empty)
        loadingLayout = view.findViewById(R.id.layout_loading)
        friendListView = view.findViewById(R.id.rv_friend_list)
        val sendBtn = view.findViewById<TextView>(R.id.send_btn)
        sendBtn.setOnSafeClickListener {
            sendListener?.onSend(adapter.selectedMap.values)
        }
        adapter.setItemClickListener(object : SendToFriendAdapterParent.ItemClickListener {
            // The send button is enabled only while at least one item is selected.
            override fun onClick(selectedCount: Int) {
                if (selectedCount == 0) {
                    sendBtn.isEnabled = false
                    sendBtn.text = getString(R.string.global_share_chat_popup_button_share)
                } else {
                    sendBtn.isEnabled = true
                    sendBtn.text = getString(R.string.global_share_chat_popup_button_share)
                }
            }
        })
        friendListView.adapter = adapter
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // initView must run before getData, because the loaders touch the lateinit views that
        // initView assigns.
        val root = initView()
        getData()
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // Android requires window features to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.apply {
                val params = attributes
                params?.gravity = Gravity.BOTTOM
                attributes = params
                // The dialog fills the full width and 70% of the screen height. For example, a
                // 2400-pixel-tall screen gives 2400 × 0.7 = 1680 pixels.
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    (ScreenUtil.getScreenSize().second * 0.7f).toInt()
                )
                attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
                setBackgroundDrawableResource(R.color.transparent)
            }
        }
        return dialog
    }

    /**
     * This replaces the source list. It only has an effect if it is called before the dialog is
     * created, because getData reads the list once.
     */
    fun setLoadModule(shareModuleList: ArrayList<ShareModule>) {
        this.shareModuleList?.clear()
        this.shareModuleList = shareModuleList
    }

    fun setOnSendListener(listener: OnSendListener) {
        this.sendListener = listener
    }

    fun show() {
        // Showing the dialog is skipped once the state is saved, because committing a fragment
        // transaction after onSaveInstanceState throws IllegalStateException.
        if (!dialogFragmentManager.isStateSaved) {
            super.show(dialogFragmentManager, null)
        }
    }

    interface OnSendListener {
        fun onSend(list: MutableCollection<SendToFriendBean>)
    }

    companion object {

        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager): SendToFriendDialog {
            return SendToFriendDialog(fragmentManager)
        }

    }

    /**
     * Each value selects exactly one loader in getData.
     */
    enum class ShareModule {
        FRIENDS, RECENTLY_CHAT, NORMAL_GROUP
    }

}
