/*
 * Drives the filter popup list, drawing each FloatingFilterPopBean row with one of six holder
 * kinds chosen by its item type: title, description, gender, divider line, language and editable
 * language. The adapter creates each holder with the current onItemClickListener. On every bind it
 * lets the library's own binding run first, then hands the position and item to the holder's
 * bindData, so all row rendering lives in the holders. User choices flow back through the listener
 * as a language row position or a gender option index.
 */
package com.rallenia.obteto.local.floating.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.rallenia.obteto.R
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterBaseHolder
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterDescHolder
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterEditLangHolder
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterGenderHolder
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterLangHolder
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterLineHolder
import com.rallenia.obteto.local.floating.adapter.viewholder.FloatingFilterTitleHolder
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

class FloatingFilterPopAdapter : BaseMultiItemQuickAdapter<FloatingFilterPopBean, FloatingFilterBaseHolder>() {

    /**
     * Read only when a holder is created, and each holder keeps its own copy, so it must be set
     * before the list builds holders for the new value to reach them.
     */
    var onItemClickListener: OnFloatingFilterItemClickListener? = null

    /**
     * Registers type numbers 0 to 5 with the same layouts that onCreateViewHolder inflates for
     * those numbers.
     */
    init {
        addItemType(0, R.layout.floating_filter_pop_item_title)
        addItemType(1, R.layout.floating_filter_pop_item_desc)
        addItemType(2, R.layout.floating_filter_pop_item_gender)
        addItemType(3, R.layout.floating_filter_pop_item_line)
        addItemType(4, R.layout.floating_filter_pop_item_language)
        addItemType(5, R.layout.floating_filter_pop_item_language_edit)
    }

    /**
     * Left empty because each holder's bindData does the rendering.
     */
    override fun convert(holder: FloatingFilterBaseHolder, item: FloatingFilterPopBean) {
    }

    /**
     * The library binding runs before bindData, so the holder's settings are applied last.
     */
    override fun onBindViewHolder(holder: FloatingFilterBaseHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position, getItem(position))
    }

    /**
     * An item type outside 0 to 5 falls back to the library's own holder creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloatingFilterBaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {//titleHolder
                FloatingFilterTitleHolder(onItemClickListener, inflater.inflate(R.layout.floating_filter_pop_item_title, parent, false))
            }
            1 -> {//descHolder
                FloatingFilterDescHolder(onItemClickListener, inflater.inflate(R.layout.floating_filter_pop_item_desc, parent, false))
            }
            2 -> {//genderHolder
                FloatingFilterGenderHolder(onItemClickListener, inflater.inflate(R.layout.floating_filter_pop_item_gender, parent, false))
            }
            3 -> {//lineHolder
                FloatingFilterLineHolder(onItemClickListener, inflater.inflate(R.layout.floating_filter_pop_item_line, parent, false))
            }
            4 -> {//langHolder
                FloatingFilterLangHolder(onItemClickListener, inflater.inflate(R.layout.floating_filter_pop_item_language, parent, false))
            }
            5 -> {//editLangHolder
                FloatingFilterEditLangHolder(onItemClickListener, inflater.inflate(R.layout.floating_filter_pop_item_language_edit, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * onLanguageItemClick receives the adapter position of a language row, while onGenderClick
     * receives the 0-based gender option index rather than a position.
     */
    interface OnFloatingFilterItemClickListener {
        fun onLanguageItemClick(position: Int)
        fun onGenderClick(position: Int)
    }
}
