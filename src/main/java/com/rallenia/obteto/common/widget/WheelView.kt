package com.rallenia.obteto.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of text items. The listener hears each item passed while the wheel turns (selecting)
 * and the item it stops on (endSelect), both with the item's index. setDefault moves the wheel
 * without telling the listener.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    private val itemList = ArrayList<String>()
    private var onSelectListener: OnSelectListener? = null
    private var scrolling = false

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal ->
            val text = itemList.getOrNull(newVal) ?: return@setOnValueChangedListener
            onSelectListener?.selecting(newVal, text)
            // A tap on the next or previous item moves the wheel without a scroll, so it ends there.
            if (!scrolling) onSelectListener?.endSelect(newVal, text)
        }
        setOnScrollListener { _, scrollState ->
            scrolling = scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
            if (!scrolling) {
                itemList.getOrNull(value)?.let { onSelectListener?.endSelect(value, it) }
            }
        }
    }

    /** Replaces the items and selects the first one. */
    fun setData(data: ArrayList<String>) {
        itemList.clear()
        itemList.addAll(data)
        displayedValues = null
        minValue = 0
        maxValue = (itemList.size - 1).coerceAtLeast(0)
        if (itemList.isNotEmpty()) displayedValues = itemList.toTypedArray()
        value = 0
    }

    fun getData(): ArrayList<String> = itemList

    /** Selects the item at [index]; an index outside the items is ignored. */
    fun setDefault(index: Int) {
        if (index in itemList.indices) value = index
    }

    /** The selected item, or "" when the wheel has no items. */
    fun getSelectedText(): String = itemList.getOrNull(value) ?: ""

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    interface OnSelectListener {
        fun endSelect(id: Int, text: String)

        fun selecting(id: Int, text: String)
    }
}
