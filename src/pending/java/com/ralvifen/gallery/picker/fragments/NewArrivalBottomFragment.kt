/*
 * Shows the bottom strip of a photo picker: a list of the photos picked so far, a "picked/max"
 * count and a finish button. The picked queue comes from the parent fragment through
 * BottomActionListener. This fragment listens to the queue's add and remove events and forwards
 * them to a BottomAdapterController bound to the RecyclerView. One ValueAnimator moves a guideline
 * between a minimum and a maximum height, expanding on an insert at index 0 and collapsing when
 * the queue empties. While expanded, each frame reports to the parent an offset taken from the
 * guideline's recorded screen position.
 */
package com.ralvifen.gallery.picker.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.Spannable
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
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.utils.BoundsSafeSpannableStringBuilder
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.BottomAdapterController
import unnamed.CameraManager2
import unnamed.OnFinishClickListener

class NewArrivalBottomFragment : BaseFragment(), FixedOrderedQueue.OnQueueChangeListener {
    private var listener: BottomActionListener? = null

    private lateinit var bottomController: BottomAdapterController
    private var animator: ValueAnimator? = null
    private var minHeight = 0
    private var maxHeight = 0


    private lateinit var btnFinish: Button

    private lateinit var containerView: ConstraintLayout

    private lateinit var rvBottomList: RecyclerView

    private lateinit var tvPickCount: TextView

    private lateinit var bottomGuideLine: Guideline


    private var pickedQueue: FixedOrderedQueue<PhotoInfo>? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent fragment does not implement BottomActionListener, listener stays null, no
        // queue is bound, and the finish and offset callbacks do nothing.
        listener = parentFragment as? BottomActionListener
        minHeight = resources.getDimensionPixelOffset(R.dimen.gallery_bottom_area_min_height)
        maxHeight = resources.getDimensionPixelOffset(R.dimen.gallery_bottom_area_height)
        // The animator is built once, before any view exists, and always runs 0 to 1 over 200 ms
        // at first; callers change the direction with setFloatValues before each start.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { animation ->
                onAnimationUpdate(animation)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_gallery_new_arrival_bottom, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pickedQueue?.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerView = view.findViewById(R.id.bottom_container)
        btnFinish = view.findViewById(R.id.btn_gallery_finish)
        btnFinish.setOnSafeClickListener {
            reportNextCard()
            listener?.onFinishClick()
        }
        rvBottomList = view.findViewById(R.id.rv_bottom_list)
        tvPickCount = view.findViewById(R.id.bottom_pick_num)
        bottomGuideLine = view.findViewById(R.id.bottom_guideline2)
        // Posting defers the read until after layout, so the recorded screen position belongs to
        // the laid-out guideline.
        bottomGuideLine.post {
            recordGuidelineLocation()
        }

        // rvBottomList must be assigned before this call, because binding attaches the new
        // controller to that RecyclerView.
        bindPickedQueue(listener?.requirePickedQueue())
        pickedQueue?.addListener(this)
        // When the view is recreated with photos already picked, the strip starts at full height
        // without animating.
        if ((pickedQueue?.count() ?: 0) > 0) {
            bottomGuideLine.setGuidelineBegin(maxHeight)
        }
        updatePickCountText()
    }

    fun updateBottomOffset(offset: Int) {
        bottomController.setBottomOffset(offset)
    }

    /**
     * Each non-null queue gets a fresh BottomAdapterController; a null queue clears pickedQueue
     * but leaves any earlier controller in place.
     */
    fun bindPickedQueue(queue: FixedOrderedQueue<PhotoInfo>?) {
        this.pickedQueue = queue
        if (queue != null) {
            bottomController = BottomAdapterController(requireContext(), queue)
            bottomController.bindRecyclerView(rvBottomList)
        }
    }

    private fun reportNextCard() {
        val eventInfo = JSONObject()
        eventInfo.put("page", "PageImportAlbum")
        eventInfo.put("card", "next_card")
        StatisticUtils.onEventStatistic("clickWidget", eventInfo)
    }

    private var guidelineScreenY = 0
    private var expanded = false
    private fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // Linear interpolation, e.g. minHeight 100, maxHeight 200 and fraction 0.25 give a
        // guideline at 125.
        val guidelineValue = (minHeight + (maxHeight - minHeight) * fraction).toInt()
        bottomGuideLine.setGuidelineBegin(guidelineValue)
        // A collapse sets expanded to false before starting, so no offsets are reported while the
        // strip shrinks.
        if (expanded) {
            listener?.onBottomOffsetChanged(guidelineScreenY - guidelineValue)
        }
    }

    private fun recordGuidelineLocation() {
        val location = IntArray(2)
        bottomGuideLine.getLocationOnScreen(location)
        guidelineScreenY = location[1]
    }

    override fun onItemRemoved(index: Int) {
        pickedQueue?.let {
            val pickedCount = it.count()
            if (pickedCount == 0) {
                //删除到 0 个图片，收起底部列表
                bottomController.clear()
                // A running expand is cancelled first, so the collapse starts cleanly from the
                // full height.
                animator?.cancel()
                expanded = false
                animator?.setFloatValues(1f, 0f)
                animator?.start()
            } else {
                bottomController.notifyRemoved(index)
                // When the head is removed, the item that moved to position 0 is also refreshed.
                if (index == 0) {
                    bottomController.refreshItem(0)
                }
            }
            updatePickCountText()
        }

    }

    override fun onItemAdded(index: Int) {
        bottomController.notifyInserted(index)
        bottomController.scrollToItem(index)
        expanded = true
        // The expand animation runs only for an insert at index 0; other inserts just update the
        // list and scroll to the new item.
        if (index == 0) {
            animator?.cancel()
            animator?.setFloatValues(0f, 1f)
            animator?.start()
        }
        updatePickCountText()
    }

    fun updatePickCountText() {
        val pickedCount = pickedQueue?.count() ?: 0
        // Finish is enabled only while at least one photo is picked.
        btnFinish.isEnabled = pickedCount != 0
        // The maximum comes from camera pick page info 0, e.g. "3/9".
        val countText = "$pickedCount/${CameraManager2.getCameraPickPageInfo(0).maxPickCount()}"
        val builder = BoundsSafeSpannableStringBuilder(countText)
        val color = resources.getColor(
            if (pickedCount == 0) {
                R.color.color_gray_888888
            } else {
                R.color.color_green_60EE55
            }
        )
        // Both spans cover only the picked-count digits: "3/9" styles range 0..1 and "12/20"
        // styles range 0..2, so the count is coloured and 16dp while the "/max" part keeps the
        // view's style.
        builder.setSpan(
            ForegroundColorSpan(color),
            0, pickedCount.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(ScreenUtils.dp2px(requireContext(), 16f)),
            0, pickedCount.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvPickCount.text = builder
    }

    /**
     * Returns null when the item at index is not currently laid out by the layout manager, or when
     * it has no select icon.
     */
    fun findSelectIconAt(index: Int): ImageView? {
        return rvBottomList.layoutManager?.findViewByPosition(index)?.findViewById(R.id.iv_pic_select)
    }

    /**
     * The parent must supply the picked queue and receives offset changes while the strip animates
     * open.
     */
    interface BottomActionListener : OnFinishClickListener {
        fun onBottomOffsetChanged(offset: Int)
        fun requirePickedQueue(): FixedOrderedQueue<PhotoInfo>
    }
}
