/*
 * Controls the horizontal strip of chosen photos. Its BottomSelectAdapter takes the
 * FixedOrderedQueue and its queue as the data source. On binding it sets a horizontal
 * LinearLayoutManager and attaches a DefaultTouchHelperImpl drag helper once, for reordering by
 * drag. During a drag the delete icon is hidden while an item is held, and the front-cover label
 * moves to whichever item takes position 0. smoothScrollToPosition is overridden to use a slower
 * custom scroller.
 */
package com.rallenia.obteto.gallery.picker.controller

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.drag.DefaultTouchHelperImpl
import com.rallenia.obteto.common.recycleview.drag.TouchHelperInterface
import com.rallenia.obteto.common.recycleview.drag.TouchHelperInterface.OnDragListener
import com.rallenia.obteto.common.recycleview.drag.TouchHelperInterface.Option
import com.rallenia.obteto.common.recycleview.drag.TouchHelperInterface.Option.Orientation
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.adapter.BottomSelectAdapter

/***
 * describe :底部的已选图片展示控件
 */
class BottomSelectController(context: Context, orderQueue: FixedOrderedQueue<PhotoInfo>) : BaseAdapterController<PhotoInfo>(context) {
    override var baseAdapter: BaseAdapter<PhotoInfo> = BottomSelectAdapter(context, orderedQueue = orderQueue, dataSource = orderQueue.queue)
    private var drager: TouchHelperInterface? = null
    /**
     * Returns milliseconds per pixel. At 480 dpi that is 75/480 ≈ 0.156 ms per pixel, so a 1000 px
     * scroll takes about 156 ms. A bigger numerator means a slower scroll.
     */
    private var smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 75f / displayMetrics.densityDpi
        }
    }

    override fun doSomethingBeforeAdapt() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = linearLayoutManager
        //初始化recycleView拖拽控制器
        if (drager == null) {
            drager = DefaultTouchHelperImpl()
            // Drag animations last 300ms. itemScaleGap is 10dp converted to pixels for the current
            // screen.
            val option = Option(Orientation.Horizontal, false).apply {
                this.animDuration = 300L
                this.itemScaleGap = ScreenUtils.dp2px(context, 10F)
            }
            //关联拖拽控制器和RecycleView
            if (recyclerView != null) {
                drager?.attach(context, recyclerView!!, baseAdapter, option)

                drager?.attachListener(object : OnDragListener {
                    override fun onAnimEnd() {

                    }

                    // The delete icon is hidden while an item is held and shown again when it is
                    // released in onHandThrow.
                    override fun onHandCatch(itemView: View?) {

                        itemView?.findViewById<ImageView?>(R.id.iv_pic_delete)?.let {
                            it.visibility = View.GONE
                        }
                    }

                    override fun onHandThrow(itemView: View?) {

                        itemView?.findViewById<ImageView?>(R.id.iv_pic_delete)?.let {
                            it.visibility = View.VISIBLE
                        }
                    }

                    override fun onDeleteStateChanged(active: Boolean) {
                    }

                    override fun onDragMove(fromHolder: RecyclerView.ViewHolder, toHolder: RecyclerView.ViewHolder) {
                        // Only swaps that involve position 0 matter. The holder reporting position
                        // 0 hides its cover label and the other holder shows it. For example,
                        // dragging item 2 onto item 0 hides the label on the old first item and
                        // shows it on the dragged one. Moves between other positions leave the
                        // labels alone.
                        if (fromHolder.adapterPosition == 0 || toHolder.adapterPosition == 0) {
                            (if (fromHolder.adapterPosition != 0) Pair<RecyclerView.ViewHolder, RecyclerView.ViewHolder>(toHolder, fromHolder) else Pair<RecyclerView.ViewHolder, RecyclerView.ViewHolder>(fromHolder, toHolder)).let {
                                it.first.itemView.findViewById<TextView>(R.id.tv_front_cover).visibility = View.GONE
                                it.second.itemView.findViewById<TextView>(R.id.tv_front_cover).visibility = View.VISIBLE
                            }

                        }
                    }


                }, null)
            }
        }
    }

    /**
     * The one scroller instance is reused, with its target reset on each call. The cast relies on
     * the LinearLayoutManager set in doSomethingBeforeAdapt.
     */
    override fun smoothScrollToPosition(position: Int) {
        recyclerView?.let {
            smoothScroller.targetPosition = position
            (it.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        }
    }
}
