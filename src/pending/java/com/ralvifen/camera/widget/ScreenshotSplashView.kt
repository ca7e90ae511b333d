/*
 * Inflates layout_camera_screenshot into itself and exposes its flash, screenshot image and
 * background views as public properties for callers to drive.
 */
package com.ralvifen.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralvifen.camera.R

class ScreenshotSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var flash: View
    var ivScreenshot: ImageView
    var background: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_camera_screenshot, this, true)
        flash = findViewById(R.id.view_screenshot_splash)
        ivScreenshot = findViewById(R.id.iv_screenshot_picture)
        background = findViewById(R.id.view_screenshot_background)
    }

    /**
     * Returning true claims every touch without passing it to the children, so touches cannot
     * reach anything beneath while this view is shown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
