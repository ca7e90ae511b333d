/*
 * Shows a spinning loading indicator. Every constructor inflates the loading layout into this view
 * and starts rotating its loading view toward 360 degrees, one turn per 3000 ms at constant speed,
 * repeated 1000 times. The animator is created once, is not restarted while running, and is
 * cancelled when the view leaves the window.
 */
package com.rallenia.obteto.local.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import com.rallenia.obteto.R

class CommonLoadingView : RelativeLayout {

    private var animatorRotation: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_loading_view, this, true)
        layoutParams = LayoutParams(-1, -1)
        if (animatorRotation == null) {
            // A single target value makes the animator start from the view's rotation at start
            // time.
            animatorRotation = ObjectAnimator.ofFloat(
                rootView.findViewById<View>(com.rallenia.obteto.common.R.id.loading),
                "rotation",
                360f
            ).apply {
                duration = 3000
                // 1000 repeats of 3 s each; after that the spinner stops turning.
                repeatCount = 1000
                interpolator = LinearInterpolator()
            }
        }
        if (animatorRotation?.isRunning == true) {
            return
        }
        animatorRotation?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the rotation once the view is off screen; nothing in this class starts it again.
        animatorRotation?.cancel()
    }
}
