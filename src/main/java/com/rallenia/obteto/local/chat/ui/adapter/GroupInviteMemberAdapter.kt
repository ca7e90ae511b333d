/*
 * Binds one member row of a group invite: nickname, avatar and a status label whose text and
 * colour depend on owner, isAgree, isFriend and the shared type field. The checkbox in the shared
 * layout is hidden on every row. Set type before binding, because rows already on screen only pick
 * up a change when they are rebound.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.model.GroupInviteDetailBean
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.widget.NickNameTextView

class GroupInviteMemberAdapter<T> :
    BaseQuickAdapter<GroupInviteDetailBean.GroupInviteMember, BaseViewHolder>(R.layout.item_group_member_horizontal) {

    /**
     * 1 shows whether the member agreed; any other value shows only whether the member is a
     * friend.
     */
    var type: Int = 1

    override fun convert(holder: BaseViewHolder, item: GroupInviteDetailBean.GroupInviteMember) {
        holder.getView<NickNameTextView>(R.id.actv_member_name)?.let {
            it.setData(item.nickname)
            it.setTextColor(it.context.getColor(R.color.content_1_p100))
        }
        holder.getView<UserOnlineStatusHeaderView>(R.id.aciv_member_avator)
            ?.loadImage(if (item.userStatus == 500) "" else item.profile, R.mipmap.user_head_placeholder)
        holder.getView<AppCompatImageView>(R.id.aciv_checked_btn)?.isVisible = false
        holder.getView<AppCompatTextView>(R.id.tv_group_member_content)?.let {
            it.isVisible = true
            it.text = getShowText(item)
            // Owners, and agreed members when type is 1, get the primary colour. For example, a
            // friend under type 2 is labelled my_friends but drawn in grey.
            if (item.owner == 1 || (type == 1 && item.isAgree == 1)) {
                it.setTextColor(it.context.getColor(R.color.content_1_p100))
            } else {
                it.setTextColor(it.context.getColor(R.color.color_9d9d9d))
            }
        }
    }

    /**
     * Owner comes first. Otherwise type 1 maps isAgree == 1 to agree_check_in and anything else to
     * to_stay_in, while any other type maps isFriend == 1 to my_friends and everyone else to an
     * empty label.
     */
    private fun getShowText(data: GroupInviteDetailBean.GroupInviteMember): String =
        if (data.owner == 1) {
            getString(R.string.initiator)
        } else {
            if (type == 1) {
                if (data.isAgree == 1) {
                    getString(R.string.agree_check_in)
                } else {
                    getString(R.string.to_stay_in)
                }
            } else {
                if (data.isFriend == 1) {
                    getString(R.string.my_friends)
                } else {
                    ""
                }
            }
        }
}
