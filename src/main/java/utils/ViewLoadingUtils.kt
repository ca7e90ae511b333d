/*
 * Swaps an ImageView to a spinning loading drawable and back, keeping the original drawable in the
 * view's tag between startLoading and stopLoading.
 */
package utils

import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.rallenia.obteto.R

/**
 * 视图加载动画辅助类
 */
object ViewLoadingUtils {

    fun startLoading(image: ImageView, loadingDrawable: Drawable) {
        // 清除旧状态
        image.clearAnimation()
        // Only the first start records the config, so a repeated start keeps the original normal
        // drawable and ignores the new loadingDrawable argument.
        if (image.tag == null || image.tag !is AnimConfig) {
            image.tag = AnimConfig(
                normalDrawable = image.drawable,
                loadingDrawable = loadingDrawable,
                animationRes = R.anim.anim_pin_loading
            )
        }

        // 启动新加载
        val config = image.tag as AnimConfig
        image.setImageDrawable(config.loadingDrawable)
        val animation = AnimationUtils.loadAnimation(image.context, config.animationRes).apply {
            interpolator = LinearInterpolator()
        }
        image.startAnimation(animation)
        // The view is disabled while loading so it does not react to clicks until stopLoading
        // enables it again.
        image.isEnabled = false
    }

    fun stopLoading(image: ImageView) {
        // Nothing changes if startLoading never tagged this view; clearing the tag lets the next
        // start capture the current drawable again.
        val config = image.tag as? AnimConfig ?: return
        image.clearAnimation()
        image.setImageDrawable(config.normalDrawable)
        image.tag = null
        image.isEnabled = true
    }
}
