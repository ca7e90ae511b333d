/*
 * Shows a delete icon with a hint label. It reports when a host drag gesture's pointer or points
 * fall on the icon, and it auto-scrolls a RecyclerView while a dragged view hovers near the top or
 * bottom. The host calls onScaleAnimation or onDoubleTabScaleAnimation on each move. Both lazily
 * cache an enlarged global hit rectangle around the icon, toggle the icon's selected state and the
 * hint, and give haptic feedback only when selection turns on. When needsRemoveAnimation is set,
 * onScaleAnimation also plays paired AnimatorSets that enlarge the icon and shrink the dragged
 * view toward it; resetScaleAnimation and removeAllAnimator reverse or cancel them.
 * onScrollAnimation uses the same hit rectangle, and a scroll listener disables the sticker while
 * the list settles.
 */
package com.rallenia.obteto.editor.image.function

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.longPressFeedback
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.editor.R
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 编辑单张图片主功能界面 移除Fragment，负责移除按钮的动效
 */
class ImageFunctionRemoveFragment : BaseFragment() {

    /**
     * Receives the icon's global visible rectangle once, after the first layout pass; it must be
     * set before onViewCreated's posted task runs or the report is missed.
     */
    var onRemoveRectCallback: OnRemoveRectCallback? = null 
    /**
     * True while viewSetIn or viewSetOut is running, so a new move event does not start the
     * dragged view's animation again mid-flight.
     */
    private var transDoing: Boolean = false
    private var scaleDoing: Boolean = false
    private var removeView: ImageView? = null
    private var removeTips: TextView? = null
    private var removeParentViewGroup: ViewGroup? = null


    // 默认不执行删除图标放大动效
    private var needsRemoveAnimation: Boolean = false
    /**
     * Scale the dragged view had before shrinking, captured in setViewAnimator so viewSetOut can
     * restore it.
     */
    private var viewScaleDefaultX: Float = 0f
    private var viewScaleDefaultY: Float = 0f

    /**
     * True once the icon has been enlarged and not yet shrunk back; paired with scaleDoing to
     * decide whether resetScaleAnimation must play removeSetOut.
     */
    private var isRemoveScale: Boolean = false
    private val removeSetIn = AnimatorSet()
    private val removeSetOut = AnimatorSet()
    /**
     * Cached hit area in window coordinates, filled on first use by getRemoveRectPosition; while
     * empty it contains no point, so every hit test returns false.
     */
    private val removeRect = Rect()
    /**
     * Last selection state, kept so longPressFeedback fires only on the change from unselected to
     * selected, not on every move event inside the area.
     */
    private var isRemoveViewSelected = false

