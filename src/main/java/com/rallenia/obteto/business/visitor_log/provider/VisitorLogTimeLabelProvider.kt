/*
 * Binds the date-header rows of the visitor list. It shows each wrapper's label, replacing today's
 * and yesterday's date strings with localized words, and sets the header's top padding from its
 * position in the adapter.
 */
package com.rallenia.obteto.business.visitor_log.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.extend.getDpToPx
import java.time.LocalDate

class VisitorLogTimeLabelProvider<T : Any> constructor(
    override val itemViewType: Int = 1,
    override val layoutId: Int = R.layout.item_visitor_log_time_label
) : BaseItemProvider<VisitorDataWrapper<T>>() {

    /**
     * These are ISO yyyy-MM-dd strings, computed once when the provider is built, so item.label
     * must use the same format to match.
     */
    private val today = LocalDate.now().toString()
    private val yesterday = LocalDate.now().minusDays(1).toString()

    override fun convert(helper: BaseViewHolder, item: VisitorDataWrapper<T>) {
        helper.setText(R.id.tvDateLabel,
                when (item.label) {
                    today -> context.getString(R.string.global_content_time_today_wotime)
                    yesterday -> context.getString(R.string.global_content_time_yesterday_wotime)
                    else -> item.label
                }
        )
        helper.itemView.apply {
            //最上边一条显示间距12dp,其他28dp
            val pad = when (getAdapter()?.getItemPosition(item)) {
                0 -> getDpToPx(12)
                else -> getDpToPx(28)
            }
            setPadding(paddingLeft, pad, paddingRight, paddingBottom)
        }
    }
}
