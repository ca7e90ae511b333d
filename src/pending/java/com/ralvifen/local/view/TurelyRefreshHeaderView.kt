/*
 * Supplies a pull-to-refresh header whose content is a layout with a loading image. The image
 * starts rotating as soon as the view is built. Every constructor inflates that layout into this
 * LinearLayout, so the header is ready before the refresh layout calls into it. Of the
 * RefreshHeader callbacks, only getView, getSpinnerStyle, isSupportHorizontalDrag and onFinish
 * return anything. All the other callbacks have empty bodies, so the animation keeps running
 * regardless of refresh progress.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import unnamed.RefreshHeader
import unnamed.RefreshKernel
import unnamed.RefreshLayout
import unnamed.SpinnerStyle

class TurelyRefreshHeaderView : LinearLayout, RefreshHeader {
    constructor(context: Context) : super(context, null, 0) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateView()
    }

    fun inflateView() {
        // Passing this as the root attaches the inflated children directly to the header.
        val view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this)

        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_loading)
        val loadingView = view.findViewById<ImageView>(R.id.loading_view)
        loadingView.startAnimation(rotateAnimation)
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun m(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    /**
     * Returns the same 300 whether or not the refresh succeeded.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 300
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    /**
     * The refresh layout gets this LinearLayout itself as the header view.
     */
    override fun getView(): View {
        return this
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun l(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }
}
