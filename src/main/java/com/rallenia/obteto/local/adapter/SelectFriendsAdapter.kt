/*
 * Binds one friend row in a selectable list: the nickname, the avatar loaded from the profile URL,
 * and badge icons rebuilt on every bind. The officer and VIP flags come from the item itself,
 * while the best-friend flag is looked up by the friend's user id through friendRelationManager.
 */
package com.rallenia.obteto.local.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import service.friend.friendRelationManager

class SelectFriendsAdapter : BaseQuickAdapter<FriendsInfoListModel.FriendInfo, BaseViewHolder>(R.layout.item_select_friends) {

    override fun convert(holder: BaseViewHolder, item: FriendsInfoListModel.FriendInfo) {
        holder.setText(R.id.userName, item.nickname)
        val userImage = holder.getView<ImageView>(R.id.userImage)
        GlideModule.withView(userImage).loadUrl(item.profile).into(userImage)
        val bff: Boolean = friendRelationManager.isBff(item.friendsUserid)
        val vip: Boolean = item.isVip()
        val officer = item.isOfficer()
        val extraContainer = holder.getView<LinearLayout>(R.id.llUserExtraContainer)
        // Holders are recycled, so badges added for an earlier item must be cleared before this
        // item's badges are appended.
        extraContainer.removeAllViews()
        // Badges are appended in a fixed order: officer, then best friend, then VIP. Each is a
        // 16dp square, and an item with none of them leaves the container empty.
        if (officer) {
            val officerIcon = ImageView(holder.itemView.context)
            officerIcon.setImageResource(R.drawable.icon_profile_office_account)
            extraContainer.addView(officerIcon, getDp(16), getDp(16))
        }
        if (bff) {
            val friendIcon = ImageView(holder.itemView.context)
            friendIcon.setImageResource(R.drawable.icon_bff_logo)
            extraContainer.addView(friendIcon, getDp(16), getDp(16))
        }
        if (vip) {
            val vipIcon = ImageView(holder.itemView.context)
            vipIcon.setImageResource(R.drawable.icon_vip_new)
            extraContainer.addView(vipIcon, getDp(16), getDp(16))
        }
    }
}
