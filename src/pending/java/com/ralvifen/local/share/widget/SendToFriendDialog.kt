/*
 * Shows a bottom-anchored dialog listing share targets (friends, recent chats and groups) and
 * passes the chosen ones to a listener. Callers set the modules and listener before showing.
 * onCreateDialog inflates the views first, then loadShareData runs one loader per module. Friends
 * load at once from live data, while groups and recent chats arrive through callbacks. Each loader
 * appends to its own list and then calls updateViewState, which hands all four lists to the
 * adapter.
 */
package com.ralvifen.local.share.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.extend.ScreenUtil
import com.ralvifen.local.chat.bean.SelectGroupChatBean
import com.ralvifen.local.model.ImConversationsBean
import com.ralvifen.local.model.SendToFriendBean
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.share.helper.getShareImHelper
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import service.friend.getFriendRelationManager
import unnamed.ApiCallback
import unnamed.FriendSelectAdapter
import unnamed.HttpClient
import unnamed.toImConversation
import com.rallenia.obteto.R

class SendToFriendDialog(private val dialogFragmentManager: FragmentManager) : NoLeakDialogFragment() {
    /**
     * Each list is only appended to by its loader; nothing in this class clears them.
     */
    private val recentChatBeans = ArrayList<SendToFriendBean>()
    private val groupBeans = ArrayList<SendToFriendBean>()
    private val activeGroupBeans = ArrayList<SendToFriendBean>()
    private val friendBeans = ArrayList<SendToFriendBean>()
    private val adapter = FriendSelectAdapter()
    private var sendListener: SendListener? = null
    /**
     * While this is null, loadShareData starts no loader, so nothing hides the loading layout it
     * shows.
     */
    private var shareModules: ArrayList<ShareModule>? = null

    private lateinit var loadingLayout: View
    private lateinit var emptyView: View
    private lateinit var friendListView: RecyclerView

    fun interface SendListener {
        fun onSelected(selected: Collection<SendToFriendBean>)
    }

    enum class ShareModule {
        FRIENDS, RECENTLY_CHAT, NORMAL_GROUP
    }

    fun setOnSendListener(listener: SendListener) {
        this.sendListener = listener
    }

    fun setShareModules(shareModuleList: ArrayList<ShareModule>) {
        // Empties the previously set list object, which the caller may still hold, before keeping
        // the new one.
        shareModules?.clear()
        shareModules = shareModuleList
    }

    fun showIfNotShowing() {
        if (!dialogFragmentManager.G0()) {
            super.show(dialogFragmentManager, null)
        }
    }

    /**
     * Runs after every loader finishes, so the loading layout hides after the first result even if
     * other modules are still pending. The empty view shows only when all four lists are empty.
     */
    private fun updateViewState() {
        val empty = recentChatBeans.isEmpty()
        if (empty && groupBeans.isEmpty() && friendBeans.isEmpty() && activeGroupBeans.isEmpty()) {
            friendListView.makeGone()
            emptyView.makeVisible()
        } else {
            friendListView.makeVisible()
            emptyView.makeGone()
            adapter.setData(recentChatBeans, groupBeans, friendBeans, activeGroupBeans)
        }
        loadingLayout.makeGone()
    }

    /**
     * Needs the views from createContentView to be assigned first, since it touches loadingLayout
     * and every loader ends in updateViewState. Loaders start in the order the modules appear in
     * shareModules.
     */
    fun loadShareData() {
        loadingLayout.makeVisible()
        shareModules?.forEach {
            when (it) {
                ShareModule.FRIENDS -> {
                    loadFriends()
                }

                ShareModule.RECENTLY_CHAT -> {
                    loadRecentChats()
                }

                ShareModule.NORMAL_GROUP -> {
                    loadNormalGroups()
                }
            }
        }
    }

