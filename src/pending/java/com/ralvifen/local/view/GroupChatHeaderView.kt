/*
 * Shows a group chat header with three avatar slots filled from a list of URLs. Both constructors
 * inflate the header layout into this view and keep its view binding. setHeaderIcon loads URLs 0,
 * 1 and 2 into the centre, left and right images. An index past the end of the list gives an empty
 * string instead of throwing.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewGroupChatHeaderBinding
import unnamed.ImageLoader

class GroupChatHeaderView : ConstraintLayout {
    private val viewGroupChatHeaderBinding: ViewGroupChatHeaderBinding
    constructor(context: Context) : super(context) {
        viewGroupChatHeaderBinding = ViewGroupChatHeaderBinding.bind(
                inflate(
                        context,
                        R.layout.view_group_chat_header,
                        this
                )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewGroupChatHeaderBinding = ViewGroupChatHeaderBinding.bind(
                inflate(
                        context,
                        R.layout.view_group_chat_header,
                        this
                )
        )
    }

    /**
     * Example: for a two-item list, index 2 returns "" and index 1 returns the second URL.
     */
    private fun getUrlAt(list: List<String>, index: Int): String {
        return if (list.size > index) list[index] else ""
    }

    /**
     * The same avatar drawable serves as the placeholder while loading and as the error image.
     */
    private fun loadAvatar(view: ShapeableImageView, url: String) {
        ImageLoader.withView(view)
            .load(url)
            .placeholder(R.drawable.icon_group_user_avatar_place)
            .error(R.drawable.icon_group_user_avatar_place)
            .into(view)
    }

    /**
     * The slot order is fixed: the first URL goes to userImage, the second to userLeftImage and
     * the third to userRightImage. Extra URLs are ignored.
     */
    fun setHeaderIcon(isGroup: Boolean, urls: List<String>) {
        loadAvatar(viewGroupChatHeaderBinding.userImage, getUrlAt(urls, 0))
        loadAvatar(viewGroupChatHeaderBinding.userLeftImage, getUrlAt(urls, 1))
        loadAvatar(viewGroupChatHeaderBinding.userRightImage, getUrlAt(urls, 2))
    }

}