    private var isDark = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_editor_image_remove, container, false)
    }

    /**
     * Detaches every animator listener and the scroll listener so they no longer reach this
     * fragment's views. Nulling smoothScroller makes the next onScrollAnimation build a new
     * scroller and register a fresh listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeSetIn.removeAllListeners()
        removeSetOut.removeAllListeners()
        viewSetIn.removeAllListeners()
        viewSetOut.removeAllListeners()
        onScrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }
        smoothScroller = null
        scrollStatus = RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        removeView = view.findViewById(R.id.editor_remove)
        removeTips = view.findViewById(R.id.tv_editor_remove_tips)
        removeParentViewGroup = view.findViewById(R.id.remove_contains)
        // Arguments come from newFragmentWithMargin; a non-positive margin leaves the layout's own
        // bottom margin untouched.
        arguments?.let {
            val marginBottom = it.getFloat(EXTRA_MARGIN_BOTTOM, 0f)
            if (marginBottom > 0) {
                // Assumes the icon's layout params are margin params; the unchecked cast throws
                // otherwise.
                val lp = removeView?.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(
                    lp.leftMargin,
                    lp.topMargin,
                    lp.rightMargin,
                    marginBottom.roundToInt()
                )
                removeView?.layoutParams = lp
            }
            val darkTheme = it.getBoolean(IS_DARK, true)
            if (darkTheme) {
                removeView?.setImageResource(R.drawable.ic_editor_delete_selector)
            } else {
                removeView?.setImageResource(R.drawable.ic_editor_delete_light_selector)
            }
        }
        // The animator sets are only filled here, so setting needsRemoveAnimation after the view
        // is created leaves them empty.
        if (needsRemoveAnimation) {
            removeSetIn.apply {
                playTogether(
                    ObjectAnimator.ofFloat(removeView!!, "scaleX", 1f, 1.2f),
                    ObjectAnimator.ofFloat(removeView!!, "scaleY", 1f, 1.2f),
                )
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        scaleDoing = true
                        // Haptic feedback is tied to the start of the enlarge animation, so it
                        // repeats each time the icon grows.
                        removeView!!.longPressFeedback()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        scaleDoing = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            removeSetOut.apply {
                playTogether(
                    ObjectAnimator.ofFloat(removeView!!, "scaleX", 1.2f, 1f),
                    ObjectAnimator.ofFloat(removeView!!, "scaleY", 1.2f, 1f),
                )
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        scaleDoing = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        scaleDoing = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
        }
        removeView?.let {
            // Posting waits until the icon is laid out; measured earlier, its global rectangle
            // would be empty.
            it.post {
                val rect = Rect()
                removeView?.getGlobalVisibleRect(rect)
                onRemoveRectCallback?.onRemoveRect(rect)
            }
        }
    }


    private val viewSetIn = AnimatorSet()
    private val viewSetOut = AnimatorSet()
    /**
     * True while the dragged view is shrunk toward the icon, cleared when viewSetOut is started.
     */
    private var isViewScale: Boolean = false


    /**
     * 设置删除复原动画
     */
    private fun setViewAnimator(view: View?) {
        if (!needsRemoveAnimation) {
            return
        }
        if (removeView == null) {
            return
        }
        // A zero size means the icon is not laid out yet, and the scale ratios below would be
        // meaningless.
        if (removeView?.width == 0 || removeView?.height == 0) {
            return
        }

        view?.let {
            viewScaleDefaultX = view.scaleX
            viewScaleDefaultY = view.scaleY
            // Target scale fits the dragged view into the icon; min keeps its aspect ratio. For
            // example, a 60x60 icon and a 300x200 view give 0.2 and 0.3, so 0.2 is used.
            val scaleX = removeView!!.width.toFloat() / view.width.toFloat()
            val scaleY = removeView!!.height.toFloat() / view.height.toFloat()
            viewSetIn.apply {
                val removeRect = Rect()
                removeView!!.getGlobalVisibleRect(removeRect)
                val bottomRect = Rect()
                (view.parent as ViewGroup).getGlobalVisibleRect(bottomRect)
                // Shifts the icon rectangle from window coordinates into the dragged view's parent
                // space, matching view.x and view.y.
                removeRect.offset(0, -bottomRect.top)
                // Since view.x already includes translationX, after this shift the view's
                // horizontal centre sits on the icon's left edge and its vertical centre on the
                // icon's centre line.
                val transX = removeRect.left.toFloat() - view.width.shr(1) - view.x 
                val transY = removeRect.centerY().toFloat() - view.y - view.height.shr(1)
                playTogether(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.translationX, view.translationX + transX),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, view.translationY + transY),
                    ObjectAnimator.ofFloat(view, "scaleX", viewScaleDefaultX, min(scaleX, scaleY)),
                    ObjectAnimator.ofFloat(view, "scaleY", viewScaleDefaultY, min(scaleX, scaleY))
                )
                duration = 300
                // The set is rebuilt on every entry, so old listeners are dropped first to keep
                // one listener per set.
                removeAllListeners()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        transDoing = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        transDoing = false
                        // Disabled while shrunk over the icon; viewSetOut enables it again when it
                        // starts.
                        view.isEnabled = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            viewSetOut.apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", min(scaleX, scaleY), viewScaleDefaultX),
                    ObjectAnimator.ofFloat(view, "scaleY", min(scaleX, scaleY), viewScaleDefaultY)
                )
                duration = 300

                removeAllListeners()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        transDoing = true
                        view.isEnabled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        transDoing = false

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
        }
    }

    /**
     * 重置删除动效
     */
    fun resetScaleAnimation(forbid: Boolean) {
        if (!needsRemoveAnimation) {
            return
        }
        // forbid forces both reverse animations even if nothing is enlarged; otherwise they run
        // only when enlarged and no forward animation is still going.
        if (forbid || (isRemoveScale && !scaleDoing)) {
            isRemoveScale = false
            removeSetOut.start()
        }
        if (forbid || (isViewScale && !transDoing)) {
            isViewScale = false
            viewSetOut.start()
        }

    }

    /**
     * Clears every state flag before cancelling, so the next move event starts from the unscaled
     * state.
     */
    fun removeAllAnimator() {
        isRemoveScale = false
        scaleDoing = false
        isViewScale = false
        transDoing = false
        viewSetIn.cancel()
        removeSetIn.cancel()
        removeSetOut.cancel()
        viewSetOut.cancel()
    }

    /**
     * 拖动放大删除图标的动画
     * @param view 拖动的View
     * @param x 拖动的View的x坐标
     * @param y 拖动的View的y坐标
     * @param forceSelected 一直处于选中状态
     */
    fun onScaleAnimation(view: View?, x: Float, y: Float, forceSelected: Boolean = false) {
        // Computed once and then reused; a later move of the icon is not picked up.
        if (removeRect.isEmpty) {
            getRemoveRectPosition(removeRect)
        }
        // Without animation this is a plain hit test; forceSelected keeps the icon selected even
        // outside the area.
        if (!needsRemoveAnimation) {
            val selected = removeRect.contains(x.toInt(), y.toInt()) || forceSelected
            removeView?.isSelected = selected
            removeTips?.visibility = if (selected) View.GONE else View.VISIBLE
            if (!isRemoveViewSelected && selected) {
                view?.longPressFeedback()
            }
            isRemoveViewSelected = selected
            return
        }

        if (removeRect.contains(x.toInt(), y.toInt())) {
            removeView?.isSelected = true
            removeTips?.visibility = View.GONE
            // Each forward animation starts once per entry into the area; later move events inside
            // it are ignored until the pointer leaves.
            if (!isRemoveScale && !scaleDoing) {
                removeSetIn.start()
                isRemoveScale = true
            }
            if (!isViewScale && !transDoing) {
                setViewAnimator(view)
                viewSetIn.start()
                isViewScale = true
                // The tag tells the caller whether the dragged view ended over the icon: true
                // inside, false after leaving.
                view?.tag = true
            }

        } else {
            view?.tag = false
            removeView?.isSelected = false
            removeTips?.visibility = View.VISIBLE
            resetScaleAnimation(false)
        }
    }

    /**
     * 双击以后放大删除图标的动画
     */
    fun onDoubleTabScaleAnimation(view: View?, forceSelected: Boolean = false, vararg pair: Pair<Int, Int>) {
        if (view == null) {
            return
        }
        // Without points, selection comes only from forceSelected, and the hit area is not
        // computed.
        if (pair.isEmpty()) {
            removeView?.isSelected = forceSelected
            removeTips?.visibility = if (forceSelected) View.GONE else View.VISIBLE
            if (!isRemoveViewSelected && forceSelected) {
                view.longPressFeedback()
            }
            isRemoveViewSelected = forceSelected
            return
        }
        if (removeRect.isEmpty) {
            getRemoveRectPosition(removeRect)
        }
        // Selected when any one of the given points lies in the enlarged area.
        val selected = containPoint(pair) || forceSelected
        removeView?.isSelected = selected
        removeTips?.visibility = if (selected) View.GONE else View.VISIBLE
        if (!isRemoveViewSelected && selected) {
            view.longPressFeedback()
        }
        isRemoveViewSelected = selected
    }

    private fun containPoint(points: Array<out Pair<Int, Int>>): Boolean {
        points.forEach {
            if (removeRect.contains(it.first, it.second)) {
                return true
            }
        }
        return false
    }

    /**
     * 隐藏删除图标
     */
    fun hideRemoveView() {
        removeView?.makeGone()
    }

    /**
     * 当前点是否处于删除范围
     */
    fun isInRemoveRegion(view: View, x: Float, y: Float): Boolean {
        // Uses the cached area only, so it returns false until one of the scale methods has
        // computed it.
        return removeRect.contains(x.toInt(), y.toInt())
    }

    /**
     * 取坐标位置
     */
    private fun getRemoveRectPosition(rect: Rect) {
        // Measures the icon as drawn on screen, then enlarges it in place.
        removeView?.getGlobalVisibleRect(rect)
        setScale(rect)
    }

    /**
     * 拓展删除检测区域
     */
    private fun setScale(rect: Rect) {
        // Grows the area about its centre to 1.5 times the width and 1.2 times the height. For
        // example, a 100x50 rect at (0,0) becomes left -25, right 125, top -5, bottom 55.
        val width = rect.width()
        val height = rect.height()
        val scaleX = width * 1.5f
        val scaleY = height * 1.2f
        rect.left -= ((scaleX - width) / 2f).toInt()
        rect.top -= ((scaleY - height) / 2f).toInt()
        rect.right += ((scaleX - width) / 2f).toInt()
        rect.bottom += ((scaleY - height) / 2f).toInt()
    }

    /**
     * 按指定方向平滑滚动
     */
    private fun startSmoothScroller(scrollDirection: Int, recyclerView: RecyclerView) {
        // Direction 1 scrolls toward the list end and -1 toward the start; any other value does
        // nothing.
        when (scrollDirection) {
            1 -> {
                // Skipped while the list is already settling, so repeated move events in the edge
                // zone don't restart the scroll.
                if (recyclerView.canScrollVertically(scrollDirection) && scrollStatus != RecyclerView.SCROLL_STATE_SETTLING) {
                    if (Logger.enabled()) Logger.d(TAG, "startSmoothScroller: down")
                    // Targets the item count, one past the last index, so the scroller runs to the
                    // very end of the list.
                    smoothScroller?.targetPosition = recyclerView.adapter?.itemCount ?: 0
                    (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                    scrolling = true
                }
            }
            -1 -> {
                if (recyclerView.canScrollVertically(scrollDirection) && scrollStatus != RecyclerView.SCROLL_STATE_SETTLING) {
                    if (Logger.enabled()) Logger.d(TAG, "startSmoothScroller: up")
                    smoothScroller?.targetPosition = 0
                    (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                    scrolling = true
                }
            }
        }
    }

    private fun stopSmoothScroller(recyclerView: RecyclerView) {
        // Only a settling scroll is stopped; an idle or user-dragged list is left alone.
        if (scrollStatus == RecyclerView.SCROLL_STATE_SETTLING) {
            if (Logger.enabled()) Logger.d(TAG, "stopSmoothScroller")
            recyclerView.stopScroll()
            scrolling = false
        }
    }

    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Edge zones in window coordinates, captured on the first call that finds either one empty and
     * kept after that.
     */
    private var topViewRect = Rect()
    private var bottomViewRect = Rect()
    private var sticker: View? = null
    /**
     * Mirrors the RecyclerView scroll state reported by OnScrollListener; reset to idle when the
     * view is destroyed.
     */
    private var scrollStatus = 0
    private var scrolling = false
    private var recyclerView: RecyclerView? = null
    /**
     * Called on each drag move. The top zone scrolls up, the delete area stops scrolling, the rest
     * of the icon's container scrolls down, and anywhere else stops.
     */
    fun onScrollAnimation(sticker: View, recyclerView: RecyclerView, topView: View?, x: Float, y: Float) {
        if (removeParentViewGroup == null) {
            return
        }
        this.sticker = sticker
        this.recyclerView = recyclerView
        if (topViewRect.isEmpty || bottomViewRect.isEmpty) {
            topView?.getGlobalVisibleRect(topViewRect)
            removeParentViewGroup?.getGlobalVisibleRect(bottomViewRect)

        }
        if (smoothScroller == null) {
            createSmoothScroller(recyclerView)
        }
        // The delete area is checked before the bottom zone, so a point lying in both stops the
        // scroll instead of scrolling down.
        if (topViewRect.contains(x.toInt(), y.toInt())) {
            startSmoothScroller(-1, recyclerView)
        } else if (removeRect.contains(x.toInt(), y.toInt())) {
            stopSmoothScroller(recyclerView)
        } else if (bottomViewRect.contains(x.toInt(), y.toInt())) {
            startSmoothScroller(1, recyclerView)
        } else {
            stopSmoothScroller(recyclerView)
        }

    }

    /**
     * Ends any auto-scroll when the drag is released.
     */
    fun onScrollUp(recyclerView: RecyclerView) {
        stopSmoothScroller(recyclerView)
    }

    private var onScrollListener: OnScrollListener? = null

    /**
     * Builds the scroller and its listener together, so the listener is registered once per
     * scroller.
     */
    private fun createSmoothScroller(recyclerView: RecyclerView) {
        smoothScroller = object : LinearSmoothScroller(context) {
            // Milliseconds per pixel; a larger value scrolls slower. At 400 dpi this gives 1 ms
            // per pixel, so 1000 pixels take about one second.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 400f / displayMetrics.densityDpi
            }
        }
        onScrollListener = OnScrollListener()
        recyclerView.addOnScrollListener(onScrollListener!!)
    }

    inner class OnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (Logger.enabled()) {
                Logger.d(TAG, "newState:$newState")
            }
            scrollStatus = newState
            // Only auto-scrolls started here change the sticker: it is disabled while the list
            // settles and enabled again once it is idle.
            if (scrolling) {
                if (scrollStatus == RecyclerView.SCROLL_STATE_SETTLING) {
                    sticker?.isEnabled = false
                } else if (scrollStatus == RecyclerView.SCROLL_STATE_IDLE) {
                    sticker?.isEnabled = true
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }

    }

    companion object {

        private const val TAG = "ImageFunctionRemoveFrag"

        private const val IS_DARK = "is_dark"

        private const val EXTRA_MARGIN_BOTTOM = "extra-margin-bottom"

        /**
         * Keeps the layout's own margin and the dark icon set.
         */
        fun newFragment(): Fragment {
            return newFragmentWithMargin(0f)
        }

        fun newFragmentWithMargin(marginBottom: Float, isDark:Boolean = true): Fragment {
            val fragment = ImageFunctionRemoveFragment()
            val bundle = Bundle()
            // A non-positive margin is not stored, and onViewCreated then falls back to 0 and
            // skips the change.
            if (marginBottom > 0) {
                bundle.putFloat(EXTRA_MARGIN_BOTTOM, marginBottom)
            }
            bundle.putBoolean(IS_DARK,isDark)
            fragment.arguments = bundle
            return fragment
        }
    }


}
