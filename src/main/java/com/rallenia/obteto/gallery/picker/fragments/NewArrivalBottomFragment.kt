/*
 * Shows the selected photos in a horizontal strip with a finish button and a "count/max" label,
 * and grows or shrinks the strip by animating a guideline between a minimum and maximum height.
 * The parent fragment supplies the shared selection queue through BottomActionListener. This
 * fragment registers as that queue's listener in onViewCreated, unregisters in onDestroyView, and
 * forwards each add, remove, move and update to BottomSelectController, which drives the
 * RecyclerView. An insert at position 0 plays the expand animation, and a removal that empties the
 * queue plays it in reverse. The animator and height limits are set in onAttach, so they exist
 * before any queue callback can arrive.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.controller.BottomSelectController
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.interfaces.IGalleryCommonAction
import com.rallenia.obteto.statistic.StatisticUtils

import org.json.JSONObject

/*
 * 新到提示的横向选择图片区域
 */
class NewArrivalBottomFragment : BaseFragment(), FixedOrderedQueue.OnQueueChangedListener {
    private lateinit var bottomContainer: ConstraintLayout
    private lateinit var btnFinish: Button
    private lateinit var rvBottomList: RecyclerView
    private lateinit var tvPickCount: TextView
    private lateinit var bottomGuideLine: Guideline

    /**
     * Assigned only when the parent returns a non-null queue; queue callbacks come only in that
     * case, because the listener is registered on that same queue.
     */
    private lateinit var bottomController: BottomSelectController
    private var selectedQueue: FixedOrderedQueue<PhotoInfo>? = null
    private var listener: BottomActionListener? = null
    /**
     * Screen Y of the guideline, read once after layout; until that posted read runs it stays 0,
     * so early animation frames report an offset measured from 0.
     */
    private var bottomY = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent does not implement BottomActionListener; finish clicks and
        // translate reports are then dropped and no queue is bound.
        listener = parentFragment as? BottomActionListener
        containerMinHeight = resources.getDimensionPixelOffset(R.dimen.gallery_bottom_area_min_height)
        containerMaxHeight = resources.getDimensionPixelOffset(R.dimen.gallery_bottom_area_height)
        //<动画相关>---------------------------
        valueAnimator = ValueAnimator.ofFloat(0F, 1F)
        valueAnimator?.duration = DURARION
        valueAnimator?.addUpdateListener {
            val percent = it.animatedValue as Float
            // With min 100, max 300 and percent 0.25 the guideline is set to 100 + 200 * 0.25 =
            // 150.
            val bottomGuideLineHeight = (containerMinHeight + (containerMaxHeight - containerMinHeight) * percent).toInt()
            bottomGuideLine.setGuidelineBegin(bottomGuideLineHeight)
            // Only expansion frames report to the parent; onRemove clears isAdding before
            // collapsing, so collapse frames do not move it.
            if (isAdding) {
                listener?.onBottomTranslate(bottomY - bottomGuideLineHeight)
            }
        }
        //</动画相关>---------------------------
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_gallery_new_arrival_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomContainer = view.findViewById(R.id.bottom_container)
        btnFinish = view.findViewById(R.id.btn_gallery_finish)
        btnFinish.setOnSafeClickListener {
            onStatistics()
            listener?.onGalleryFinish()
        }
        rvBottomList = view.findViewById(R.id.rv_bottom_list)
        tvPickCount = view.findViewById(R.id.bottom_pick_num)
        bottomGuideLine = view.findViewById(R.id.bottom_guideline2)
        // Deferred until after layout so getLocationOnScreen gives the laid-out position rather
        // than zeros.
        bottomGuideLine.post {
            val point = IntArray(2)
            bottomGuideLine.getLocationOnScreen(point) //-- 基准点
            bottomY = point[1]
        }

