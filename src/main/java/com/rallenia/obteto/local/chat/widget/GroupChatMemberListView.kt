/*
 * Shows a group's members in a RecyclerView as a short preview and appends synthetic "add" and
 * "reduce" tiles depending on whether the user owns the group and on the group type. setData
 * stores the group, builds the display list through resizeGroupMember and tells the adapter to
 * redraw. The adapter then reads the shared groupMembers and groupInfo fields both when binding
 * rows and when handling taps. Tapping a real member opens that member's profile page through
 * NavigatorManager. The synthetic tiles and the "view all" control launch
 * GroupMemberManagerActivity with intent extras that describe the action to perform.
 */
package com.rallenia.obteto.local.chat.widget

import android.annotation.SuppressLint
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
import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ItemGroupMemberBinding
import com.rallenia.obteto.local.chat.databinding.LayoutGroupMemberListBinding
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.chat.ui.group.GroupMemberManagerActivity
import com.rallenia.obteto.local.chat.utils.LocalTrackReport
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util

/**
 * Lint is suppressed because both refresh and setData redraw the whole list with
 * notifyDataSetChanged instead of reporting item-level changes.
 */
@SuppressLint("NotifyDataSetChanged")
class GroupChatMemberListView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and attached in init through addView, so the inflated layout root
     * becomes a child of this FrameLayout.
     */
    private val binding by lazy { LayoutGroupMemberListBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Only setData assigns this field; the click handlers, maxNumber and isEventSpaceGroup all
     * read it.
     */
    private var groupInfo: GroupConversationBean? = null
    /**
     * Display list built by resizeGroupMember, synthetic tiles included; it stays null until
     * setData runs, so the adapter reports zero items until then.
     */
    private var groupMembers: List<GroupMembers>? = null


    init {
        addView(binding.root)
        // Opens the manager in show-only mode and passes the full member list from groupInfo, not
        // the trimmed display list.
        binding.actvViewAll.setOnClickListener {
            it.context
                .startActivity(
                    Intent(it.context, GroupMemberManagerActivity::class.java).apply {
                        putExtra(
                            "intent_key_page_toolbar_name",
                            Util.f(com.rallenia.obteto.local.chat.R.string.map_stage_activityspace_settings_allnumbers)
                        )
                        putExtra(
                            "intent_key_action_type",
                            "intent_key_action_type_show_group_member"
                        )
                        putParcelableArrayListExtra(
                            "intent_key_group_member",
                            groupInfo?.groupMembers as ArrayList<GroupMembers>
                        )
                    })
        }
        // The adapter is attached once here; its data arrives later through setData.
        binding.groupMember.adapter = GroupMemberAdapter()
    }

    /**
     * Uses the group's ceiling, or the default cap from GroupCreateActivity when no group has been
     * set yet.
     */
    private val maxNumber: Int
        get() = groupInfo?.ceiling ?: GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT

    /**
     * True when groupType equals 7 or when IMUtils classifies the group id as an event-space
     * group.
     */
    private fun isEventSpaceGroup() =
        if (7 == groupInfo?.groupType || IMUtils.isEventSpaceGroup(
                groupInfo?.groupId,
                Conversation.ConversationType.GROUP
            )
        ) {
            true
        } else {
            false
        }

    /**
     * Sends a tracking event to LocalTrackReport with the page name fixed to
     * "PageGroupInformation".
     */
    private fun reportConfirmWidgetEvent(card: String, extra: HashMap<String, Any>) {
        LocalTrackReport.reportConfirmWidgetEvent("PageGroupInformation", card, extra)
    }

    inner class GroupMemberViewHolder(private val binding: ItemGroupMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The profile field doubles as a marker: "add" and "reduce" select bundled icons at 18dp,
         * and any other value is loaded as the avatar image at 56dp. A null member leaves the row
         * showing whatever it was last bound to.
         */
        fun bindData(member: GroupMembers?) {
            if (member != null) {
                binding.actvGroupManagerMemberName.text = member.getNickname()
                when (member.profile) {
                    "add" -> {
                        resizeAvatars(18F)
                        Glide.with(binding.acivMemberAvator.context)
                            .load(R.drawable.chat_icon_add)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.acivMemberAvator)
                    }
                    "reduce" -> {
                        // Unlike the other two branches, this icon is loaded without the circle
                        // crop.
                        resizeAvatars(18F)
                        Glide.with(binding.acivMemberAvator.context)
                            .load(R.drawable.chat_icon_minus)
                            .into(binding.acivMemberAvator)
                    }
                    else -> {
                        resizeAvatars(56F)
                        Glide.with(binding.acivMemberAvator.context)
                            .load(member.profile)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.acivMemberAvator)
                    }
                }
            }
        }

        /**
         * Each bind sets the size explicitly because recycled holders move between icon tiles and
         * avatar rows. The dp value is converted to pixels and the params are reassigned so the
         * view lays out again.
         */
        private fun resizeAvatars(size: Float) {
            val layoutParams = binding.acivMemberAvator.layoutParams
            layoutParams.width = ScreenUtils.dp2px(context, size)
            layoutParams.height = ScreenUtils.dp2px(context, size)
            binding.acivMemberAvator.layoutParams = layoutParams
        }
    }

    inner class GroupMemberAdapter : RecyclerView.Adapter<GroupMemberViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMemberViewHolder {
            return GroupMemberViewHolder(ItemGroupMemberBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun getItemCount() = groupMembers?.size ?: 0

        override fun onBindViewHolder(holder: GroupMemberViewHolder, position: Int) {
            // Returns early only when no list is set.
            val member = groupMembers?.get(position) ?: return
            // The click action is chosen from the same profile marker that bindData uses.
            holder.itemView.setOnClickListener {
                when {
                    TextUtils.equals(member.profile, "add") -> {
                        // Taps are ignored until setData has supplied the group.
                        val groupConversionBean = groupInfo ?: return@setOnClickListener
                        // This check counts the full member list, not the preview. For example,
                        // with a ceiling of 50, 50 members shows the toast, while 48 members opens
                        // the add page with a remaining capacity of 2.
                        if (groupConversionBean.ceiling == groupConversionBean.groupMembers.size) {
                            ToastUtils.show(Util.f(R.string.message_grouping_addmembers_toast_maximum))
                        } else {
                            it.context.startActivity(
                                Intent(
                                    it.context,
                                    GroupMemberManagerActivity::class.java
                                ).apply {
                                    putExtra(
                                        "intent_key_page_toolbar_name",
                                        Util.f(R.string.message_grouping_groupsetting_members_add_pagetitle)
                                    )
                                    putExtra(
                                        "intent_key_page_btn_text",
                                        Util.f(R.string.message_grouping_groupsetting_members_add_button)
                                    )
                                    // The number of free slots, which the manager page uses as its
                                    // selection limit.
                                    putExtra(
                                        "intent_key_group_manager_max_member_count",
                                        groupConversionBean.ceiling - groupConversionBean.groupMembers.size
                                    )
                                    putExtra(
                                        "intent_key_group_id",
                                        groupConversionBean.groupId
                                    )
                                    putParcelableArrayListExtra(
                                        "intent_key_group_member",
                                        groupConversionBean.groupMembers as ArrayList<GroupMembers>
                                    )
                                    putExtra(
                                        "intent_key_action_type",
                                        "intent_key_action_type_add"
                                    )
                                })
                        }
                    }

                    TextUtils.equals(member.profile, "reduce") -> {
                        it.context.startActivity(
                            Intent(it.context, GroupMemberManagerActivity::class.java).apply {
                                // Here only IMUtils decides the wording; groupType is not checked
                                // as it is in isEventSpaceGroup.
                                if (IMUtils.isEventSpaceGroup(
                                        groupInfo?.groupId,
                                        Conversation.ConversationType.GROUP
                                    )
                                ) {
                                    putExtra(
                                        "intent_key_page_toolbar_name",
                                        Util.f(com.rallenia.obteto.local.chat.R.string.map_stage_activityspace_settings_removemembers)
                                    )
                                    putExtra(
                                        "intent_key_page_btn_text",
                                        Util.f(com.rallenia.obteto.local.chat.R.string.map_stage_activityspace_settings_remove)
                                    )
                                } else {
                                    putExtra(
                                        "intent_key_page_toolbar_name",
                                        Util.f(R.string.message_grouping_groupsetting_members_remove_pagetitle)
                                    )
                                    putExtra(
                                        "intent_key_page_btn_text",
                                        Util.f(R.string.message_grouping_groupsetting_members_remove_button)
                                    )
                                }
                                putParcelableArrayListExtra(
                                    "intent_key_group_member",
                                    groupInfo?.groupMembers as ArrayList<GroupMembers>
                                )
                                putExtra("intent_key_group_id", groupInfo?.groupId)
                                putExtra(
                                    "intent_key_action_type",
                                    "intent_key_action_type_remove"
                                )
                            })
                    }

                    else -> {
                        // Any real member opens that member's profile, keyed by userid.
                        NavigatorManager.push(context, "profile_page", linkedMapOf<String, Any>().apply {
                            this["userid"] = member.userid
                            this["previousPage"] = "PageFriend"
                        })

                    }
                }
            }
            holder.bindData(member)
        }
    }

    /**
     * Keeps at most 10 real members, then appends tiles. For an owner, "add" is added while the
     * preview is below maxNumber, and "reduce" is added unless the list then holds exactly 2
     * entries. So an owner alone gets [self, add], and an owner with 5 members gets 5 + add +
     * reduce. A non-owner never gets "reduce", and gets "add" only outside event-space groups.
     * Because the cap is compared against the preview size (at most 10), a full group of 30 with a
     * cap of 30 still shows "add"; its click handler then shows the maximum toast.
     */
    private fun resizeGroupMember(groupMembers: List<GroupMembers>?): List<GroupMembers> {
        val isOwner = groupInfo?.isOwner
        val members = ArrayList<GroupMembers>()
        // addAll copies the subList's elements into the new list, so appending tiles does not
        // touch the source list.
        members.addAll(
            groupMembers?.subList(0, minOf(groupMembers.size, 10)) as MutableList<GroupMembers>
        )
        if (isOwner == 1) {
            if (members.size < maxNumber) {
                members.add(
                    GroupMembers(
                        "",
                        "",
                        "add"
                    )
                )
            }
            if (members.size != 2) {
                members.add(
                    GroupMembers(
                        "",
                        "",
                        "reduce"
                    )
                )
            }
        } else {
            if (members.size < maxNumber && !isEventSpaceGroup()) {
                members.add(
                    GroupMembers(
                        "",
                        "",
                        "add"
                    )
                )
            }
        }
        return members
    }

    /**
     * Redraws the rows from the current display list without rebuilding it, so the tiles are not
     * recomputed.
     */
    fun refresh() {
        binding.groupMember.adapter?.notifyDataSetChanged()
    }

    fun setData(groupInfo: GroupConversationBean) {
        // Must be assigned before resizeGroupMember, which reads isOwner, ceiling and groupType
        // through this field.
        this.groupInfo = groupInfo
        groupMembers = resizeGroupMember(groupInfo.groupMembers)
        binding.groupMember.adapter?.notifyDataSetChanged()
        // The "view all" control stays hidden until data has been supplied.
        binding.actvViewAll.visibility = View.VISIBLE
    }
}
