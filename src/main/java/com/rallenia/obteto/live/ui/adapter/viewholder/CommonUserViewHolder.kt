/*
 * Binds one room-user row and routes its clicks to the optional itemClick callback with an action
 * code: 0 for the action button, 1 for the name area or avatar. Text and badges come from the
 * nullable roomUser, and each null falls back to an empty string or false. The anchor role hides
 * the secondary line and shows the room-owner tag.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.UserItem
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView

class CommonUserViewHolder(
    view: View, var itemClick: ((UserItem, Int, Int) -> Unit)? = null): BaseViewHolder(view) {


    fun bindData(data: UserItem) {
        val tvButton = getView<TextView>(R.id.tvButton)
        tvButton.isSelected = data.buttonEnable

        tvButton.setOnSafeClickListener {
           // The adapter position is read at click time. Clicks while it is -1 (no position, such
           // as during removal) are dropped.
           absoluteAdapterPosition.takeIf { absoluteAdapterPosition != -1 }?.apply {
               itemClick?.invoke(data, absoluteAdapterPosition, 0)
           }
        }

        getView<View>(R.id.llName).setOnSafeClickListener {
            absoluteAdapterPosition.takeIf { absoluteAdapterPosition != -1 }?.apply {
                itemClick?.invoke(data, absoluteAdapterPosition, 1)
            }
        }

        getView<View>(R.id.ivProfile).setOnSafeClickListener {
            absoluteAdapterPosition.takeIf { absoluteAdapterPosition != -1 }?.apply {
                itemClick?.invoke(data, absoluteAdapterPosition, 1)
            }
        }

        // The title prefers a non-empty notename, then nickName, then an empty string.
        setText(R.id.tvUserName, data.roomUser?.notename?.takeIf { it.isNotEmpty() } ?: data.roomUser?.nickName ?: "")

        // For non-anchors, tvDesc shows the formatted nickname only when a notename exists. With
        // no notename or a null roomUser it is cleared and hidden.
        if (data.roomUser?.role != StreamRoleOuterClass.StreamRole.ANCHOR) {
            setVisible(R.id.tvDesc, true)
            data.roomUser?.apply {
                if (!notename.isNullOrEmpty()) {
                    setText(R.id.tvDesc, String.format(getStrRes("relationship_management_friendlist_nickname"), data.roomUser?.nickName ?: ""))
                } else {
                    setText(R.id.tvDesc,"")
                    setGone(R.id.tvDesc,true)
                }
            } ?: run {
                setText(R.id.tvDesc,"")
                setGone(R.id.tvDesc,true)
            }
        } else {
            setGone(R.id.tvDesc,true)
        }

        setGone(R.id.profileVip, !(data.roomUser?.vip ?: false))
        setGone(R.id.profileBff, !(data.roomUser?.isBff ?: false))

        setGone(R.id.tvButton, !data.displayButton)
        setText(R.id.tvButton, data.buttonText)
        // The button's text colour follows buttonEnable, the same flag that drives its selected
        // state.
        setTextColor(R.id.tvButton, getColor(if(data.buttonEnable) R.color.color_white else R.color.color_0b0b0b_40))

        setGone(R.id.tvRoomOwner, data.roomUser?.role != StreamRoleOuterClass.StreamRole.ANCHOR)
        if (!TextUtils.isEmpty(data.roomUser?.icon)) {
            getView<UserOnlineStatusHeaderView>(R.id.ivProfile).loadImage(data.roomUser?.icon ?: "")
        }
    }
}
