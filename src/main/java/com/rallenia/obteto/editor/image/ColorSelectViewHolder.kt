/*
 * Holds one color swatch row view and its CircleImageView, which is passed in directly.
 */
package com.rallenia.obteto.editor.image

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.widget.CircleImageView

internal class ColorSelectViewHolder(itemView: View, val ivColor: CircleImageView) : RecyclerView.ViewHolder(itemView)
