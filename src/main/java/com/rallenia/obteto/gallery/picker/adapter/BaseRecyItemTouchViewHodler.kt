/*
 * Abstract RecyclerView view holder base that only forwards its item view to
 * RecyclerView.ViewHolder.
 */
package com.rallenia.obteto.gallery.picker.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyItemTouchViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView)
