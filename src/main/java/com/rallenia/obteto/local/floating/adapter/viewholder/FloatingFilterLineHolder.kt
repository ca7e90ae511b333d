/*
 * Holder for the divider line row; its bind adds nothing to the empty base bind, so the row shows
 * only what its inflated layout defines.
 */
package com.rallenia.obteto.local.floating.adapter.viewholder

import android.view.View

import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

class FloatingFilterLineHolder(
    onItemClickListener: FloatingFilterPopAdapter.OnFloatingFilterItemClickListener?,
    view: View
) : FloatingFilterBaseHolder(onItemClickListener, view) {

    override fun bindData(position: Int, data: FloatingFilterPopBean) {
        super.bindData(position, data)
    }
}
