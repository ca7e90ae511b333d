/*
 * Acts as a full-screen, touch-swallowing flash that shows a centred flash drawable over a warm
 * solid colour. `brighten` maps the face-box share of the frame to a screen-brightness factor.
 * `ScreenUtils` applies that factor to the activity, and `hide` passes -1f to it before hiding the
 * view.
 */
package com.rallenia.obteto.camera.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.rallenia.obteto.camera.R
import com.rallenia.obteto.common.utils.ScreenUtils

import kotlin.jvm.JvmOverloads

class SplashScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER
        setImageResource(R.drawable.ic_camera_splash_screen_flash)
    }

    /**
     * 计算屏幕亮度系数
     * 根据人脸框占画面的比例计算屏幕亮度：小于0.03时为1，0.03 <= [realFaceRatio] <= 0.2时线性递减，否则为0.4。
     */
    private fun calculateBrightness(realFaceRatio: Float): Float {
        // The two ends of the linear branch meet the flat branches: 0.03 gives 100/100 = 1.0, 0.2
        // gives 40/100 = 0.4, and 0.1 gives about 0.753.
        return if (realFaceRatio < 0.03f)
            1f
        else if (realFaceRatio in 0.03..0.2)
            ((-352.94116f * realFaceRatio) + 110.588234f) / 100f
        else 0.4f
    }

    /**
     * 根据人脸比例设置屏幕亮度
     */
    fun brighten(activity: Activity, @FloatRange(from = 0.0, to = 1.0) realFaceRatio: Float) {
        val brightnessValues = calculateBrightness(realFaceRatio)
        ScreenUtils.setBrightness(activity, brightnessValues)
    }

    /**
     * 拦截Touch事件
     */
    override fun dispatchTouchEvent(event: MotionEvent) = true

    /**
     * 显示屏闪效果
     */
    fun show() {
        setBackgroundColor(Color.parseColor("#fef3dd"))
        visibility = VISIBLE
    }

    fun isShow(): Boolean {
        // This returns false both after `hide` and while the view is INVISIBLE.
        return visibility == VISIBLE
    }

    fun hide(activity: Activity) {
        ScreenUtils.setBrightness(activity, -1f)
        visibility = GONE
    }
}
