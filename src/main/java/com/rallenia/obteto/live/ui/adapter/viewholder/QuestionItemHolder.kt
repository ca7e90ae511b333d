/*
 * Binds one question row: the selection mark follows the item's select flag and the text shows its
 * question content.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.QuestionItem

class QuestionItemHolder(var view: View):BaseViewHolder(view) {

    fun bindData(position: Int, data: QuestionItem) {
        view.findViewById<View>(R.id.ivSelect).apply {
            isSelected = data.select
        }
        setText(R.id.tvQuestion, data.info.questionContent)
    }

}
