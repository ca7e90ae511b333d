/*
 * A fragment that shows a remove target while the user drags a sticker, decides whether the drag
 * point is over it, and auto-scrolls a RecyclerView when the drag reaches the upper or lower
 * zones. A drag host is expected to call onStickerDrag on every move. It is also expected to call
 * setSelectedState or flatSetSelectedState to update the target's selected look, and to call
 * stopAutoScroll and resetState when the drag ends. Hit testing uses global screen rects that are
 * measured lazily on first use and cached in fields. Animations and the selection flags are shared
 * state, guarded by the started and animating booleans so that repeated move events start each
 * animator at most once.
 */
package com.ralvifen.editor.image.function

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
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
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.longPressFeedback
import com.ralvifen.common.utils.makeGone
import com.ralvifen.editor.R
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.RemoveRectListener

class ImageFunctionRemoveFragment: BaseFragment() {

    companion object Factory {

        /**
         * Feeds SpeedScroller: at 400 dpi this gives 400 / 400 = 1 ms per pixel, and at 200 dpi it
         * gives 2 ms per pixel, so the scroll keeps the same physical speed across densities.
         */
        private const val MILLISECONDS_PER_INCH = 400F

        // Extra
        private const val EXTRA_MARGIN_BOTTOM = "extra-margin-bottom"
        private const val EXTRA_IS_DARK = "is_dark"

        /**
         * Shared duration for the pulse, shrink and restore animator sets.
         */
        private const val PULSE_DURATION = 300L

        // Scroll
        private const val TAG = "ImageFunctionRemoveFrag"

        /**
         * A bottom margin is stored only when it is positive, so zero or negative values leave the
         * layout's own margin untouched; isDark chooses between the dark and light delete
         * drawables in onViewCreated.
         */
        fun createFragment(marginBottom: Float, isDark: Boolean = true): Fragment {
            val fragment = ImageFunctionRemoveFragment()
            val args = Bundle()
            if (marginBottom > 0F) {
                args.putFloat(EXTRA_MARGIN_BOTTOM, marginBottom)
            }
            args.putBoolean(EXTRA_IS_DARK, isDark)
            fragment.arguments = args
            return fragment
        }
    }

    class SpeedScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    // Long press
    private var selected = false

    /**
     * pulseStarted records that the pulse-up was requested and has not yet been reversed;
     * pulseAnimating is true only while either pulse set runs, so moves during an animation don't
     * restart it.
     */
    private var pulseStarted = false
    private var pulseAnimating = false

    /**
     * shrinkStarted and targetAnimating play the same roles as the pulse flags, but for the
     * sticker's shrink-to-target and restore animations.
     */
    private var shrinkStarted = false
    private var targetAnimating = false

    /**
     * Scale the sticker had before it was shrunk, captured in animateToRemove so the restore
     * animation returns to it.
     */
    private var originalScaleX = 0.0f
    private var originalScaleY = 0.0f

    // Scroll
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private var scrollListener: ScrollListener? = null
    /**
     * Mirrors the last state reported by ScrollListener and is compared against
     * SCROLL_STATE_SETTLING to avoid restarting or stopping a scroll needlessly.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * True once this fragment has started a smooth scroll; the listener only toggles the sticker's
     * enabled state while it is set.
     */
    private var smoothScrolling = false
    private var recyclerView: RecyclerView? = null
    private var stickerView: View? = null

    private var callback: RemoveRectListener? = null

    // Views.
    private var removeImage: ImageView? = null
    private var tipsView: TextView? = null
    private var containerView: ViewGroup? = null

    // Animation
    private var animationEnabled = false

    private val pulseUpAnimator = AnimatorSet()
    private val pulseDownAnimator = AnimatorSet()

    /**
     * Hit area in global coordinates, enlarged by expandRect; while it is empty it is treated as
     * not yet measured.
     */
    private val removeRect = Rect()
    private val toRemoveAnimator = AnimatorSet()
    private val fromRemoveAnimator = AnimatorSet()

    /**
     * Global rects of the upper scroll zone and the whole container, captured on the first drag
     * event while either is empty.
     */
    private var stickerRect = Rect()
    private var containerRect = Rect()

    /**
     * Returns true as soon as any point falls inside the hit area; an empty array returns false.
     */
    private fun intersectsRemoveRect(points: Array<out Pair<Int, Int>>): Boolean {
        points.forEach { point ->
            if (removeRect.contains(point.first, point.second)) {
                return true
            }
        }
        return false
    }

    private fun setupScrolling(recyclerView: RecyclerView) {
        smoothScroller = SpeedScroller(context)
        this.scrollListener = ScrollListener()
        recyclerView.addOnScrollListener(scrollListener as RecyclerView.OnScrollListener)
    }

