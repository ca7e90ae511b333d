/*
 * A vertical LinearLayout meant to show a list of comments; so far it only stores a listener to be
 * told which comment user was tapped.
 */
package com.rallenia.obteto.local.post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.rallenia.obteto.local.post.bean.CommentListBean

class CustomCommentsView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Set through setOnCommentUserClickListener; null clears it.
    private var userClickListener: OnCommentUserClickListener? = null


    init {
        // Forces vertical stacking whatever the XML sets, because init runs after the LinearLayout
        // constructor has applied the attributes.
        orientation = VERTICAL
    }


    fun setOnCommentUserClickListener(listener: OnCommentUserClickListener?) {
        this.userClickListener = listener
    }

    fun setList(list: MutableList<CommentListBean>) {
    }

    fun setOnCommentListener(listener: OnCommentListener) {
    }

    // Receives the id of the user tied to the tapped comment.
    interface OnCommentUserClickListener {
        fun onCommentUserClick(commentUserId: String)
    }

    interface OnCommentListener
}
