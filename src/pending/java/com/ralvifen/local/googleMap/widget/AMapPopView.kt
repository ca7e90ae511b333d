/*
 * Provides a base bottom-sheet panel that inflates a layout chosen by the subclass into itself. On
 * window attach it runs the subclass hooks, finds the top arrow and, when its parent is a
 * CoordinatorLayout, binds a BottomSheetBehavior with a shared callback. showWithData or
 * showListData activates the panel, hands over data and collapses the sheet to a peek height,
 * while hide drops it out of view. The callback keeps the arrow icon in step with the sheet state
 * and lifts an optional combineView while the sheet slides between hidden and collapsed.
 */
package com.ralvifen.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.orDefault
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.rallenia.obteto.R

import unnamed.dp

/**
 * getLayoutId is called from init, so a subclass override runs before that subclass's own fields
 * are initialized and must not depend on them.
 */
@Suppress("LeakingThis")
abstract class AMapPopView<T> @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val defaultLayoutId = R.layout.dialog_map_gift_cluster
  var innerRootView: View
  var combineView: View? = null
  var behavior: BottomSheetBehavior<View>? = null
  /**
   * Last state seen by the sheet callback, used to pause combineView translation while the sheet
   * settles away from expanded.
   */
  var preState = STATE_HIDDEN
  var needTranslateCombineView = true
  /**
   * False after hide until the next show; onSlide skips translating combineView while inactive.
   */
  private var active = true
  var ivTopArrow: ImageView? = null

  init {
    innerRootView = inflateInnerLayout(context)
    preState = STATE_HIDDEN
    needTranslateCombineView = true
    active = true
    innerRootView = inflateInnerLayout(context)
    attachInnerRootView()
  }

  open fun getLayoutId(): Int {
    return defaultLayoutId
  }

  open fun onRootViewReady(rootView: View) {}

  open fun onInnerViewCreated(view: View) {}

  open fun initArrow(rootView: View) {
    try {
      ivTopArrow = rootView.findViewById(R.id.iv_top_arrow)
      ivTopArrow?.setOnClickListener { }
    } catch (e: Exception) {
      LogUtils.e("MapPopView", e.message)
    }
  }

  fun updateArrowIcon(state: Int) {
    // When isExpandedMode is false, every state gets the hide icon; in expanded mode only expanded
    // and collapsed change it, so dragging and settling leave the icon as it was.
    if (state == STATE_EXPANDED || !isExpandedMode()) {
      ivTopArrow?.setImageResource(R.mipmap.bottom_sheet_hide_arrow)
    } else if (state == STATE_COLLAPSED) {
      ivTopArrow?.setImageResource(R.mipmap.bottom_sheet_show_arrow)
    }
  }

  open fun getPeekHeight(): Int {
    return 392.dp()
  }

  open fun isExpandedMode(): Boolean = true

  open fun attachCombineView(view: View?) {
    this.combineView = view
  }

  fun initBehavior() {
    try {
      // BottomSheetBehavior.from needs a behavior in this view's layout params, which only a
      // CoordinatorLayout child can carry; elsewhere behavior stays null and every behavior call
      // is skipped.
      if (this.parent is CoordinatorLayout) {
        val sheetBehavior = BottomSheetBehavior.from<View>(this)
        behavior = sheetBehavior
        sheetBehavior?.let { addSheetCallback(it) }
      }
    } catch (e: Exception) {
      LogUtils.e("MapPopView", e.message)
    }
  }

  open fun addSheetCallback(behavior: BottomSheetBehavior<View>) {
    this.behavior?.addBottomSheetCallback(bottomSheetCallback)
  }

  /**
   * onInnerViewCreated runs before onRootViewReady so subclasses can bind views first; the
   * behavior is created last.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    this.setOnClickListener { onRootClick() }
    onInnerViewCreated(innerRootView)
    onRootViewReady(innerRootView)
    initArrow(innerRootView)
    initBehavior()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    behavior?.removeBottomSheetCallback(bottomSheetCallback)
  }

  fun showWithData(t: T) {
    setBackgroundResource(R.drawable.map_pop_gradient_bg)
    activate()
    setData(t)
    if (isExpandedMode()) {
      // MATCH_PARENT is -1, which BottomSheetBehavior reads as its automatic peek height; onSlide
      // then falls back to the view height.
      behavior?.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
      updateArrowIcon(STATE_EXPANDED)
    } else {
      behavior?.peekHeight = getPeekHeight()
      updateArrowIcon(STATE_COLLAPSED)
    }
    // Both modes land in the collapsed state; only the peek height differs.
    behavior?.state = STATE_COLLAPSED
  }

  fun showListData(list: List<T>) {
    setBackgroundResource(R.drawable.map_pop_gradient_bg)
    activate()
    setListData(list)
    if (isExpandedMode()) {
      behavior?.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
      updateArrowIcon(STATE_EXPANDED)
    } else {
      behavior?.peekHeight = getPeekHeight()
      updateArrowIcon(STATE_COLLAPSED)
    }
    behavior?.state = STATE_COLLAPSED
  }

  /**
   * onHidden runs here and again from the callback once the sheet reports STATE_HIDDEN, so
   * overrides can be called twice per hide.
   */
  open fun hide() {
    this.setBackgroundResource(R.color.transparent)
    active = false
    behavior?.state = STATE_HIDDEN
    onHidden()
  }

  fun isActive(): Boolean {
    return active
  }

  fun activate() {
    active = true
  }

  open fun onHidden() {}

  open fun setData(data: T?) {}

  open fun setListData(data: List<T>) {}

  fun attachInnerRootView() {
    this.addView(innerRootView)
  }

  fun inflateInnerLayout(context: Context): View {
    return LayoutInflater.from(context).inflate(getLayoutId(), this, false)
  }

  companion object {

    private fun onRootClick() {
    }

  }

  private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      // A positive offset means the sheet is between collapsed and expanded, where combineView
      // rests in its normal place.
      if (slideOffset > 0) {
        combineView?.translationY = 0f
        return
      }
      if (!needTranslateCombineView || !isActive()) return
      val peekHeight = behavior?.peekHeight.orDefault()
        .takeIf { it >= 0 } ?: height
      // Between hidden (-1) and collapsed (0), this maps the offset to 0..1; for example, a peek
      // of 300px at offset -0.5 gives translationY 150.
      val realSlideOffset = 1 + slideOffset
      val translationY = peekHeight * realSlideOffset
      val marginTranslationY = translationY - 15.dp()

      val fixMarginBottom = combineView?.layoutParams
        ?.let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin }

      // Once the sheet top, less a 15dp gap, rises above combineView's bottom margin, the view is
      // lifted by the overlap; for example, translationY 150, a 15px gap and margin 100 give 135 >
      // 100, so translationY becomes 100 - 150 + 15 = -35.
      if (marginTranslationY > fixMarginBottom.orDefault()) {
        combineView?.translationY = fixMarginBottom.orDefault() - translationY + 15.dp()
      } else {
        combineView?.translationY = 0f
      }
    }

    override fun onStateChanged(
      bottomSheet: View,
      newState: Int
    ) {
      updateArrowIcon(newState)
      // Dragging down from expanded enters settling; translation pauses then and resumes on the
      // next state change.
      needTranslateCombineView = !(preState == STATE_EXPANDED && newState == STATE_SETTLING)
      preState = newState
      if (newState == STATE_HIDDEN) {
        onHidden()
      }
    }
  }
}
