package com.ralvifen.common.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row whose empty click listener marks it clickable yet reacts to no tap.
 */
class NoMoreDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { }
    }
}
