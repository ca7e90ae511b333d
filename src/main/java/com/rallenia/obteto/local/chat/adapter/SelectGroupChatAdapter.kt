/*
 * Lists group chats for selection, using two row types that come from each Group's itemType. Type
 * 1 rows show an avatar composed from the group's avatar list. Type 4 rows show an emoji avatar on
 * a colored round background. Both types show the group name. getDefItemViewType returns the same
 * itemType, so the view type and the branch taken in convert always match.
 */
package com.rallenia.obteto.local.chat.adapter

import android.graphics.Color
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.xiaofeidev.round.RoundFrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.notEmptyWithDefault
import com.rallenia.obteto.local.chat.bean.SelectGroupChatBean
import com.rallenia.obteto.local.view.GroupChatHeaderView

class SelectGroupChatAdapter :
    BaseMultiItemQuickAdapter<SelectGroupChatBean.Group, BaseViewHolder>(
        null
    ) {
    init {
        // Type 1 is the ordinary group row and type 4 the activity group row; any other itemType
        // has no layout registered here.
        addItemType(1, R.layout.item_select_group_chat)
        addItemType(4, R.layout.item_select_activity_group_chat)
    }

    override fun convert(holder: BaseViewHolder, item: SelectGroupChatBean.Group) {
        holder.setText(R.id.tv_user_name, item.groupName)
        // Only type 4 uses the emoji and color avatar; every other type goes to
        // GroupChatHeaderView with a mutable copy of the avatar list.
        if (item.itemType == 4) {
            handleTagProfile(item, holder)
        } else {
            holder.getView<GroupChatHeaderView>(R.id.iv_header_icon)
                .setHeaderIcon(true, item.avatar.toMutableList())
        }
    }

    private fun handleTagProfile(item: SelectGroupChatBean.Group, holder: BaseViewHolder) {
        holder.getView<EditText>(R.id.emoji_avatar).apply {
            // An empty groupAvatar falls back to a fixed emoji default.
            setText(item.groupAvatar.notEmptyWithDefault { "\uD83D\uDE0D" })
        }
        holder.getView<RoundFrameLayout>(R.id.rc_ext_emoji_icon).apply {
            // Color.parseColor throws IllegalArgumentException on a malformed color string; the
            // exception is logged and the background keeps its previous color.
            try {
                setBackgroundColor(
                    Color.parseColor(
                        item.avatarColor.notEmptyWithDefault { "#60EE55" }
                    )
                )
            } catch (e: Exception) {
                LogUtils.e("SelectGroupChatAdapter", "activity group avatar ${e.message}")
            }
        }
    }

    /**
     * The row's own itemType is used as the view type, which selects between the two layouts
     * registered in init.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].itemType
    }
}
