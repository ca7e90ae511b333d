package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getDpToPx

/**
 * Bottom-sheet pop view of the map pages (from B's local/googleMap/widget/AMapPopView, with A's hook
 * names). Subclass hooks getLayoutId runs from init before subclass fields exist, so overrides must
 * not read their own state.
 */
@Suppress("LeakingThis")
abstract class AMapPopView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var innerRootView: View = inflateInnerLayout(context)
    var followingView: View? = null
    var behavior: BottomSheetBehavior<View>? = null
    var preState = STATE_HIDDEN
    var needTranslateFollowingView = true
    private var active = true
    var ivTopArrow: ImageView? = null

    init {
        addView(innerRootView)
    }

    open fun getLayoutId(): Int = R.layout.dialog_map_gift_cluster

    /** Binds the subclass's view binding to the inflated layout; runs before initView. */
    open fun bindViewBinding(view: View) {}

    open fun initView(rootView: View) {}

    open fun initArrow(rootView: View) {
        try {
            ivTopArrow = rootView.findViewById(R.id.iv_top_arrow)
        } catch (e: Exception) {
            LogUtils.e("MapPopView", e.message)
        }
    }

    fun updateArrowIcon(state: Int) {
        // In collapsed-first mode the hide arrow is shown regardless of state; only collapsed in
        // expanded mode swaps to the show arrow.
        if (state == STATE_EXPANDED || shouldCollapsed()) {
            ivTopArrow?.setImageResource(R.mipmap.bottom_sheet_hide_arrow)
        } else if (state == STATE_COLLAPSED) {
            ivTopArrow?.setImageResource(R.mipmap.bottom_sheet_show_arrow)
        }
    }

    open fun getPeekHeight(): Int = getDpToPx(392)

    /** True when the sheet opens at its peek height instead of fully expanded. */
    open fun shouldCollapsed(): Boolean = false

    /** The given view (e.g. the locate button) moves up with the sheet while it slides. */
    open fun bindFollowingView(view: View?) {
        this.followingView = view
    }

    /**
     * A behavior is only obtained when the parent is a CoordinatorLayout; otherwise behavior stays
     * null and every show or dismiss call only changes the background and flags.
     */
    fun initBehavior() {
        try {
            if (this.parent is CoordinatorLayout) {
                val sheetBehavior = BottomSheetBehavior.from<View>(this)
                behavior = sheetBehavior
                sheetBehavior.addBottomSheetCallback(bottomSheetCallback)
            }
        } catch (e: Exception) {
            LogUtils.e("MapPopView", e.message)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewBinding(innerRootView)
        initView(innerRootView)
        initArrow(innerRootView)
        initBehavior()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    private fun showSheet() {
        if (!shouldCollapsed()) {
            // MATCH_PARENT is -1, which the behavior treats as an automatic peek height.
            behavior?.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
            updateArrowIcon(STATE_EXPANDED)
        } else {
            behavior?.peekHeight = getPeekHeight()
            updateArrowIcon(STATE_COLLAPSED)
        }
        // Collapsed is set last so the new peek height is in place when the sheet settles.
        behavior?.state = STATE_COLLAPSED
    }

    fun showData(t: T) {
        setBackgroundResource(R.drawable.map_pop_gradient_bg)
        active = true
        setData(t)
        showSheet()
    }

    fun showListData(list: List<T>) {
        setBackgroundResource(R.drawable.map_pop_gradient_bg)
        active = true
        setListData(list.toMutableList())
        showSheet()
    }

    open fun dismiss() {
        this.setBackgroundResource(R.color.transparent)
        active = false
        behavior?.state = STATE_HIDDEN
        onDismiss()
    }

    val isShowing: Boolean
        get() = active

    open fun onDismiss() {}

    open fun setData(data: T) {}

    open fun setListData(data: MutableList<T>) {}

    fun inflateInnerLayout(context: Context): View {
        return LayoutInflater.from(context).inflate(getLayoutId(), this, false)
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Above the peek position the following view stays at its resting place.
            if (slideOffset > 0) {
                followingView?.translationY = 0f
                return
            }
            if (!needTranslateFollowingView || !isShowing) return
            val peekHeight = (behavior?.peekHeight ?: 0).takeIf { it >= 0 } ?: height
            // slideOffset runs from -1 hidden to 0 collapsed.
            val translationY = peekHeight * (1 + slideOffset)
            val marginTranslationY = translationY - getDpToPx(15)
            val fixMarginBottom = (followingView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            // Once the sheet minus 15 dp rises past the bottom margin, the following view is pushed
            // up by the overlap; below that it rests at zero.
            if (marginTranslationY > fixMarginBottom) {
                followingView?.translationY = fixMarginBottom - translationY + getDpToPx(15)
            } else {
                followingView?.translationY = 0f
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            updateArrowIcon(newState)
            // Settling right after expanded pauses the translation until the next state change.
            needTranslateFollowingView = !(preState == STATE_EXPANDED && newState == STATE_SETTLING)
            preState = newState
            if (newState == STATE_HIDDEN) {
                onDismiss()
            }
        }
    }
}
