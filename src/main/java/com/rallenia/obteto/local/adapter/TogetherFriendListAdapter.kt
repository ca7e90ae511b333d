/*
 * Fills each friend row by loading the profile image into iv_head with Glide and putting the
 * nickname into tv_nickname; the row layout comes from the constructor's resource id.
 */
package com.rallenia.obteto.local.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.ImUserInfosModel

/**
 * 好友列表
 * **/

class TogetherFriendListAdapter(resource: Int) : BaseQuickAdapter<ImUserInfosModel, BaseViewHolder>(resource) {

    override fun convert(holder: BaseViewHolder, item: ImUserInfosModel) {
        val img = holder.getView<RoundedImageView>(R.id.iv_head)
        // Glide is bound to the adapter's context, so loads follow that context's lifecycle.
        Glide.with(context).load(item.profile).into(img)
        holder.getView<TextView>(R.id.tv_nickname).text=item.nickname
    }

}
