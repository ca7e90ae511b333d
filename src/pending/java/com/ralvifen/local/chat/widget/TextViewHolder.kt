/*
 * Holds a list row and, on each bind, styles its android.R.id.text1 TextView with a fixed colour
 * and 18sp size before setting the text.
 */
package com.ralvifen.local.chat.widget

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.chat.R

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The lookup runs on first access and is cached for later binds.
     */
    private val textLazy = lazy { itemView.findViewById<TextView>(android.R.id.text1) }

    fun bindText(text: String) {
        textView.setTextColor(textView.context.resources.getColor(R.color.color_0b0b0b_60))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        textView.text = text
    }

    val textView: TextView
        get() = textLazy.value

}
