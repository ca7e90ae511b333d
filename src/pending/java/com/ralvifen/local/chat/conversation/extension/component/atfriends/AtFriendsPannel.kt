/*
 * Shows a horizontal strip of group members that the user can mention in a group chat. Shared
 * ViewModel live data drives it: visibility flags call show or hide, search keywords narrow the
 * list, and member list changes refill the adapter and mark rows already held by AtUserManager as
 * selected. show loads members from the conversation cache and publishes them, which comes back
 * through the member observer. The instance registers on the event bus when built, so release must
 * be called to unregister it.
 */
package com.ralvifen.local.chat.conversation.extension.component.atfriends

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.local.utils.GroupConversationCacheManage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.Subscribe
import unnamed.AtUserManager
import unnamed.ChatBackgroundChangeEvent
import unnamed.EventBusManager
import androidx.lifecycle.LifecycleOwner
import unnamed.ResourceUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import utils.UserInfoServiceManager

class AtFriendsPannel(
    private val context: Context,
    storeOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    private val targetId: String,
    editText: EditText
) {

    private val adapter: MembersAdapter = MembersAdapter()
    private val groupMembers: ArrayList<GroupMembers> = ArrayList()
    private val rootView: View
    private val recyclerView: RecyclerView
    private var atFriendsLayout: RelativeLayout? = null
    /**
     * Becomes null after release, so every later viewModel?. call is skipped.
     */
    private var viewModel: RongExtensionViewModel? =
        ViewModelProvider(storeOwner).get(RongExtensionViewModel::class.java)
    private var visible = false

    init {
        // Runs on every member list change, whether it comes from show or filterMembers. Selection
        // is rebuilt from AtUserManager, so rows keep their checked state after filtering.
        viewModel?.groupMembersLive?.observe(lifecycleOwner) {
            it?.let {
                adapter.B0(it)
                val atUsers = AtUserManager.getInstance().friends
                if (atUsers.isNullOrEmpty()) {
                    adapter.data?.forEach {
                        it.isSelected = false
                    }
                } else {
                    // Marks a row when its userid equals a mentioned user's userId; rows with no
                    // match keep whatever flag they already had.
                    atUsers.forEach { atUserInfo ->
                        adapter.data?.forEach { groupMembers ->
                            if (atUserInfo.userId == groupMembers.userid) groupMembers.isSelected =
                                true
                        }
                    }
                }

                adapter.notifyDataSetChanged()
            }
            // atFriendsLayout is nullable and used with ?., so this does nothing if it runs before
            // the layout is inflated below.
            atFriendsLayout?.setBackgroundColor(
                GroupManagerService.getBackgroundColor(targetId)
            )
        }

        viewModel?.atFriendsVisibleLive?.observe(lifecycleOwner) {
            it?.let {
                if (it) {
                    show()
                } else {
                    hide()
                }
            }
        }

        viewModel?.atSearchKeywordLive?.observe(lifecycleOwner) { s ->
            AtUserManager.getInstance().setKeyword(s)
            s?.let {
                if (it.isNotEmpty()) {
                    // Drops the first character before matching. For example "@al" filters by
                    // "al", and a lone "@" filters by "", which every name contains.
                    filterMembers(it.substring(1))
                }
            }
        }

        // When a mention is removed elsewhere, its row is unchecked here, so the strip stays in
        // step with AtUserManager.
        AtUserManager.getInstance().deselectedUserIdLive.observe(lifecycleOwner
        ) { userId ->
            userId?.let {
                adapter.data?.forEach { groupMembers ->
                    if (groupMembers.userid == userId) {
                        groupMembers.isSelected = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // With attachToRoot true, inflate returns parent itself, so the lookups below search the
        // whole parent.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.chat_at_friends, parent, true)
        atFriendsLayout = this.rootView.findViewById<RelativeLayout>(R.id.rl_at_friends)
        recyclerView = this.rootView.findViewById<RecyclerView>(R.id.rv_at_friends)
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter

        // Toggles the tapped row. A newly selected member is added to AtUserManager and the search
        // state is cleared. A deselected member goes to insertAtUser with this group's id and the
        // edit text.
        adapter.setOnItemClickListener(OnItemClickListener { adp, view, position ->
            adapter.data[position].isSelected = !adapter.data[position].isSelected
            if (adapter.data[position].isSelected) {
                viewModel?.setAtMode(false)
                var userInfo = UserInfo(
                    adapter.data[position].userid, adapter.data[position].username, null
                )
                AtUserManager.getInstance().addUser(userInfo)
                viewModel?.atSearchKeywordLive?.value = null
                viewModel?.atFriendsSearchString?.clear()
            } else {
                AtUserManager.getInstance().insertAtUser(
                    Conversation.ConversationType.GROUP,
                    targetId,
                    editText,
                    adapter.data[position].userid
                )
            }
            adapter.notifyDataSetChanged();
        })
        EventBusManager.get().register(this)
        atFriendsLayout?.setBackgroundColor(
            GroupManagerService.getBackgroundColor(targetId)
        )
    }

    /**
     * The visible flag makes repeated calls no-ops; show uses the same guard.
     */
    fun hide() {
        if (visible) {
            visible = false
            atFriendsLayout?.visibility = View.GONE
        }
    }

    fun release() {
        viewModel = null;
        EventBusManager.get().unregister(this)
    }


    /**
     * Leaves the previous list untouched when the cache has no entry for targetId.
     */
    fun loadMembers() {
        var bean = GroupConversationCacheManage.getInstance().getConversationBean(targetId)
        if (bean != null) {
            groupMembers.clear()
            groupMembers.addAll(bean.groupMembers)
            // Only when isOwner is 1 is a row with id "-1" and isAtAll set placed first, so it
            // always leads the list.
            if (bean.isOwner == 1) {
                // Pseudo-member for mentioning the whole group, offered only to the owner
                val atAllTitle = ResourceUtils.getString(R.string.message_chat_group_remindall)
                val atAllContent = ResourceUtils.getString(R.string.message_chat_group_remindall)
                val atAll = GroupMembers("-1", atAllTitle, "", isAtAll = true, nickname = atAllContent)
                groupMembers.add(0, atAll)
            }
            // Removing through the iterator avoids a concurrent modification error and drops the
            // current user, whom one cannot mention.
            val it = groupMembers.iterator()

            while (it.hasNext()) {
                val member = it.next()
                if (member.userid == UserInfoServiceManager.getUserId()) {
                    it.remove()
                }
            }
        }
    }

    /**
     * Matches by substring on nickname or username, case-sensitively. Results are published
     * through groupMembersLive rather than set on the adapter directly. If nothing matches, the
     * strip is hidden.
     */
    private fun filterMembers(keyWord: String) {
        val result = ArrayList<GroupMembers>()
        if (groupMembers.isNotEmpty()) {
            groupMembers.forEach {
                if (it.nickname.contains(keyWord) || it.username.contains(keyWord)) {
                    result.add(it)
                }
            }
        }
        if (result.isNotEmpty()) {
            // show reloads and publishes the full list, and the next line replaces it with result.
            // Matching still used the list held before this call, so nothing matches until a first
            // show has loaded members.
            if (!visible) {
                show()
            }
            viewModel?.groupMembersLive?.value = result
        } else {
            hide()
        }

    }


    /**
     * Loads members before setting visible, then publishes the same groupMembers instance that the
     * member observer puts in the adapter.
     */
    fun show() {
        if (!visible) {
            loadMembers()
            visible = true
            viewModel?.groupMembersLive?.value = groupMembers
            atFriendsLayout?.visibility = View.VISIBLE
        }
    }


    @Subscribe
    @SuppressLint("ResourceType")
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        // Events for other conversations are ignored.
        if (chatBackgroundChangeEvent.targetId != targetId) {
            return
        }
        try {
            val color = chatBackgroundChangeEvent.bean.backgroundColor
            // A null or empty color falls back to a fixed default. An unparseable string throws,
            // and the catch below logs it and leaves the background unchanged.
            val colorInt = Color.parseColor(if (color.isNullOrEmpty()) "#F2EDDFD6" else color)
            atFriendsLayout?.setBackgroundColor(colorInt)
        } catch (e: Exception) {
            LogUtils.i("chatBackgroundChangeEvent", "chatBackgroundChangeEvent backgroundColor:  ${chatBackgroundChangeEvent.bean.backgroundColor}")
        }
    }

    /**
     * Binds each row from GroupMembers. The at-all row gets a fixed icon; other rows get the
     * profile image, circle-cropped. Both show nickname.
     */
    inner class MembersAdapter :
        BaseQuickAdapter<GroupMembers, BaseViewHolder>(R.layout.item_at_friends) {

        override fun convert(holder: BaseViewHolder, item: GroupMembers) {
            if (item.isAtAll) {
                holder.setImageResource(R.id.iv_at_friends_icon, R.drawable.at_all_icon)
                holder.setText(R.id.tv_at_friends_remark, item.nickname)
            } else {
                Glide.with(context).load(item.profile).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(holder.getView<ImageView>(R.id.iv_at_friends_icon))
                holder.setText(R.id.tv_at_friends_remark, item.nickname)
            }


            // Both selection overlays follow isSelected together, so the visible state matches the
            // model on each rebind.
            if (item.isSelected) {
                holder.setVisible(R.id.iv_at_friends_icon_seleted, true)
                holder.setVisible(R.id.iv_at_friends_selected, true)
            } else {
                holder.setVisible(R.id.iv_at_friends_icon_seleted, false)
                holder.setVisible(R.id.iv_at_friends_selected, false)
            }
        }
    }
}
