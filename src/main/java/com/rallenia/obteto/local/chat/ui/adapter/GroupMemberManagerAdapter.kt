/*
 * Binds rows of a group member list that can show selection. convert accepts wrappers holding a
 * FriendInfo or a GroupMembers and pulls out nickname, avatar, vip, bff, user type and online
 * state. It passes these with the wrapper's selected and checked flags to bindData, and any other
 * type leaves the recycled row untouched. The invalid and onlyShow flags apply to every row:
 * invalid greys the name and dims the avatar, and onlyShow hides the checkbox.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.widget.NickNameTextView
import service.friend.getFriendRelationManager
import service.online

class GroupMemberManagerAdapter<T> : BaseQuickAdapter<WrapUserWithSelected<T>, BaseViewHolder>(
    R.layout.item_group_member_horizontal
) {

    /**
     * When true, rows are drawn as disabled with a grey name and the avatar at 0.6 alpha. Rows
     * already bound change only on rebind.
     */
    var invalid: Boolean = false

    /**
     * When true, the check button is set to GONE on every row.
     */
    var onlyShow: Boolean = false

    /**
     * 支持2种数据类型：
     * FriendsInfoListModel.FriendInfo好友基本信息
     * GroupMembers 群内用户信息
     * **/
    override fun convert(holder: BaseViewHolder, item: WrapUserWithSelected<T>) {
        item.dataDTO.let {
            when (it) {
                is FriendsInfoListModel.FriendInfo -> {
                    // For FriendInfo, bff comes from isBff() compared with 1 and vip comes
                    // directly from isVip().
                    bindData(
                        holder,
                        it.nickname,
                        it.profile,
                        onlyShow,
                        item.selected,
                        item.checked,
                        it.isBff() == 1,
                        it.isVip(),
                        it.userType,
                        it.onlineStatus.online()
                    )
                }
                is GroupMembers -> {

                    // GroupMembers has no bff field, so the relation is looked up by userid on
                    // every bind. vip is true only when vipType is 1.
                    bindData(
                        holder,
                        it.getNickname(),
                        it.profile,
                        onlyShow,
                        item.selected,
                        item.checked,
                        getFriendRelationManager().isBff(it.userid),
                        it.vipType == 1,
                        it.userType,
                        it.onlineStatus.online()
                    )
                }
                else -> {}
            }
        }
    }

    private fun bindData(
        holder: BaseViewHolder,
        nickname: String?,
        profile: String?,
        onlyShow: Boolean,
        selected: Boolean,
        checked: Boolean,
        bff: Boolean = false,
        vip: Boolean = false,
        userType: Int,
        online: Boolean
    ) {
        holder.getView<NickNameTextView>(R.id.actv_member_name)?.let {
            // A null nickname becomes an empty string, and userType 9 is passed as the last flag
            // to setData.
            it.setData(nickname ?: "", vip, bff, userType == 9)
            it.setTextColor(
                if (invalid) {
                    it.context.getColor(R.color.color_9d9d9d)
                } else {
                    it.context.getColor(R.color.content_1_p100)
                }
            )
        }
        holder.getView<UserOnlineStatusHeaderView>(R.id.aciv_member_avator)?.let {
            it.alpha = if (invalid) {
                0.6f
            } else {
                1.0f
            }

            // All avatar work is skipped while SystemUtils.isValid reports the context as
            // unusable.
            if (SystemUtils.isValid(it.context)) {
                val currentTag = it.tag
                // The view's tag holds the last profile loaded into it, so rebinding the same
                // profile skips the image load. Online status and the type label are updated only
                // inside this block, so they change only when the profile differs.
                if (currentTag == null || currentTag != profile) {
                    it.tag = profile
                    it.loadImage(if (profile == null) "" else profile)
                    it.setOnlineStatus(online)
                    it.setOtherLabels(getUserTypeIconResId(userType))
                }
            }
        }
        // checked disables the button whatever selected is. For example, selected=true with
        // checked=true shows a selected but disabled button.
        holder.getView<AppCompatImageView>(R.id.aciv_checked_btn)?.let {
            it.visibility = if (onlyShow) View.GONE else View.VISIBLE
            it.isSelected = selected
            it.isEnabled = !checked
        }
    }

    // AI bot user types get an extra label icon
    private fun getUserTypeIconResId(userType: Int): Int {
        // Types 6 and 8 map to the AI bot icon; every other type returns 0 instead of a drawable
        // id.
        return when (userType) {
            6,
            8 -> {
                R.drawable.icon_profile_usertype_aibot
            }
            else -> 0
        }
    }
}
