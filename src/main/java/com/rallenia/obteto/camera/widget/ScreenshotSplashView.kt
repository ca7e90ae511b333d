/*
 * Shows a full-screen overlay that plays a screenshot animation and swallows every touch while it
 * is attached. The overlay is a white flash layer, a background layer and an image of the captured
 * bitmap. `show` first fades the flash out over 500 ms. After a 200 ms pause, it slides the
 * screenshot off to the left while the background fades. Finally the overlay is hidden and its
 * bitmap released. Each stage starts from the previous stage's end callback.
 */
package com.rallenia.obteto.camera.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.rallenia.obteto.camera.R

import kotlin.jvm.JvmOverloads

class ScreenshotSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var flash: View
    var background: View
    var ivScreenshot: ImageView

    init {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the lookups below must come after it.
        LayoutInflater.from(context).inflate(
            R.layout.layout_camera_screenshot,
            this, true
        )
        flash = findViewById(R.id.view_screenshot_splash)
        ivScreenshot = findViewById(R.id.iv_screenshot_picture)
        background = findViewById(R.id.view_screenshot_background)
    }

    /**
     * 拦截Touch事件
     */
    override fun dispatchTouchEvent(event: MotionEvent?) = true

    /**
     * 显示屏闪效果
     */
    fun show(bitmap: Bitmap) {
        // 重置背景透明度
        flash.alpha = 1f
        // The flash's alpha is left at 0 by the previous run, so it must be restored here or a
        // second call would show no flash.
        background.alpha = 1f

        // 设置截屏图片
        ivScreenshot.setImageBitmap(bitmap)
        visibility = VISIBLE

        // 开始白色屏闪
        flash.startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = 500
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    // AlphaAnimation changes only how the view is drawn, not its alpha property,
                    // so the alpha is set to 0 to keep the flash invisible once the animation
                    // ends.
                    flash.alpha = 0f
                    // The slide distance uses the image width read when this runs, e.g. 1080 px
                    // moves it from 0 to -1080, fully past the left edge.
                    ivScreenshot.postDelayed({
                        // 截屏图片向左平移移出
                        ivScreenshot.startAnimation(
                            TranslateAnimation(
                                0f, -ivScreenshot.width.toFloat(),
                                0f, 0f
                            ).apply {
                                duration = 300
                                setAnimationListener(object : SimpleAnimationListener() {
                                    override fun onAnimationEnd(animation: Animation?) {
                                        // The background fade has the same 300 ms duration, so
                                        // both end together before the overlay is hidden.
                                        visibility = GONE
                                        ivScreenshot.setImageBitmap(null)
                                    }
                                })
                            })
                        // 背景渐隐
                        background.startAnimation(
                            AlphaAnimation(1f, 0f).apply {
                                duration = 300
                            })
                    }, 200)
                }
            })
        })
    }

    /**
     * It gives empty callbacks, so the listeners above override only onAnimationEnd.
     */
    open inner class SimpleAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
    }
}
