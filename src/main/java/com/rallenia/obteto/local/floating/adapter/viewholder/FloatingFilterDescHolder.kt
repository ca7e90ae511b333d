/*
 * Shows a description row by putting the item's text into tvDesc after the empty base bind.
 */
package com.rallenia.obteto.local.floating.adapter.viewholder

import android.view.View

import com.rallenia.obteto.R
import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

class FloatingFilterDescHolder(
    onItemClickListener: FloatingFilterPopAdapter.OnFloatingFilterItemClickListener?,
    view: View
) : FloatingFilterBaseHolder(onItemClickListener, view) {

    override fun bindData(position: Int, data: FloatingFilterPopBean) {
        super.bindData(position, data)
        // Reads the same text field that the title row uses, only into a different view id.
        setText(R.id.tvDesc, data.text)
    }
}