    /**
     * The order of the when branches matters: a point is tested against the upper zone first, then
     * the hit area, then the container. Because of this, a point inside both the hit area and the
     * container stops scrolling instead of scrolling down. The call returns early until the
     * container view exists.
     */
    fun onStickerDrag(sticker: View, recyclerView: RecyclerView, view: View?, rawX: Float, rawY: Float) {
        if (containerView == null) {
            return
        }
        this.stickerView = sticker
        this.recyclerView = recyclerView

        // Measured once and reused; the view passed in on that first call defines the upper zone
        // for the rest of the drag.
        if (stickerRect.isEmpty || containerRect.isEmpty) {
            view?.getGlobalVisibleRect(stickerRect)
            containerView?.getGlobalVisibleRect(containerRect)
        }

        // The scroller and its listener are created lazily against the first RecyclerView seen.
        if (smoothScroller == null) {
            setupScrolling(recyclerView)
        }

        val point = android.graphics.Point(rawX.toInt(), rawY.toInt())
        when {
            stickerRect.contains(point.x, point.y) -> {
                // 移动到上部，上滚
                startSmoothScroll2(-1, recyclerView)
            }

            removeRect.contains(point.x, point.y) -> {
                // 移入删除区域
                stopSmoothScroll(recyclerView)
            }

            containerRect.contains(point.x, point.y) -> {
                // 移动到底部，下滚
                startSmoothScroll2(1, recyclerView)
            }

            else -> {
                stopSmoothScroll(recyclerView)
            }
        }
    }

    fun stopAutoScroll(recyclerView: RecyclerView) {
        stopSmoothScroll(recyclerView)
    }

    fun resetState() {
        pulseStarted = false
        pulseAnimating = false
        shrinkStarted = false
        targetAnimating = false
        toRemoveAnimator.cancel()
        pulseUpAnimator.cancel()
        pulseDownAnimator.cancel()
        fromRemoveAnimator.cancel()
    }

    fun hideRemoveImage() {
        removeImage?.makeGone()
    }

    private fun measureRemoveRect(rect: Rect) {
        removeImage?.getGlobalVisibleRect(rect)
        expandRect(rect)
    }

    /**
     * Compares the rounded-down raw coordinates against the cached hit area; if the area has not
     * been measured yet, the rect is empty and this returns false.
     */
    fun isInsideRemoveRect(view: View, rawX: Float, rawY: Float): Boolean {
        return removeRect.contains(rawX.toInt(), rawY.toInt())
    }

    /**
     * With no points, the given flag is applied directly. With points, the target is selected if
     * any point lies in the hit area or the flag is true. In both paths, haptic feedback fires
     * only on a false-to-true transition of the stored selection.
     */
    fun setSelectedState(
        view: View?,
        selected: Boolean,
        vararg points: Pair<Int, Int>,
    ) {
        if (view == null) {
            return
        }
        if (points.isEmpty()) {
            removeImage?.isSelected = selected
            tipsView?.visibility = if (selected) View.GONE else View.VISIBLE
            if (!this.selected && selected) {
                view.longPressFeedback()
            }
            this.selected = selected
            return
        }

        if (removeRect.isEmpty) {
            measureRemoveRect(removeRect)
        }

        val newSelected = intersectsRemoveRect(points) || selected
        removeImage?.isSelected = newSelected
        tipsView?.visibility = if (newSelected) View.GONE else View.VISIBLE
        if (!this.selected && newSelected) {
            view.longPressFeedback()
        }
        this.selected = newSelected
    }

    /**
     * Without animations, this sets the selection from a single raw point in the same way as
     * setSelectedState. With animations, entering the hit area pulses the icon and shrinks the
     * view toward it, each once, and sets the view's tag to true. Leaving the area sets the tag to
     * false and runs the reverse animations.
     */
    fun flatSetSelectedState(
        view: View?,
        rawX: Float,
        rawY: Float,
        selected: Boolean = false,
    ) {

        if (removeRect.isEmpty) {
            measureRemoveRect(removeRect)
        }

        if (!animationEnabled) {
            val nextSelected = removeRect.contains(rawX.toInt(), rawY.toInt()) || selected
            removeImage?.isSelected = nextSelected
            tipsView?.visibility = if (nextSelected) View.GONE else View.VISIBLE
            if (!this.selected && nextSelected) {
                view?.longPressFeedback()
            }
            this.selected = nextSelected
            return
        }

        if (removeRect.contains(rawX.toInt(), rawY.toInt())) {

            removeImage?.isSelected = true
            tipsView?.visibility = View.GONE

            // Pulse up.
            if (!pulseStarted && !pulseAnimating) {
                pulseStarted = true
                pulseUpAnimator.start()
            }

            // Shrink.
            if (!shrinkStarted && !targetAnimating) {
                // The shrink set is rebuilt for this view before it starts, because its target and
                // scales depend on the view's current size and position.
                animateToRemove(view)
                shrinkStarted = true
                toRemoveAnimator.start()
                view?.tag = true
            }
        } else {
            view?.tag = false
            removeImage?.isSelected = false
            tipsView?.visibility = View.VISIBLE
            performBreatheAnimation(false)
        }
    }

