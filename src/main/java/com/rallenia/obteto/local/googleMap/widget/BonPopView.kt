/*
 * Hosts a map post panel as a bottom sheet: the inflated container holds a close icon, a position
 * label and a fragment slot that bindFragment fills with a BonBuzzFlowFragment through the bound
 * fragment's child fragment manager. When attached under a CoordinatorLayout, it requests window
 * insets and takes the BottomSheetBehavior from its layout params. onMeasure then uses the insets
 * to size the sheet and, on the first non-zero measure, sets the half-expanded ratio and expanded
 * offset. showData fills the panel and half-expands it, and the close icon collapses and hides it,
 * each reporting through the optional listeners.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.inflate
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.googleMap.bean.MapBonBean
import com.rallenia.obteto.local.googleMap.fragment.AMapFragment
import com.rallenia.obteto.local.googleMap.fragment.BonBuzzFlowFragment
import kotlin.math.min

/**帖子信息*/
class BonPopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Must be set through bindFragment before the sheet content can be shown, because
     * showBonFlowFragment reads its child fragment manager.
     */
    private lateinit var fragment: AMapFragment<*>
    /**
     * Collapsed height handed to the behavior in configureBehavior and reported by getMinHeight.
     */
    private var peekHeight = 178.dp
    /**
     * Height the sheet is measured to: the parent height minus both system bar insets and an 8dp
     * gap.
     */
    private var expandedHeight = 0
    /**
     * Target half-expanded height, turned into a ratio of the measured height in
     * setHalfExpandedRatioCompat.
     */
    private var defaultHeight = 420.dp
    private var behavior: BottomSheetBehavior<View>? = null
    private var closeListener: (() -> Unit)? = null
    private val bonFlowFragment: BonBuzzFlowFragment by lazy { BonBuzzFlowFragment() }
    private var stateChangeListener: ((state: Int, onBottom: Boolean) -> Unit)? = null
    private var closeIcon: ImageView
    private var positionText: TextView? = null

    /**
     * Reports only settled states, and the boolean is true only for STATE_EXPANDED.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) return
            val onBottom = newState == BottomSheetBehavior.STATE_EXPANDED
            stateChangeListener?.invoke(newState, onBottom)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
    /**
     * System bar insets stored by onApplyWindowInsets and read in onMeasure, so they are 0 until
     * insets have been dispatched.
     */
    private var insetTop: Int = 0
    private var insetBottom: Int = 0

    /**
     * Makes the ratio and offset setup in onMeasure run only once.
     */
    private var offsetApplied = false
    /**
     * Last height from the incoming measure spec; a value of 0 makes setHalfExpandedRatioCompat do
     * nothing.
     */
    private var measuredHeight = 0

    init {
        val view = inflate(R.layout.layout_bon_pop_container)
        closeIcon = view.findViewById(R.id.iv_close)
        positionText = view.findViewById(R.id.tv_position)
        addView(view)
        setupListeners()
    }


    fun bindFragment(fragment: AMapFragment<*>) {
        this.fragment = fragment
        // Adds the flow fragment right away, so each call starts another add transaction for the
        // same lazily created fragment.
        showBonFlowFragment()
    }

    /**
     * Converts a pixel height into a fraction of the measured height, capped at 0.9 because
     * BottomSheetBehavior rejects a halfExpandedRatio that is not below 1; for example 1260px over
     * 2000px gives 0.63, while 1260px over 1200px gives 1.05 and is capped at 0.9.
     */
    private fun setHalfExpandedRatioCompat(targetHeight: Int) {
        if (measuredHeight == 0) return
        val ratio = targetHeight.toFloat() / measuredHeight
        val finalRatio = min(ratio, 0.9f)
        behavior?.halfExpandedRatio = finalRatio
    }

    private fun setupListeners() {
        closeIcon.setOnClickListener(::onCloseClick)
        ViewCompat.setOnApplyWindowInsetsListener(this, ::onApplyWindowInsets)
    }

    private fun onCloseClick(view: View) {
        // Hides the view before collapsing the sheet, which also makes later collapsedPop calls
        // skip it.
        makeInVisible(this)
        closeListener?.invoke()
        behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bonFlowFragment.hide()
    }

    private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars: Insets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        insetBottom = systemBars.bottom
        insetTop = systemBars.top
        // Returns the insets unconsumed so child views still receive them.
        return insets
    }

    private fun showBonFlowFragment() {
        val fragmentManager = fragment.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, bonFlowFragment)
        transaction.show(bonFlowFragment)
        transaction.commit()
    }


    private fun parseBehavior() {
        tryCatch {
            // BottomSheetBehavior.from throws when the layout params carry no BottomSheetBehavior,
            // so the lookup runs only under a CoordinatorLayout and inside tryCatch.
            if (parent !is CoordinatorLayout) return@tryCatch
            behavior = BottomSheetBehavior.from(this)
            behavior?.apply(::configureBehavior)
        }
    }

    private fun configureBehavior(behavior: BottomSheetBehavior<View>) {
        // Uses the field rather than the parameter, but both refer to the same behavior here,
        // because configureBehavior is only reached through behavior?.apply after the field is
        // assigned.
        this.behavior?.addBottomSheetCallback(sheetCallback)
        // Turning fit-to-contents off lets the sheet use STATE_HALF_EXPANDED and the
        // expandedOffset set in onMeasure.
        behavior.isFitToContents = false
        behavior.peekHeight = peekHeight
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun collapsedPop() {
        // Collapses only a sheet that is neither already collapsed nor hidden by the close icon;
        // with no behavior, setState is skipped by the safe call.
        if (behavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            if (visibility != View.INVISIBLE) {
                behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    fun getDefaultHeight(): Int {
        return defaultHeight
    }

    fun getMinHeight(): Int {
        return peekHeight
    }

    fun showData(bean: MapBonBean?, targetId: String) {
        // A null bean leaves the panel unchanged.
        bean ?: return
        positionText?.text = bean.getPositionName()
        bonFlowFragment.showData(bean, targetId)
        makeVisible(this)
        behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requests insets before the first measure so insetTop and insetBottom can hold real
        // values by then.
        ViewCompat.requestApplyInsets(this)
        parseBehavior()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback here stops a re-attach from registering it twice, because
        // parseBehavior adds it again on every attach.
        behavior?.removeBottomSheetCallback(sheetCallback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        measuredHeight = height
        if (height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For example, with a 2400px height, insets of 100 and 60 and 8dp at 24px, the result is
        // 2216px.
        expandedHeight = height - insetTop - 8.dp - insetBottom

        if (!offsetApplied) {
            setHalfExpandedRatioCompat(defaultHeight)
            // The offset is the same amount subtracted from expandedHeight, so a fully expanded
            // sheet ends exactly at the bottom of the parent.
            behavior?.expandedOffset = insetTop + 8.dp + insetBottom + 0
            offsetApplied = true
        }

        val expandedHeightSpec = MeasureSpec.makeMeasureSpec(expandedHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, expandedHeightSpec)
    }

    fun setOnCloseClickListener(onCloseClick: () -> Unit) {
        closeListener = onCloseClick
    }

    fun setOnStateChangeListener(onStateChange: (state: Int, onBottom: Boolean) -> Unit) {
        stateChangeListener = onStateChange
    }
}
