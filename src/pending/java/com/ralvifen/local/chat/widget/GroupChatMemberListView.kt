/*
 * Shows a group's members as avatars followed by "add" and "reduce" action entries, and routes
 * taps to member-management screens or to a member's profile. setData stores the
 * GroupConversationBean, builds the shown entries through buildDisplayList and notifies the inner
 * adapter, which binds each entry with MemberViewHolder and attaches its click handler. The bean
 * is shared state read by getMaxNumber, isGroupConversation, buildDisplayList and the add, reduce
 * and view-all handlers, so setData has to run before those taps do anything useful.
 */
package com.ralvifen.local.chat.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ItemGroupMemberBinding
import com.ralvifen.local.chat.databinding.LayoutGroupMemberListBinding
import com.ralvifen.local.chat.ui.group.GroupCreateActivity
import com.ralvifen.local.chat.ui.group.GroupMemberManagerActivity
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.GroupMembers
import io.rong.imlib.model.Conversation
import kotlin.math.min
import unnamed.ConversationRules
import unnamed.DensityUtils
import unnamed.PageRouter2
import unnamed.ResourceUtils
import unnamed.ToastUtils

class GroupChatMemberListView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated without a parent and attached through addView in init, which is its first access.
     */
    private val binding by lazy { LayoutGroupMemberListBinding.inflate(LayoutInflater.from(context)) }

    private var conversationBean: GroupConversationBean? = null

    /**
     * Entries the adapter shows; null until setData runs, which makes getItemCount return zero.
     */
    private var displayMembers: List<GroupMembers>? = null

    private fun getMaxNumber(): Int {
        // Uses the bean's ceiling once data is set, otherwise the value from
        // GroupCreateActivity.getMaxMemberCount().
        return conversationBean?.ceiling ?: GroupCreateActivity.getMaxMemberCount()
    }

    init {
        addView(binding.getRoot())

        binding.actvViewAll.setOnClickListener {
            val intent = Intent(it.context, GroupMemberManagerActivity::class.java)
            intent.putExtra(
                "intent_key_page_toolbar_name",
                ResourceUtils.getString(R.string.map_stage_activityspace_settings_allnumbers)
            )
            intent.putExtra(
                "intent_key_action_type",
                "intent_key_action_type_show_group_member"
            )
            // The cast expects setData to have run with a member list that is an ArrayList;
            // otherwise it throws when the button is tapped.
            intent.putParcelableArrayListExtra(
                "intent_key_group_member",
                conversationBean?.groupMembers as ArrayList<GroupMembers>
            )
            it.context.startActivity(intent)
        }
        binding.groupMemberList.adapter = GroupMemberAdapter()
    }

    fun isGroupConversation(): Boolean {
        // With no bean the type defaults to 0, so the result then depends only on
        // ConversationRules.isActivitySpace called with a null group id.
        val groupType: Int = conversationBean?.groupType ?: 0
        if (groupType == 7 || ConversationRules.isActivitySpace(
                conversationBean?.groupId,
                Conversation.ConversationType.GROUP
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Only redraws the current entries; displayMembers is not rebuilt.
     */
    fun refreshAdapter() {
        binding.groupMemberList.adapter?.notifyDataSetChanged()
    }

    // Shows at most 10 members, followed by the "add" entry and, for the owner, the "reduce" entry
    fun buildDisplayList(list: List<GroupMembers>?): List<GroupMembers> {
        val groupConversationBean = conversationBean
        val isOwner: Int?
        isOwner = groupConversationBean?.isOwner

        // Non-owners (isOwner null or anything but 1) get the add entry only below the member
        // limit and only when isGroupConversation is false, and they never get the reduce entry.
        if (isOwner == null || isOwner != 1) {
            val memberList = ArrayList<GroupMembers>()
            // Throws on a null list; subList keeps the first min(size, 10) members.
            memberList.addAll(list!!.subList(0, min(list.size, 10)))
            if (memberList.size < getMaxNumber() && !isGroupConversation()) {
                memberList.add(GroupMembers("", "", "add"))
            }
            return memberList
        }
        val memberList = ArrayList<GroupMembers>()
        memberList.addAll(list!!.subList(0, min(list.size, 10)))
        // For the owner, add is appended whenever the trimmed list is below the limit, whatever
        // the group type.
        if (memberList.size < getMaxNumber()) {
            memberList.add(GroupMembers("", "", "add"))
        }
        // Reduce is left out only when exactly two entries exist at this point, e.g. one member
        // plus add; three members plus add (four entries) gets it.
        if (memberList.size != 2) {
            memberList.add(GroupMembers("", "", "reduce"))
        }
        return memberList
    }

    fun setData(groupInfo: GroupConversationBean) {
        conversationBean = groupInfo
        // The shown entries are a new ArrayList copied from the bean's members, so later edits to
        // that member list reach the adapter only through another setData call.
        displayMembers = buildDisplayList(groupInfo.groupMembers)
        binding.groupMemberList.adapter?.notifyDataSetChanged()
        binding.actvViewAll.visibility = View.VISIBLE
    }

    inner class MemberViewHolder(
        private val binding: ItemGroupMemberBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setAvatarSize(sizeDp: Float) {
            val layoutParams = binding.acivMemberAvator.getLayoutParams()
            // Width and height get the same converted size, keeping the avatar square; bind resets
            // it on each call because RecyclerView reuses holders between action entries and
            // members.
            layoutParams.width = DensityUtils.dp2px(context, sizeDp)
            layoutParams.height = DensityUtils.dp2px(context, sizeDp)
            binding.acivMemberAvator.setLayoutParams(layoutParams)
        }

        fun bind(groupMembers: GroupMembers?) {
            if (groupMembers != null) {
                binding.actvGroupManagerMemberName.text = groupMembers.nickname
                val profile = groupMembers.profile
                // The profile string serves as a marker: "add" and "reduce" pick the 18 dp action
                // icons, and only the minus icon skips CircleCrop; any other value is loaded as
                // the member's picture at 56 dp.
                if (profile == "add") {
                    setAvatarSize(18.0f)
                    Glide.with(binding.acivMemberAvator.context).load(R.drawable.chat_icon_add)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.acivMemberAvator)
                } else if (profile == "reduce") {
                    setAvatarSize(18.0f)
                    Glide.with(binding.acivMemberAvator.context).load(R.drawable.chat_icon_minus)
                        .into(binding.acivMemberAvator)
                } else {
                    setAvatarSize(56.0f)
                    Glide.with(binding.acivMemberAvator.context)
                        .load(groupMembers.profile)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.acivMemberAvator)
                }
            }
        }
    }

    inner class GroupMemberAdapter : RecyclerView.Adapter<MemberViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MemberViewHolder {
            return MemberViewHolder(
                ItemGroupMemberBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }

        override fun onBindViewHolder(
            holder: MemberViewHolder,
            position: Int
        ) {
            // A null entry leaves the holder untouched, so it keeps whatever content and listener
            // it last had.
            val item = displayMembers?.get(position)
            val groupMembers: GroupMembers
            if (item != null) {
                groupMembers = item
                // The listener captures this position's entry, so each rebind replaces it with one
                // for the new item.
                holder.itemView.setOnClickListener {

                    val profile: String = groupMembers.profile
                    if (TextUtils.equals(profile, "add")) {
                        val conversationBean =
                            conversationBean ?: return@setOnClickListener

                        // Free slots under the ceiling, passed on as the maximum count; e.g. a
                        // ceiling of 50 with 48 members gives 2.
                        val maxSize =
                            conversationBean.ceiling - conversationBean.groupMembers.size
                        // Only an exact match with the ceiling shows the maximum toast and stops.
                        if (conversationBean.ceiling == conversationBean.groupMembers.size) {
                            ToastUtils.show(
                                ResourceUtils.getString(R.string.message_grouping_addmembers_toast_maximum)
                            )
                            return@setOnClickListener
                        }
                        val intent = Intent(it.context, GroupMemberManagerActivity::class.java)
                        intent.putExtra(
                            "intent_key_page_toolbar_name",
                            ResourceUtils.getString(
                                R.string.message_grouping_groupsetting_members_add_pagetitle
                            )
                        )
                        intent.putExtra(
                            "intent_key_page_btn_text",
                            ResourceUtils.getString(R.string.message_grouping_groupsetting_members_add_button)
                        )
                        intent.putExtra(
                            "intent_key_group_manager_max_member_count",
                            maxSize
                        )
                        intent.putExtra("intent_key_group_id", conversationBean.groupId)
                        intent.putParcelableArrayListExtra(
                            "intent_key_group_member",
                            conversationBean.groupMembers as ArrayList<GroupMembers>
                        )
                        intent.putExtra(
                            "intent_key_action_type",
                            "intent_key_action_type_add"
                        )
                        it.context.startActivity(intent)
                    } else if (TextUtils.equals(profile, "reduce")) {
                        val intent = Intent(it.context, GroupMemberManagerActivity::class.java)
                        // Activity-space groups get their own title and button strings; other
                        // groups get the regular removal strings.
                        if (ConversationRules.isActivitySpace(conversationBean?.groupId, Conversation.ConversationType.GROUP)) {
                            intent.putExtra(
                                "intent_key_page_toolbar_name",
                                ResourceUtils.getString(R.string.map_stage_activityspace_settings_removemembers)
                            )
                            intent.putExtra(
                                "intent_key_page_btn_text",
                                ResourceUtils.getString(R.string.map_stage_activityspace_settings_remove)
                            )
                        } else {
                            intent.putExtra(
                                "intent_key_page_toolbar_name",
                                ResourceUtils.getString(R.string.message_grouping_groupsetting_members_remove_pagetitle)
                            )
                            intent.putExtra(
                                "intent_key_page_btn_text",
                                ResourceUtils.getString(R.string.message_grouping_groupsetting_members_remove_button)
                            )
                        }
                        intent.putParcelableArrayListExtra(
                            "intent_key_group_member",
                            conversationBean?.groupMembers as ArrayList<GroupMembers>
                        )
                        intent.putExtra("intent_key_group_id", conversationBean?.groupId)
                        intent.putExtra(
                            "intent_key_action_type",
                            "intent_key_action_type_remove"
                        )
                        it.context.startActivity(intent)
                    } else {
                        // Ordinary member entries open "profile_page" through PageRouter2 with the
                        // member's userid and previousPage set to "PageFriend".
                        val params = LinkedHashMap<String, Any?>()
                        params.put("userid", groupMembers.userid)
                        params.put("previousPage", "PageFriend")
                        PageRouter2.navigate(context, "profile_page", params)
                    }
                }
                holder.bind(groupMembers)
            }
        }

        override fun getItemCount(): Int {
            val list = displayMembers
            return (list?.size ?: 0)
        }
    }
}
