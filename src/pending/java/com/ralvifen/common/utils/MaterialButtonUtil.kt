/*
 * Builds MaterialButtons in a set of preset sizes: each MaterialButtonType picks a style resource,
 * which is passed both as the ContextThemeWrapper theme and as the default style resource. A
 * shared private helper then sets icon padding, zero vertical insets and a corner radius read from
 * a dimension resource. Callers reach the builder through the lazily created INSTANCE in the
 * companion object. The class keeps no fields, so that one instance can serve every call.
 */
package com.ralvifen.common.utils

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralvifen.yac.common.R
import com.google.android.material.button.MaterialButton
import kotlin.LazyThreadSafetyMode

class MaterialButtonUtil {

    companion object {
        @JvmStatic
        val INSTANCE: MaterialButtonUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MaterialButtonUtil()
        }
    }

    // 定义一个方法来设置MaterialButton的样式和border-radius
    private fun setMaterialButtonStyle(button: MaterialButton, cornerRadius: Int) {
        // Converts 4 dp to pixels for the gap between icon and text; zeroing the top and bottom
        // insets removes any vertical space the style adds around the button's background.
        button.iconPadding = DensityUtil.dp2px(4f)
        button.insetBottom = 0
        button.insetTop = 0
        // cornerRadius takes pixels, so the dimension resource passed in is resolved to a pixel
        // size before it is set.
        button.cornerRadius = button.context.resources.getDimensionPixelSize(cornerRadius)
    }

    // 根据按钮类型创建相应的按钮
    fun createMaterialButton(
        context: Context,
        type: MaterialButtonType
    ): MaterialButton {
        var button: MaterialButton =
            MaterialButton(
                ContextThemeWrapper(
                    context,
                    R.style.MButtonLittle
                ), null, R.style.MButtonLittle
            )

        when (type) {
            MaterialButtonType.LITTLE -> {
                button =
                    MaterialButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MButtonLittle
                        ), null, R.style.MButtonLittle
                    )
                setMaterialButtonStyle(button, R.dimen.button_little_border_radius)
            }

            MaterialButtonType.MIDDLE -> {
                button =
                    MaterialButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MButtonMiddle
                        ), null, R.style.MButtonMiddle
                    )
                setMaterialButtonStyle(button, R.dimen.button_middle_border_radius)
            }

            MaterialButtonType.MIDDLE_HIGH -> {
                button =
                    MaterialButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MButtonMiddleHigh
                        ), null, R.style.MButtonMiddleHigh
                    )
                setMaterialButtonStyle(button, R.dimen.button_middle_border_radius2)
            }

            MaterialButtonType.BIG -> {
                button =
                    MaterialButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MButtonBig
                        ), null, R.style.MButtonBig
                    )
                setMaterialButtonStyle(button, R.dimen.button_big_border_radius)
            }

            MaterialButtonType.BANNER -> {
                button =
                    MaterialButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MButtonBanner
                        ), null, R.style.MButtonBanner
                    )
                // BANNER alone gets layout params: it fills the parent's width and wraps its
                // content's height, typed as LinearLayout params.
                button.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setMaterialButtonStyle(button, R.dimen.button_banner_border_radius)
            }

            MaterialButtonType.SPECIAL -> {
                button =
                    MaterialButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MButtonSpecial
                        ), null, R.style.MButtonSpecial
                    )
                setMaterialButtonStyle(button, R.dimen.button_special_border_radius)
                // Set after setMaterialButtonStyle, so this padding replaces the helper's 4 dp
                // value; it is read from the caller's context, not from the themed wrapper.
                button.iconPadding =
                    context.resources.getDimensionPixelSize(R.dimen.button_special_icon_padding)
                button.iconSize =
                    context.resources.getDimensionPixelSize(R.dimen.button_special_icon_size)
            }
        }
        return button
    }
}
