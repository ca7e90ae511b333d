/*
 * Wraps a BaseAdapter together with the RecyclerView showing it. Subclasses supply the adapter and
 * the layout setup, and callers edit or scroll the list through this one object. bindRecycleView
 * has to run first: it stores the view, runs the doSomethingBeforeAdapt hook, then attaches the
 * adapter. Item edits and notify calls go straight to the adapter. Scroll calls do nothing until a
 * RecyclerView has been bound.
 */
package com.rallenia.obteto.gallery.picker.controller

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.recycleview.BaseAdapter

@SuppressWarnings("unused")
abstract class BaseAdapterController<T>(val context: Context) {
    abstract val baseAdapter: BaseAdapter<T>
    var recyclerView: RecyclerView? = null

    /**
     * The hook runs after recyclerView is set, so subclasses can set a layout manager on it. It
     * also runs before the adapter is attached.
     */
    open fun bindRecycleView(rv: RecyclerView) {
        this.recyclerView = rv
        doSomethingBeforeAdapt()
        rv.adapter = baseAdapter
    }

    abstract fun doSomethingBeforeAdapt()

    open fun changeItem(t: T, position: Int) {
        baseAdapter.changeItem(t, position)
    }

    open fun insertItem(t: T, position: Int) {
        baseAdapter.insertItem(t, position)
    }

    open fun insertItemAtFirst(t: T) {
        baseAdapter.insertItemAtFirst(t)
    }

    open fun notifyChanged(position: Int) {
        baseAdapter.notifyItemChanged(position)
    }

    open fun notifyDataSetChanged() {
        baseAdapter.notifyDataSetChanged()
    }

    open fun notifyInsert(position: Int) {
        baseAdapter.notifyItemInserted(position)
    }

    open fun notifyMove(from: Int, to: Int) {
        baseAdapter.notifyItemMoved(from, to)
    }

    open fun notifyRangeChanged(position: Int) {
        baseAdapter.notifyRangeChanged(position)
    }

    open fun notifyRemove(position: Int) {
        baseAdapter.notifyItemRemoved(position)
    }

    open fun removeItem(position: Int) {
        baseAdapter.removeItem(position)
    }

    open fun removeOneItem(t: T) {
        baseAdapter.removeOneItem(t)
    }

    /**
     * Before bindRecycleView this is a silent no-op, because recyclerView is still null.
     */
    open fun scrollToPosition(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    open fun smoothScrollToPosition(position: Int) {
        recyclerView?.smoothScrollToPosition(position)
    }


    /**
     * 监听RecycleView的下一次layout，回调后即移除监听
     *
     * RecycleView layout完成后，若position位置的itemView不存在或部分可见，则post到主线程把RecycleView的Layout滚动到position位置
     */
    fun scrollToPositionFullyVisible(position: Int) {
        // The listener removes itself on its first callback, so only the next layout is checked.
        // If no layout happens, the listener stays registered.
        recyclerView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                recyclerView?.removeOnLayoutChangeListener(this)
                val recyclerLayoutManager = recyclerView?.layoutManager
                val itemView = recyclerLayoutManager?.findViewByPosition(position)
                // With completelyVisible false, the check returns true when the item is not fully
                // inside the bounds. So a missing or clipped item triggers the scroll. The scroll
                // is posted so it runs after the current layout callback returns.
                if (itemView == null || recyclerLayoutManager.isViewPartiallyVisible(itemView, false, true)) {
                    recyclerView?.post {
                        recyclerLayoutManager?.scrollToPosition(position)
                    }
                }


            }
        })
    }

    open fun update(t: T) {
        baseAdapter.update(t)
    }
}
