/*
 * Base chat-list view holder typed by its data D, holding a nullable adapter link and a background
 * drawable id.
 */
package com.rallenia.obteto.local.floating.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.R

abstract class AChatHolder<D>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var adapter: BaseChatAdapter? = null
    /**
     * Starts as R.drawable.bg_300b0b0b_8_solid and, being a var, can be changed after
     * construction.
     */
    var itemBackgroundValue: Int

    init {
        itemBackgroundValue = R.drawable.bg_300b0b0b_8_solid
    }

    open fun setData(data: D) {

    }

    /**
     * Pairs with unbindAdapter, which clears the same link back to null.
     */
    fun onBindAdapter(adapter: BaseChatAdapter) {
        this.adapter = adapter
    }

    fun unbindAdapter() {
        adapter = null
    }
}
