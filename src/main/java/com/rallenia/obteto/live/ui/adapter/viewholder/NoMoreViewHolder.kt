/*
 * Static row holder: bindData changes nothing, so the inflated layout shows unchanged.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoMoreViewHolder(view: View): BaseViewHolder(view) {


    fun bindData() {
        // empty
    }
}
