/*
 * Holder for an end-of-list row whose empty click listener consumes taps.
 */
package com.rallenia.obteto.common.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoMoreDataViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { }
    }
}
