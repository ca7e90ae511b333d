/*
 * Binds one vote entry's nickname and profile image into a RecyclerView row.
 */
package com.ralvifen.local.chat.widget

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.local.chat.R
import com.ralvifen.local.model.PetInviteVoteProfileModel
import unnamed.ImageLoader

class VoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up on first bind and then reused, because the same holder is rebound to different
     * items as rows are recycled.
     */
    private val profile: AppCompatImageView by lazy {
        itemView.findViewById<AppCompatImageView>(R.id.aciv_invite_avator)
    }

    private val nickname: AppCompatTextView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.actv_invite_name)
    }

    fun bind(itemData: PetInviteVoteProfileModel) {
        nickname.text = itemData.nickname
        // CircleCrop applied through bitmapTransform crops the loaded profile image to a circle
        // before it is set on the view.
        ImageLoader.with(profile)
                .load(itemData.profile)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(profile)
    }
}
