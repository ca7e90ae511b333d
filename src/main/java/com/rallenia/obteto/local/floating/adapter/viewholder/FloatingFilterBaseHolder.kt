/*
 * Common base for the filter popup holders, carrying the click listener given at creation;
 * bindData does nothing here, and each row type overrides it to fill its own views.
 */
package com.rallenia.obteto.local.floating.adapter.viewholder

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

open class FloatingFilterBaseHolder(
    var onItemClickListener: FloatingFilterPopAdapter.OnFloatingFilterItemClickListener?,
    view: View
) : BaseViewHolder(view) {

    open fun bindData(position: Int, data: FloatingFilterPopBean) {
    }
}
