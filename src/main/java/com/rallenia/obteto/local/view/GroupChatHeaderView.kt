/*
 * Compound header that inflates view_group_chat_header and fills its three avatar images from a
 * list of URLs. Both constructors bind the layout at once, so the binding is ready before
 * setHeaderIcon is called. Each image loads through GlideModule, and the group avatar placeholder
 * is used both while loading and on error.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewGroupChatHeaderBinding
import com.rallenia.obteto.local.glide.GlideModule

class GroupChatHeaderView : ConstraintLayout {

    private lateinit var viewGroupChatHeaderBinding: ViewGroupChatHeaderBinding

    constructor(context: Context) : super(context) {
        viewGroupChatHeaderBinding =
            ViewGroupChatHeaderBinding.bind(inflate(context, R.layout.view_group_chat_header, this))
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewGroupChatHeaderBinding =
            ViewGroupChatHeaderBinding.bind(inflate(context, R.layout.view_group_chat_header, this))
    }

    /**
     * An index past the end of avatars gives an empty string instead of throwing, so a list
     * shorter than three still reaches every slot.
     */
    private fun getImageUrl(avatars: MutableList<String>, index: Int): String {
        return if (avatars.size > index) avatars[index] else ""
    }

    private fun loadImage(profileView: ShapeableImageView, cover: String) {
        GlideModule
            .m(profileView)
            .e(cover)
            .placeholder(R.drawable.icon_group_user_avatar_place)
            .error(R.drawable.icon_group_user_avatar_place)
            .into(profileView)
    }

    /**
     * Positions 0, 1 and 2 of urls feed userImage, userLeftImage and userRightImage. For example,
     * two urls leave userRightImage with an empty string.
     */
    fun setHeaderIcon(isGroup: Boolean, urls: MutableList<String>) {
        loadImage(viewGroupChatHeaderBinding.userImage, getImageUrl(urls, 0))
        loadImage(viewGroupChatHeaderBinding.userLeftImage, getImageUrl(urls, 1))
        loadImage(viewGroupChatHeaderBinding.userRightImage, getImageUrl(urls, 2))
    }

}
