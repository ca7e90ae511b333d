/*
 * Adds a badge image to the top-right corner of the group chat row's profile area after the normal
 * group binding. The badge is created on the first bind and kept in badgeView, so later binds of a
 * recycled holder reuse it.
 */
package com.rallenia.obteto.local.holder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.model.ImConversationsBean

class EventSpaceGroupChatListItemViewHolder(itemView: View) : NormalGroupChatListItemViewHolder(itemView) {

    private var badgeView: ImageView? = null

    override fun bindData(item: ImConversationsBean) {
        super.bindData(item)
        // Without this guard, every rebind of a recycled holder would stack another badge view.
        if (badgeView != null) return
        val parent = getView(R.id.rly_profile) as RelativeLayout
        val imageView = ImageView(itemView.context)
        imageView.setImageDrawable(AppCompatResources.getDrawable(itemView.context, R.drawable.event_space_icon))
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The badge sits 12 dp in from the top and right edges of the rly_profile RelativeLayout.
        params.marginEnd = getDpToPx(12)
        params.topMargin = getDpToPx(12)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        parent.addView(imageView, params)
        badgeView = imageView
    }

}
