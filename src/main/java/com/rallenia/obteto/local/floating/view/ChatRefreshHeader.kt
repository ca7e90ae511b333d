/*
 * A pull-to-refresh indicator for SmartRefreshLayout that serves as both header and footer and
 * spins an inflated progress image while the layout refreshes or loads. The animator is built once
 * in init, started by onStartAnimator, cancelled by onFinish, and cancelled and dropped on detach.
 * It is never rebuilt after that, so later start calls do nothing.
 */
package com.rallenia.obteto.local.floating.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class ChatRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader, RefreshFooter {

    private val mProgressView: ImageView
    private var loadingAnimator: ObjectAnimator? = null

    init {
        View.inflate(context, R.layout.layout_refresh_header, this)
        mProgressView = findViewById(R.id.rc_refresh_progress)
        loadingAnimator =
            ObjectAnimator.ofFloat(mProgressView, "rotation", 0f, 360f).apply {
                duration = 500
                // A repeat count of -1 is ValueAnimator.INFINITE, so the image turns a full 360
                // degrees every 500 ms until it is cancelled.
                repeatCount = -1
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingAnimator?.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingAnimator?.cancel()
        return super.onFinish(refreshLayout, success)
    }

}
