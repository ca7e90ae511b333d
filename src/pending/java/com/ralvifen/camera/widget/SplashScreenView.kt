/*
 * Shows a flash image on a warm background and controls the activity's screen brightness through
 * ScreenUtils. applyBrightness turns a progress value into a brightness level, and
 * restoreBrightnessAndHide hands brightness back to the system default and hides the view.
 */
package com.ralvifen.camera.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import com.ralvifen.camera.R
import com.ralvifen.common.utils.ScreenUtils

class SplashScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER
        setImageResource(R.drawable.ic_camera_splash_screen_flash)
    }

    fun applyBrightness(activity: Activity, progress: Float) {
        val sysBrightness = mapBrightness(progress)
        ScreenUtils.setBrightness(activity, sysBrightness)
    }

    fun restoreBrightnessAndHide(activity: Activity) {
        ScreenUtils.setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
        setVisibility(GONE)
    }

    fun isVisibleFlag(): Boolean {
        return visibility == VISIBLE
    }

    fun show() {
        setBackgroundColor(Color.parseColor("#fef3dd"))
        visibility = VISIBLE
    }

    // Brightness falls linearly from 1.0 to 0.4 between 0.03 and 0.2
    private fun mapBrightness(progress: Float): Float {
        return when {
            progress < 0.03f -> 1f
            // At 0.1 the line gives (-35.29 + 110.59) / 100, about 0.75; it gives 1.0 at 0.03 and
            // 0.4 at 0.2, so it meets the outer branches without a jump.
            progress.toDouble() in 0.03..0.2 -> (progress * -352.94116f + 110.588234f) / 100f
            else -> 0.4f
        }
    }

    /**
     * Consumes every touch, so nothing beneath responds and the view's own touch handling never
     * runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = true
}