    /**
     * force bypasses the flag checks so both restore animations run unconditionally; otherwise
     * each one runs only if its forward animation was started and is not currently animating.
     */
    private fun performBreatheAnimation(force: Boolean) {

        if (!animationEnabled) {
            return
        }

        // Restore pulse animation.
        if (force || pulseStarted && !pulseAnimating) {
            pulseStarted = false
            pulseDownAnimator.start()
        }

        // Restore shrink animation.
        if (force || shrinkStarted && !targetAnimating) {
            shrinkStarted = false
            fromRemoveAnimator.start()
        }
    }

    /**
     * Grows the rect around its centre to 1.5x width and 1.2x height; for example, 100x50 becomes
     * dx 25 and dy 5, giving 150x60 with the same centre.
     */
    private fun expandRect(rect: Rect) {
        val expandWidth = rect.width() * 1.5F
        val expandHeight = rect.height() * 1.2F
        val dx = ((expandWidth - rect.width()) / 2).toInt()
        val dy = ((expandHeight - rect.height()) / 2).toInt()
        rect.left -= dx
        rect.top -= dy
        rect.right += dx
        rect.bottom += dy
    }

    /**
     * Builds both the shrink and restore animator sets for the target but does not start them. It
     * returns without changes if animations are off, the icon is missing or has no size, or the
     * target is null.
     */
    private fun animateToRemove(target: View?) {
        if (!animationEnabled) {
            return
        }

        if (removeImage == null || removeImage?.width == 0 || removeImage?.height == 0) {
            return
        }
        target ?: return
        originalScaleX = target.scaleX
        originalScaleY = target.scaleY

        // The uniform scale is the smaller of the two ratios; for example, a 48x48 icon and a
        // 200x100 view give ratios 0.24 and 0.48, so 0.24 is used for both axes.
        val scaleX = (removeImage?.width?.toFloat()!!) / target.width
        val scaleY = (removeImage?.height?.toFloat()!!) / target.height

        val removeViewRect = Rect()
        removeImage?.getGlobalVisibleRect(removeViewRect)

        val parentViewRect = Rect()
        val parent = target.parent as ViewGroup
        parent.getGlobalVisibleRect(parentViewRect)
        // Only the vertical axis is made relative to the parent here, since translationY is
        // measured in the parent's space; the horizontal position stays global.
        removeViewRect.offset(0, -parentViewRect.top)

        // 计算朝向哪里移动。
        val dx = (removeViewRect.left - (target.width shr 1) - target.x) + (target.translationX)
        val dy =
            (removeViewRect.centerY() - target.y - (target.height shr 1)) + (target.translationY)

        val translateX = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.translationX, dx)
        val translateY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.translationY, dy)
        val scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", originalScaleX, min(scaleX, scaleY))
        val scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", originalScaleY, min(scaleX, scaleY))
        toRemoveAnimator.duration = PULSE_DURATION
        toRemoveAnimator.playTogether(translateX, translateY, scaleXAnimator, scaleYAnimator)
        // Listeners are cleared before adding new ones because the same AnimatorSet is rebuilt on
        // every shrink, and old listeners would still hold a previous target.
        toRemoveAnimator.removeAllListeners()
        toRemoveAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                targetAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                targetAnimating = false
                // The view stays disabled while it sits shrunk over the target, and the restore
                // animation turns it back on when it starts.
                target.isEnabled = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        val scaleXBackAnimator = ObjectAnimator.ofFloat(target, "scaleX", min(scaleX, scaleY), originalScaleX)
        val scaleYBackAnimator = ObjectAnimator.ofFloat(target, "scaleY", min(scaleX, scaleY), originalScaleY)
        fromRemoveAnimator.duration = PULSE_DURATION
        fromRemoveAnimator.playTogether(scaleXBackAnimator, scaleYBackAnimator)
        fromRemoveAnimator.removeAllListeners()
        fromRemoveAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                targetAnimating = true
                target.isEnabled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                targetAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Below is Scroll Method begin
     */

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView,
            newState: Int,
        ) {
            Logger.d(TAG, "newState:$newState")
            scrollState = newState
            if (!smoothScrolling) {
                return
            }
            // Raw values 2 and 0 are RecyclerView's SETTLING and IDLE states: the sticker is
            // disabled while a programmatic scroll settles and enabled again when it stops.
            if (scrollState == 2) {
                stickerView?.isEnabled = false
            } else if (scrollState == 0) {
                stickerView?.isEnabled = true
            }
        }

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
        }
    }

    /**
     * The state -1 scrolls toward position 0 and 1 scrolls toward itemCount; any other value does
     * nothing. Both directions skip the call when the list can't move that way or is already
     * settling, so repeated drag events don't restart the scroller.
     */
    private fun startSmoothScroll2(state: Int, recyclerView: RecyclerView) {
        when (state) {
            -1 -> {

                // 上
                val canScrollVertically = recyclerView.canScrollVertically(state)
                if (!canScrollVertically) {
                    return
                }
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    return
                }
                Logger.d(TAG, "startSmoothScroller: up")

                smoothScroller?.targetPosition = 0
                (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                smoothScrolling = true
            }

            1 -> {
                // 下
                val canScrollVertically = recyclerView.canScrollVertically(state)
                if (!canScrollVertically) {
                    return
                }
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    return
                }
                Logger.d(TAG, "startSmoothScroller: down")
                smoothScroller?.targetPosition = recyclerView.adapter?.itemCount ?: 0
                (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                smoothScrolling = true
            }

            else -> {
            }
        }
    }

    /**
     * Only acts while settling, so smoothScrolling stays true if the scroll has already finished
     * on its own.
     */
    private fun stopSmoothScroll(recyclerView: RecyclerView) {
        if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            Logger.d(TAG, "stopSmoothScroller")
            recyclerView.stopScroll()
            smoothScrolling = false
        }
    }
    /**
     *  Above is Scroll Method end
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.layout_editor_image_remove, container, false)
    }

    /**
     * Removes the listeners added in onViewCreated and animateToRemove, and detaches the scroll
     * listener from the last RecyclerView seen by onStickerDrag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pulseUpAnimator.removeAllListeners()
        pulseDownAnimator.removeAllListeners()
        toRemoveAnimator.removeAllListeners()
        fromRemoveAnimator.removeAllListeners()

        scrollListener?.apply {
            recyclerView?.removeOnScrollListener(this)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        removeImage = view.findViewById(R.id.editor_remove)
        tipsView = view.findViewById(R.id.tv_editor_remove_tips)
        containerView = view.findViewById(R.id.remove_contains)

        arguments?.apply {
            val marginBottom = getFloat(EXTRA_MARGIN_BOTTOM, 0F)
            if (marginBottom > 0F) {
                // Only the bottom margin is replaced; the other three margins are copied from the
                // inflated layout params.
                val layoutParams = (removeImage?.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    marginBottom.roundToInt(),
                )
                removeImage?.layoutParams = layoutParams
            }

            val isDark = getBoolean(EXTRA_IS_DARK, true)
            if (isDark) {
                removeImage?.setImageResource(R.drawable.ic_editor_delete_selector)
            } else {
                removeImage?.setImageResource(R.drawable.ic_editor_delete_light_selector)
            }
        }

        // The pulse sets are built once here, so animations that depend on them only work if
        // animationEnabled was already true when the view was created.
        if (animationEnabled) {
            pulseUpAnimator.apply {
                val scaleXAnimator = ObjectAnimator.ofFloat(removeImage!!, "scaleX", 1.0F, 1.2F)
                val scaleYAnimator = ObjectAnimator.ofFloat(removeImage!!, "scaleY", 1.0F, 1.2F)
                duration = PULSE_DURATION
                playTogether(scaleXAnimator, scaleYAnimator)
            }.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    pulseAnimating = true
                    // Haptic feedback accompanies only the pulse-up, not the pulse-down.
                    removeImage!!.longPressFeedback()
                }

                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            pulseDownAnimator.apply {
                val scaleXAnimator = ObjectAnimator.ofFloat(removeImage!!, "scaleX", 1.2F, 1.0F)
                val scaleYAnimator = ObjectAnimator.ofFloat(removeImage!!, "scaleY", 1.2F, 1.0F)
                duration = PULSE_DURATION
                playTogether(scaleXAnimator, scaleYAnimator)
            }.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    pulseAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // Posted so the icon's global rect is read after layout rather than inside onViewCreated,
        // when the icon has no size yet.
        removeImage?.post {
            reportRemoveRect()
        }
    }

    /**
     * Reports the icon's unexpanded global rect, unlike the hit area used for testing; it does
     * nothing when no callback is set.
     */
    private fun reportRemoveRect() {
        callback?.apply {
            val rect = Rect()
            removeImage?.getGlobalVisibleRect(rect)
            this.onRemoveRect(rect)
        }
    }


}
