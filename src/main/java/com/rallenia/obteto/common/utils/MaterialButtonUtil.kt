/*
 * Builds a MaterialButton for each MaterialButtonType by pairing a style resource with a
 * corner-radius dimension. createMaterialButton picks the style and creates the button under a
 * context themed with it. It then hands the button to setMaterialButtonStyle, which applies a 4dp
 * icon padding, zero top and bottom insets and the radius in pixels. Extras for a given type run
 * inside the same apply block, after this shared setup. One shared instance is exposed through
 * INSTANCE.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.yac.common.R

class MaterialButtonUtil {

    companion object {
        @JvmStatic
        val INSTANCE: MaterialButtonUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MaterialButtonUtil()
        }
    }

    /**
     * 创建指定样式的MaterialButton
     */
    fun createMaterialButton(context: Context, type: MaterialButtonType): MaterialButton {

        val commonButton = MaterialButton(ContextThemeWrapper(context, R.style.MButtonLittle), null, R.style.MButtonLittle)
        val button = when (type) {
            MaterialButtonType.LITTLE -> {
                // The style id is used both as the theme overlay for the wrapped context and as
                // the constructor's third argument.
                MaterialButton(ContextThemeWrapper(context, R.style.MButtonLittle), null, R.style.MButtonLittle).apply {
                    setMaterialButtonStyle(this, R.dimen.button_little_border_radius)
                }
            }
            MaterialButtonType.SPECIAL -> {
                MaterialButton(ContextThemeWrapper(context, R.style.MButtonSpecial), null, R.style.MButtonSpecial).apply {
                    setMaterialButtonStyle(this, R.dimen.button_special_border_radius)
                    // Set after the shared helper, which assigns 4dp padding; with the calls
                    // reversed, the helper would overwrite this special padding.
                    iconPadding = context.resources.getDimensionPixelSize(R.dimen.button_special_icon_padding)
                    iconSize = context.resources.getDimensionPixelSize(R.dimen.button_special_icon_size)
                }
            }
            MaterialButtonType.MIDDLE -> {
                MaterialButton(ContextThemeWrapper(context, R.style.MButtonMiddle), null, R.style.MButtonMiddle).apply {
                    setMaterialButtonStyle(this, R.dimen.button_middle_border_radius)
                }
            }
            MaterialButtonType.MIDDLE_HIGH -> {
                MaterialButton(ContextThemeWrapper(context, R.style.MButtonMiddleHigh), null, R.style.MButtonMiddleHigh).apply {
                    // Uses the MiddleHigh style but takes its radius from
                    // button_middle_border_radius2 rather than the MIDDLE radius.
                    setMaterialButtonStyle(this, R.dimen.button_middle_border_radius2)
                }
            }
            MaterialButtonType.BIG -> {
                MaterialButton(ContextThemeWrapper(context, R.style.MButtonBig), null, R.style.MButtonBig).apply {
                    setMaterialButtonStyle(this, R.dimen.button_big_border_radius)
                }
            }
            MaterialButtonType.BANNER -> {
                MaterialButton(ContextThemeWrapper(context, R.style.MButtonBanner), null, R.style.MButtonBanner).apply {
                    // These are LinearLayout params that fill the parent's width at content
                    // height, so they fit a LinearLayout parent.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setMaterialButtonStyle(this, R.dimen.button_banner_border_radius)
                }
            }
        }
        return button;
    }

    /**
     * 设置MaterialButton默认的样式
     */
    private fun setMaterialButtonStyle(button: MaterialButton, resId: Int) {
        button.apply {
            iconPadding = DensityUtil.dp2px(4f)
            // Zeroing the vertical insets lets the button's background fill its whole height.
            insetBottom = 0
            insetTop = 0
            // getDimensionPixelSize turns the dimension resource into whole pixels for
            // cornerRadius.
            cornerRadius = button.context.resources.getDimensionPixelSize(resId)
        }
    }
}
