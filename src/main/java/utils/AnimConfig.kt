/*
 * Holds the idle and loading background drawables plus an animation resource id.
 */
package utils

import android.graphics.drawable.Drawable

class AnimConfig(val normalDrawable: Drawable, // 常态动画中的背景图
                  val loadingDrawable: Drawable, // loading动画中的背景图
                  val animationRes: Int) {

}
