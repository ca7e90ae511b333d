/*
 * Pull-to-refresh header for the SmartRefreshLayout framework that spins a progress icon while a
 * refresh runs. The rotation animator is created once at construction, started by onStartAnimator,
 * cancelled by onFinish, and released when the view leaves its window.
 */
package com.ralvifen.local.floating.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.simple.SimpleComponent

import unnamed.RefreshComponent
import unnamed.RefreshHeader
import unnamed.RefreshLayout

class ChatRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader, RefreshComponent {

    private val refreshProgress: ImageView
    private var rotateAnimator: ObjectAnimator? = null

    init {
        inflate(context, R.layout.layout_refresh_header, this)

        refreshProgress = findViewById(R.id.rc_refresh_progress)

        // One full turn every 500 ms, repeating until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(refreshProgress, "rotation", 0f, 360f)
        rotateAnimator?.duration = 500
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        rotateAnimator?.cancel()
        // The animation is stopped before the parent computes the finish delay it returns.
        return super.onFinish(refreshLayout, success)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        rotateAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator?.cancel()
        // After detaching, the safe calls make later start and finish calls do nothing.
        rotateAnimator = null
    }
}
