/*
 * Holder for a loading row that shows its progress bar and sets an empty click listener, so taps
 * on the row are consumed.
 */
package com.rallenia.obteto.common.recycleview

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.R

class LoadingMoreViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    init {
        itemView.setOnClickListener { }
        progressBar.visibility = View.VISIBLE
    }
}
