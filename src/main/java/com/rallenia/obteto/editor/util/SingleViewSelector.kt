/*
 * Keeps one view in a set selected and reports each selection through a callback. Views come from
 * an array, a list, or the views a ConstraintLayout Group references. Each constructor stores the
 * callback and views before init attaches click listeners and applies the initial position. Every
 * click or select call asks onSelected first and moves the selection only when it returns true.
 */
package com.rallenia.obteto.editor.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.rallenia.obteto.common.utils.setOnSafeClickListener

/**
 * 单独的一个选择
 */
@Suppress("unused")
class SingleViewSelector<T : View> {

    /**
     * Changes only after onSelected approves, so it stays on the previous view when a selection is
     * refused.
     */
    private var lastSelectedView: T? = null
    private val dataList = ArrayList<T>()
    private lateinit var callback: ViewSelectorCallback<T>

    @Suppress("UNCHECKED_CAST")
    constructor(group: Group, callback: ViewSelectorCallback<T>, initPosition: Int = 0) {
        this.callback = callback
        val constraintLayout = group.parent
        // A Group whose parent is not a ConstraintLayout yields no views, so nothing is selectable
        // and the initial selection is skipped.
        if (constraintLayout != null && constraintLayout is ConstraintLayout) {
            for (id in group.referencedIds) {
                val referencedView = constraintLayout.findViewById<View>(id)
                try {
                    referencedView?.let {
                        dataList.add(it as T)
                    }
                } catch (e: Exception) {
                    //找不到视图时忽略
                }
            }
        }
        init(initPosition)
    }

    constructor(views: Array<T>, callback: ViewSelectorCallback<T>, initPosition: Int = 0) {
        this.dataList.addAll(views)
        this.callback = callback
        init(initPosition)
    }

    constructor(views: List<T>, callback: ViewSelectorCallback<T>, initPosition: Int = 0) {
        this.callback = callback
        this.dataList.addAll(views)
        init(initPosition)
    }

    private constructor()

    private fun init(initPosition: Int) {
        for (it in dataList) {
            it.setOnSafeClickListener { _ -> intervalSelectView(it) }
        }
        selectByPosition(initPosition)
    }

    /**
     * Example with views A, B and C, where A is selected. Tapping B calls onSelected(B,1), then
     * onSelectedToUnselected(A,0) and onNoChanged(C,2). Tapping A again calls onSelected(A,0),
     * then onNoChanged for B and C, with no unselect call.
     */
    private fun intervalSelectView(v: T) {
        /**
         *  三种情况
         *  1 上次选择的 及 此次选择的 =》 不变化
         *  2 上次选择的 非 此次选择的 =》 两处变化
         *  3 上次没选择 此次选择的 =》 一处变化
         */
        if (callback.onSelected(v, dataList.indexOf(v))) {
            val lastSelect = lastSelectedView
            if (lastSelect != null && lastSelect != v) {
                callback.onSelectedToUnselected(lastSelect, dataList.indexOf(lastSelect))
            }
            for (other in dataList) {
                if (other != v && other != lastSelect) {
                    callback.onNoChanged(other, dataList.indexOf(other))
                }
            }
            lastSelectedView = v
        }
    }

    fun getCurrentSelected() :T? {
        return lastSelectedView
    }

    fun selectByPosition(position: Int) {
        // Out-of-range positions, including any position on an empty list, are ignored, and the
        // selection stays as it was.
        if (position in 0..(dataList.size - 1)) {
            intervalSelectView(dataList[position])
        }
    }

    fun selectView(view: T) {
        if (dataList.contains(view)) {
            intervalSelectView(view)
        }
    }

    interface ViewSelectorCallback<T : View> {
        fun onSelected(view: T, position: Int): Boolean
        fun onNoChanged(view: T, position: Int)
        fun onSelectedToUnselected(view: T, position: Int)
    }

    /**
     * Accepts every selection and ignores the other two calls, so subclasses override only what
     * they need.
     */
    open class SimpleViewSelectorCallback<T : View> : ViewSelectorCallback<T> {
        override fun onNoChanged(view: T, position: Int) {
        }

        override fun onSelected(view: T, position: Int): Boolean {
            return true
        }

        override fun onSelectedToUnselected(view: T, position: Int) {
        }
    }
}
