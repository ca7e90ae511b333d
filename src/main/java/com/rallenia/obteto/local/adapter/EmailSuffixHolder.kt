/*
 * Row holder that looks up the tvEmailSuffix TextView once, so EmailSuffixAdapter can set the
 * suffix text on each bind.
 */
package com.rallenia.obteto.local.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R

/**
 * Email Suffix Holder
 *
 */
class EmailSuffixHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvSuffix = itemView.findViewById<TextView>(R.id.tvEmailSuffix)
}
