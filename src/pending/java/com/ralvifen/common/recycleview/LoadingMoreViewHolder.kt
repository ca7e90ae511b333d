/*
 * Footer row that shows its progressBar from creation; the empty click listener makes the row
 * clickable but does nothing.
 */
package com.ralvifen.common.recycleview

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.R

class LoadingMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    init {
        itemView.setOnClickListener { }
        progressBar.visibility = View.VISIBLE
    }
}
