/*
 * Binds a section title row: the text is set at once, and the title's top margin is applied 50 ms
 * later by a posted task.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.UserItem

class UserListTitleHolder(view: View): BaseViewHolder(view) {

    fun bindData(item: UserItem) {
        val tvTitle = getView<View>(R.id.tvTitle).also {
            setText(R.id.tvTitle, item.title)
        }

        (tvTitle.layoutParams as ViewGroup.MarginLayoutParams).also {params ->
            tvTitle.postDelayed({
                params.topMargin = item.titleMarginTop
                // Reassigning layoutParams requests a new layout, so the changed margin takes
                // effect.
                tvTitle.layoutParams = params
            }, 50)
        }
    }
}
