/*
 * Abstract base RecyclerView adapter over an untyped list; it adds no behaviour of its own.
 */
package com.rallenia.obteto.gallery.picker.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyItemTouchAdapter<T>(val dataList: List<*>) :
    RecyclerView.Adapter<BaseRecyItemTouchViewHodler>() {}