    /**
     * Reads only the live data's current value; if it is null no friends are added, but the view
     * state is still refreshed.
     */
    private fun loadFriends() {
        (getFriendRelationManager().friendsLiveData.value as List<FriendsInfoListModel.FriendInfo>?)?.forEach { friendInfo ->
            val bean = SendToFriendBean().apply {
                id = friendInfo.friendsUserid
                name = friendInfo.nickname
                // A missing profile becomes a single empty-string entry, so the list is never
                // empty.
                profiles = listOf(friendInfo.profile ?: "")
                conversationType = Conversation.ConversationType.PRIVATE
            }
            friendBeans.add(bean)
            bean.imConversationsBean = friendInfo.toImConversation {
                ImConversationsBean().apply {
                    conversationId = friendInfo.friendsUserid
                    conversationType = ImConversationsBean.ConversationType.PRIVATE.value
                    cover = friendInfo.profile
                }
            }
        }
        updateViewState()
    }

    private fun loadNormalGroups() {
        HttpClient.fetchGroupChats(0L, 100, false, 1, object : ApiCallback<SelectGroupChatBean> {
            override fun onSuccess(data: SelectGroupChatBean?) {
                // A null body returns without refreshing, so the loading layout stays up unless
                // another loader refreshes it.
                if (data == null) {
                    return
                }
                if (!data.hits.isNullOrEmpty()) {
                    (data.hits as MutableList<SelectGroupChatBean.Group>).forEach {
                        // The group id to conversation id link is registered only when both are
                        // non-empty; the group is listed either way.
                        if (it.groupId.isNotNullOrEmpty() && it.tuasConversationId.isNotNullOrEmpty()) {
                            RongIMClient.getInstance().addGroupIdConversation(it.groupId!!, it.tuasConversationId!!)
                        }
                        val bean = SendToFriendBean().apply {
                            // A missing id or name is stored as an empty string.
                            id = it.groupId ?: ""
                            name = it.groupName ?: ""
                            profiles = it.avatar
                            conversationType = Conversation.ConversationType.GROUP
                        }
                        groupBeans.add(bean)
                        bean.imConversationsBean = it.toImConversation {
                            ImConversationsBean().apply {
                                conversationId = it.groupId
                                conversationType = ImConversationsBean.ConversationType.GROUP.value
                                avatarColor = it.avatarColor
                                groupAvatar = it.groupAvatar
                                groupType = it.groupType
                                // The cast throws when avatar is null or not an ArrayList.
                                avatars = it.avatar as ArrayList<String>
                            }
                        }
                    }
                }
                updateViewState()
            }

            // Failure still refreshes the view, so the loading layout hides and any already-loaded
            // lists stay shown.
            override fun onFailure(errorMessage: String?) {
                updateViewState()
            }
        })
    }

    private fun loadRecentChats() {
        getShareImHelper().fetchRecentChats {
            // Results are appended whenever the helper invokes the callback, and each invocation
            // triggers a refresh.
            recentChatBeans.addAll(it)
            updateViewState()
        }
    }

    private fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_send_friend, null)
        emptyView = view.findViewById(R.id.layout_empty)
        loadingLayout = view.findViewById(R.id.layout_loading)
        friendListView = view.findViewById(R.id.rv_friend_list)
        val btn = view.findViewById<Button>(R.id.send_btn)
        btn.setOnSafeClickListener {
            // Sends the adapter's current selection; with no listener set, the click does nothing.
            sendListener?.onSelected(adapter.selectedMap.values)
        }
        adapter.setSelectionListener {
            // A count of zero disables sending; both branches set the same label.
            if (it == 0) {
                btn.isEnabled = false
                btn.text = getString(R.string.content_view_comment_send)
            } else {
                btn.isEnabled = true
                btn.text = getString(R.string.content_view_comment_send)
            }
        }
        friendListView.adapter = adapter
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = createContentView()
        // Runs after createContentView so the lateinit views exist, and before the dialog is built
        // so loading starts at once.
        loadShareData()
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.run {
            requestWindowFeature(STYLE_NO_TITLE)
            setContentView(view)
            // The changed attributes are assigned back to the window so the bottom gravity takes
            // effect.
            window?.attributes?.apply {
                gravity = Gravity.BOTTOM
            }?.let {
                window?.attributes = it
            }
            // The height is 70% of the screen's second dimension; for example, 2000 px gives 1400.
            window?.setLayout(MATCH_PARENT, (ScreenUtil.getScreenSize().second * 0.7f).toInt())
            window?.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
        return dialog
    }

    companion object Factory {
        /**
         * Each call returns a new dialog bound to the given FragmentManager.
         */
        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager) = SendToFriendDialog(fragmentManager)
    }
}