        // The controller is created before the listener is added, so onAdd never runs against an
        // unassigned controller.
        setSelectedQueue(listener?.requireSelectedQueue())
        selectedQueue?.addListener(this)
        // A queue that already holds items shows the strip at full height at once, without
        // animating.
        if ((selectedQueue?.size() ?: 0) > 0) {
            bottomGuideLine.setGuidelineBegin(containerMaxHeight)
        }
        updatePickCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops queue changes from reaching this fragment's released views after the view is
        // destroyed.
        selectedQueue?.removeListener(this)
    }

    /*--------------------------------------
    | 初始化
    |-------------------------------------*/
    private fun setSelectedQueue(queue: FixedOrderedQueue<PhotoInfo>?) {
        selectedQueue = queue
        if (queue != null) {
            bottomController = BottomSelectController(requireContext(), queue)
            bottomController.bindRecycleView(rvBottomList)
        }
    }

    fun scrollToInitPosition(position: Int) {
        //滚动到初始位置
        bottomController.scrollToPositionFullyVisible(position)
    }

    private fun onStatistics() {
        val extend = JSONObject()
        extend.put("page", "PageImportAlbum")
        extend.put("card", "next_card")
        StatisticUtils.onEventStatistic("clickWidget", extend)
    }

    /**
     * With 3 selected and a maximum of 9 the label is "3/9", and both spans cover only "3",
     * coloring it green and sizing it to 16dp; with 0 selected the count is gray and the finish
     * button is disabled. The maximum comes from the gallery option stored under key 0.
     */
    private fun updatePickCount() {
        val num = selectedQueue?.size() ?: 0
        btnFinish.isEnabled = num != 0
        val end = "/${GlobalConfig.getGalleryOption(0).selectMaxSize}"
        val totalStr = "$num$end"
        val spanStr = BoundsSafeSpannableStringBuilder(totalStr) //Span-Text
        spanStr.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    if (num == 0) R.color.color_gray_888888 else R.color.color_green_60EE55
                )
            ) as Any, 0, num.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanStr.setSpan(
            ScreenUtils.dp2px(requireContext(), 16F).let {
                AbsoluteSizeSpan(it)
            } as Any, 0, num.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvPickCount.text = spanStr
    }

    /*--------------------------------------
    | 外部取值
    |-------------------------------------*/
    fun getSharedElementTargetView(position: Int): View? {
        // Null when the RecyclerView has no layout manager or when the item at that position is
        // not currently laid out.
        return rvBottomList.layoutManager?.findViewByPosition(position)?.findViewById<ImageView>(R.id.iv_pic_select)
    }

    /*--------------------------------------
    | 队列回调
    |-------------------------------------*/
    private var isAdding = false
    private var containerMinHeight = 0
    private var containerMaxHeight = 0
    private var valueAnimator: ValueAnimator? = null

    override fun onAdd(position: Int) {
        bottomController.notifyInsert(position)
        bottomController.smoothScrollToPosition(position)
        isAdding = true
        // Only an insert at the head restarts the expand animation from 0; other inserts just
        // update the list and the label.
        if (position == 0) {
            valueAnimator?.cancel()
            valueAnimator?.setFloatValues(0F, 1F)
            valueAnimator?.start()
        }
        updatePickCount()
    }

    override fun onRemove(position: Int) {
        // A missing queue ends the callback without updating the list or the label.
        val num = selectedQueue?.size() ?: return
        // When the last item is gone, the whole list is refreshed, any running expansion is
        // cancelled and the animator is reversed from 1 to 0.
        if (num == 0) {
            bottomController.notifyDataSetChanged()
            valueAnimator?.cancel()
            isAdding = false
            valueAnimator?.setFloatValues(1F, 0F)
            valueAnimator?.start()
        } else {
            bottomController.notifyRemove(position)
            // After the head item is removed, the item now at position 0 is rebound as well as
            // shifted.
            if (position == 0) bottomController.notifyChanged(0)
        }
        updatePickCount()
    }

    override fun onMove(from: Int, to: Int) {
        bottomController.notifyMove(from, to)
    }

    override fun onUpdate(position: Int) {
        bottomController.notifyChanged(position)
    }


    companion object {
        const val DURARION: Long = 200
    }

    /**
     * requireSelectedQueue is called once, in onViewCreated; onBottomTranslate receives bottomY
     * minus the current guideline height on each expansion frame.
     */
    interface BottomActionListener : IGalleryCommonAction {
        fun requireSelectedQueue(): FixedOrderedQueue<PhotoInfo>?
        fun onBottomTranslate(globalY: Int)
    }
}
