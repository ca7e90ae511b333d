/*
 * A horizontal member picker for mentions in a group chat. The shared RongExtensionViewModel
 * drives it: atFriendsPannelIsShow toggles show and gone, the search string LiveData triggers
 * searchFriend, and atFriendsData feeds the adapter, whose observer syncs checkbox state with
 * RongMentionManager's mention blocks. Tapping an item adds a mention or passes the user to
 * insertMention, and removedMentionLiveData unchecks members. The panel registers with the event
 * manager to recolor itself on chat background changes; onDestroy unregisters it and drops the
 * view model reference.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.atfriends

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.md.imlib.model.Conversation
import com.md.imlib.model.UserInfo
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.event.ChatBackgroundChangeEvent
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.feature.mention.RongMentionManager
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.utils.GroupConversationCacheManage
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.greenrobot.eventbus.Subscribe
import utils.UserInfoServiceManager

@SuppressLint("NotifyDataSetChanged")
class AtFriendsPannel {
    private var mExtensionViewModel: RongExtensionViewModel?
    private var mContext: Context
    private var rlAtFriends: RelativeLayout? = null
    private var mRecycleview: RecyclerView
    private val mAdapter = AtFriendsAdapter()
    private val rootView: View
    /**
     * Guards show and gone, so the member list is rebuilt only on a hidden-to-visible transition.
     */
    private var isShow: Boolean = false
    private var mTargetId: String
    /**
     * Unfiltered member list, rebuilt by refreshFriendList on each show; searchFriend filters from
     * it, so a search sees the list as of the last show.
     */
    private val atFriendsList = mutableListOf<GroupMembers>()

    constructor(
        context: Context,
        storeOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        parent: ViewGroup,
        targetId: String,
        editText: EditText
    ) {
        mContext = context
        mTargetId = targetId
        mExtensionViewModel = ViewModelProvider(storeOwner)[RongExtensionViewModel::class.java]
        // Selection flags are stored on the GroupMembers objects, so filtered results share state
        // with atFriendsList.
        mExtensionViewModel?.atFriendsData?.observe(lifecycleOwner) {
            it?.run {
                mAdapter.setList(this)

                /**
                 * 如果该已@信息已在，则其checkbox设为勾选
                 */
                val mentionBlocks = RongMentionManager.getInstance().mentionBlocks
                // This branch only sets flags to true, so a previously checked member keeps its
                // flag; unchecking is left to removedMentionLiveData and item clicks.
                if (mentionBlocks != null && mentionBlocks.isNotEmpty()) {
                    mentionBlocks.forEach { mentionInfo ->
                        for (i in 0 until mAdapter.itemCount) {
                            val atFriendInfo = mAdapter.getItem(i)
                            if (mentionInfo.userId == atFriendInfo.userid) {
                                atFriendInfo.isSelected = true
                            }
                        }
                    }
                } else {// 输入框内无位置,checkbox设为未勾选
                    for (i in 0 until mAdapter.itemCount) {
                        mAdapter.getItem(i).isSelected = false
                    }
                }
                mAdapter.notifyDataSetChanged()
            }

            // Runs on every data emission, even a null one, so the background follows the stored
            // conversation color.
            rlAtFriends?.setBackgroundColor(GroupManagerService.getConversationInfoBgById(mTargetId))
        }
        mExtensionViewModel?.atFriendsPannelIsShow?.observe(lifecycleOwner) {
            it?.run {
                if (this) {
                    show()
                } else {
                    gone()
                }
            }
        }
        // The search string is stored on the mention manager before the null check, so a null
        // clears it there too; a null or empty string runs no search.
        mExtensionViewModel?.atFriendsSearchStringLiveData?.observe(lifecycleOwner) {
            RongMentionManager.getInstance().searchString = it
            it?.run {
                if (isNotEmpty()) {
                    // The first character is dropped: "@Li" searches "Li", and a lone "@" searches
                    // "", which matches every member because contains("") is true.
                    searchFriend(this.subSequence(1, this.length).toString())
                }
            }
        }
        // Each emission is a removed user id; matching items are unchecked, and the list is
        // redrawn only if one matched.
        RongMentionManager.getInstance().removedMentionLiveData.observe(lifecycleOwner) {
            it?.run {
                var flag = false
                for (i in 0 until mAdapter.itemCount) {
                    val atFriendInfo = mAdapter.getItem(i)
                    if (atFriendInfo.userid == it) {
                        atFriendInfo.isSelected = false
                        flag = true
                    }
                }
                if (flag) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        // With attachToRoot set to true, inflate returns the parent, so rootView is the parent
        // ViewGroup and the lookups below search inside it.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.chat_at_friends, parent, true)
        rlAtFriends = rootView.findViewById(R.id.rl_at_friends)

        mRecycleview = rootView.findViewById(R.id.rv_at_friends)
        val mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mRecycleview.layoutManager = mLayoutManager
        mRecycleview.adapter = mAdapter
        // Selecting adds the mention, ends search mode and clears both the search LiveData and the
        // view model's search buffer; deselecting passes the group target, edit text and user id
        // to insertMention.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val atFriendInfo = mAdapter.getItem(position)
            atFriendInfo.isSelected = !atFriendInfo.isSelected
            if (atFriendInfo.isSelected) {
                mExtensionViewModel?.isAtSearching = false
                val info = UserInfo(atFriendInfo.userid, atFriendInfo.username, null)

                RongMentionManager.getInstance().addMention(info)
                mExtensionViewModel?.atFriendsSearchStringLiveData?.value = null
                mExtensionViewModel?.atFriendsSearchString?.clear()
            } else {
                RongMentionManager.getInstance().insertMention(Conversation.ConversationType.GROUP, targetId, editText, atFriendInfo.userid)
            }
            mAdapter.notifyDataSetChanged()
        }

        // Registration lets onChatBackgroundChange receive events; onDestroy reverses it.
        getXEventManager().register(this)
        rlAtFriends?.setBackgroundColor(GroupManagerService.getConversationInfoBgById(mTargetId))
    }

    /**
     * If the cache has no entry for the target, the previous list is kept unchanged.
     */
    private fun refreshFriendList() {
        val groupBean = GroupConversationCacheManage.INSTANCE.getGroupConversationInfo(mTargetId)
        if (groupBean != null) {
            atFriendsList.clear()
            atFriendsList.addAll(groupBean.groupMembers)
            if (groupBean.isOwner == 1) { //群主列表加入“提醒所有人”
                val defaultAt = Util.getString(R.string.message_chat_group_remindall)
                // Synthetic member with user id "-1", added only when the current user owns the
                // group and placed at index 0 so it shows first.
                val groupMember = GroupMembers("-1", defaultAt, "", 0, 0, null, false, true, defaultAt)
                atFriendsList.add(0, groupMember)
            }
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // current user is dropped from the list.
            atFriendsList.iterator().let {
                while (it.hasNext()) {
                    if (it.next().userid == UserInfoServiceManager.getUserId()) {
                        it.remove()
                    }
                }
            }
        }
    }

    /**
     * 搜索群成员
     * @param key String
     */
    private fun searchFriend(key: String) {
        // Matching is a case-sensitive substring test on nickname or username; for example "an"
        // matches "Dan" but not "ANN".
        val searchList = mutableListOf<GroupMembers>()
        if (atFriendsList.isNotEmpty()) {
            atFriendsList.forEach {
                if (it.getNickname().contains(key) || it.username.contains(key)) {
                    searchList.add(it)
                }
            }
        }
        if (searchList.isNotEmpty()) {
            // When hidden, show first refreshes and publishes the full list; the filtered list
            // below then replaces it.
            if (!isShow) {
                show()
            }
            mExtensionViewModel?.atFriendsData?.value = searchList
        } else {
            // An empty match hides the panel but leaves the adapter data as it was.
            gone()
        }
    }

    fun show() {
        if (!isShow) {
            refreshFriendList()
            isShow = true
            // Publishing through the LiveData, rather than to the adapter directly, makes the
            // observer restore checkbox state.
            mExtensionViewModel?.atFriendsData?.value = atFriendsList
            rlAtFriends?.visibility = View.VISIBLE
        }
    }

    fun gone() {
        if (isShow) {
            isShow = false
            // Only visibility changes; the adapter data and selection flags stay for the next
            // show.
            rlAtFriends?.visibility = View.GONE
        }
    }

    fun isShow(): Boolean {
        return isShow
    }

    fun getRootView(): View {
        return rootView
    }


    @Subscribe
    @SuppressLint("ResourceType")
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        // Events for other conversations are ignored.
        if (chatBackgroundChangeEvent.targetId != mTargetId) {
            return
        }
        try {
            // Fallback color used when the event carries no backgroundColor.
            var backgroundColor: String? = "#F2EDDFD6"
            if (!chatBackgroundChangeEvent.messageContent.backgroundColor.isNullOrEmpty()) {
                backgroundColor = chatBackgroundChangeEvent.messageContent.backgroundColor
            }

            // 将颜色字符串转换为 int 类型
            val color = Color.parseColor(backgroundColor)

            rlAtFriends?.setBackgroundColor(color)
        } catch (e: Exception) {
            LogUtils.i("chatBackgroundChangeEvent", "chatBackgroundChangeEvent backgroundColor:  ${chatBackgroundChangeEvent.messageContent.backgroundColor}")
        }
    }

    public fun onDestroy() {
        // After this, show and searchFriend no longer publish to atFriendsData; the LiveData
        // observers stay bound to lifecycleOwner.
        mExtensionViewModel = null
        getXEventManager().unRegister(this)
    }


    /**
     * Inner class, so it can reach the enclosing panel's state.
     */
    inner class AtFriendsAdapter : BaseQuickAdapter<GroupMembers, BaseViewHolder>(R.layout.item_at_friends) {

        override fun convert(viewHolder: BaseViewHolder, atFriendInfo: GroupMembers) {
            // The remind-all entry uses a fixed drawable; the other members load profile through
            // Glide with a circle crop.
            if (atFriendInfo.isAtAll) {
                viewHolder.setImageResource(R.id.iv_at_friends_icon, R.drawable.at_all_icon)
                viewHolder.setText(R.id.tv_at_friends_remark, atFriendInfo.getNickname())
            } else {
                Glide.with(context)
                    .load(atFriendInfo.profile)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(viewHolder.getView(R.id.iv_at_friends_icon) as ImageView)
                viewHolder.setText(R.id.tv_at_friends_remark, atFriendInfo.getNickname())
            }

            // Both overlay views follow isSelected, set in both branches so a recycled holder
            // never keeps a stale check.
            if (atFriendInfo.isSelected) {
                viewHolder.setVisible(R.id.iv_at_friends_icon_seleted, true)
                viewHolder.setVisible(R.id.iv_at_friends_selected, true)
            } else {
                viewHolder.setVisible(R.id.iv_at_friends_icon_seleted, false)
                viewHolder.setVisible(R.id.iv_at_friends_selected, false)
            }
        }

    }
}
