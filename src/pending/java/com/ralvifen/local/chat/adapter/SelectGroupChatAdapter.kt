/*
 * Binds group chat entries to one of two row layouts, chosen by each item's own itemType.
 * getDefItemViewType reads that type from the data list, so the base adapter inflates the matching
 * layout before convert fills it. Type 4 rows show an emoji and a colored round background through
 * handleTagProfile. Every other type loads the avatar into a GroupChatHeaderView.
 */
package com.ralvifen.local.chat.adapter

import android.graphics.Color
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.notEmptyWithDefault
import com.ralvifen.local.chat.bean.SelectGroupChatBean
import com.ralvifen.local.view.GroupChatHeaderView
import com.github.xiaofeidev.round.RoundFrameLayout
import com.rallenia.obteto.R

class SelectGroupChatAdapter : BaseMultiItemQuickAdapter<SelectGroupChatBean.Group, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_select_group_chat)
        addItemType(4, R.layout.item_select_activity_group_chat)
    }

    override fun getDefItemViewType(position: Int): Int {
        return data[position].itemType
    }

    override fun convert(holder: BaseViewHolder, item: SelectGroupChatBean.Group) {
        holder.setText(R.id.tv_user_name, item.groupName)
        // 类型 4 为活动群聊，头像用表情和背景色展示
        if (item.itemType == 4) {
            handleTagProfile(item, holder)
        } else {
            holder.getView<GroupChatHeaderView>(R.id.iv_header_icon).setHeaderIcon(true, item.avatar)
        }
    }

    /**
     * An empty groupAvatar falls back to a fixed emoji, and an empty avatarColor falls back to a
     * fixed hex color. Color.parseColor throws on a malformed string such as "green1". That is
     * caught and logged, so the row still binds and the container keeps its current background.
     */
    private fun handleTagProfile(item: SelectGroupChatBean.Group, holder: BaseViewHolder) {
        holder.getView<EditText>(R.id.emoji_avatar).setText(item.groupAvatar.notEmptyWithDefault { "😍" })
        val container = holder.getView<RoundFrameLayout>(R.id.rc_ext_emoji_icon)
        try {
            container.setBackgroundColor(Color.parseColor(item.avatarColor.notEmptyWithDefault { "#60EE55" }))
        } catch (e: Exception) {
            LogUtils.e("SelectGroupChatAdapter", "activity group avatar ${e.message}")
        }
    }

}
