/*
 * Binds a selected-user list item. convert reads the wrapped dataDTO and, for a GroupMembers or a
 * FriendsInfoListModel.FriendInfo, passes its nickname and profile to bindData, which sets the
 * name and loads a circle-cropped avatar with Glide.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

class FriendListSelectedAdapter<T> : BaseQuickAdapter<WrapUserWithSelected<T>, BaseViewHolder>(R.layout.item_group_member_48px){
     override fun convert(holder: BaseViewHolder, item: WrapUserWithSelected<T>) {
        item.dataDTO.let {
            // Any other dataDTO type hits the empty else branch, so the recycled holder keeps the
            // name and avatar of whatever item it showed before.
            when (it) {
                is GroupMembers -> {
                    bindData(holder, it.getNickname(), it.profile)
                }
                is FriendsInfoListModel.FriendInfo -> {
                    bindData(holder, it.nickname, it.profile)
                }
                else -> {}
            }
        }
    }

    private fun bindData(
        holder: BaseViewHolder,
        nickName: String?,
        profile: String?
    ) {
        holder.setText(R.id.actv_group_manager_member_name, nickName)
        // Glide.with is given the avatar view itself, so the request is tied to that view.
        Glide.with(holder.getView<ImageView>(R.id.aciv_member_avator))
            .load(profile)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.getView<ImageView>(R.id.aciv_member_avator))
    }
}
