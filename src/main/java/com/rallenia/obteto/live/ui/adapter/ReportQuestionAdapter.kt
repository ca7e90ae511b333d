/*
 * Lists report questions in item_question with no initial data; each bind passes the row's binding
 * adapter position and its QuestionItem to the holder.
 */
package com.rallenia.obteto.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.QuestionItem
import com.rallenia.obteto.live.ui.adapter.viewholder.QuestionItemHolder

class ReportQuestionAdapter : BaseQuickAdapter<QuestionItem, QuestionItemHolder>(R.layout.item_question,null) {
    override fun convert(holder: QuestionItemHolder, item: QuestionItem) {
        holder.bindData(holder.bindingAdapterPosition,item)
    }
}
