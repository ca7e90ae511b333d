/*
 * Keeps at most one view of a set selected, taking the views either from a ConstraintLayout
 * Group's referenced ids or from a list. Each constructor stores the callback and fills views,
 * then bindAndSelect installs click handlers and selects the starting index. The callback can
 * refuse a selection. It hears about the previously selected view through onDeselected and about
 * every other non-chosen view through onUnselected.
 */
package com.ralvifen.editor.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.ralvifen.common.utils.setOnSafeClickListener

/**
 * 单个View的选择器，目前只支持View的单选
 * @param T 可被选择的View，继承自View。具体实现为点击时切换，点击 T 中的某个view时选择对应的T，未点击的T会被取消选择。
 */
class SingleViewSelector<T : View> {

    private val views = ArrayList<T>()

    private var selectedView: T? = null

    private lateinit var callback: SelectionCallback<T>

    // 通过ConstraintLayout的Group来配置
    constructor(group: Group, callback: SelectionCallback<T>, index: Int = 0) {
        this.callback = callback
        val parent = group.parent
        // Only a ConstraintLayout parent is searched; any other parent leaves views empty, so no
        // starting selection happens.
        if (parent is ConstraintLayout) {
            for (id in group.referencedIds) {
                val view = parent.findViewById<View>(id)
                try {
                    // An id with no view gives null, the cast then throws, and that id is skipped.
                    views.add(view as T)
                } catch (_: Exception) {
                }
            }
        }
        bindAndSelect(index)
    }

    constructor(views: List<T>, callback: SelectionCallback<T>, index: Int = 0) {
        this.callback = callback
        this.views.addAll(views)
        bindAndSelect(index)
    }

    fun bindAndSelect(index: Int) {
        for (view in views) {
            view.setOnSafeClickListener {
                select(it as T)
            }
        }
        selectIndex(index)
    }

    fun select(view: T) {
        // Indices come from indexOf, so a view not in the list is reported as -1.
        if (callback.canSelect(view, views.indexOf(view))) {
            var tempView: T? = null
            // Example with A, B, C and A selected: choosing B calls onDeselected(A, 0) and
            // onUnselected(C, 2). Choosing B again calls onUnselected for A and C only.
            if (selectedView != view) {
                selectedView?.let {
                    callback.onDeselected(it, views.indexOf(it))
                    tempView = it
                }
            }
            views.forEach {
                if (it != view && it != tempView) {
                    callback.onUnselected(it, views.indexOf(it))
                }
            }
            selectedView = view
        }
    }

    fun selectIndex(index: Int) {
        // Out-of-range indexes, including any index on an empty list, do nothing.
        if (index in 0..(views.size - 1)) {
            select(views[index])
        }
    }

    interface SelectionCallback<V : View> {
        fun canSelect(view: V, index: Int): Boolean
        fun onDeselected(view: V, index: Int)
        fun onUnselected(view: V, index: Int)
    }

    open class DefaultSelectionCallback<V : View> : SelectionCallback<V> {
        override fun canSelect(view: V, index: Int) = true
        override fun onDeselected(view: V, index: Int) {}
        override fun onUnselected(view: V, index: Int) {}
    }
}
