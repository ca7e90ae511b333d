/*
 * Runnable that sizes a card view to the screen width less a 24 dp margin.
 */
package com.rallenia.obteto.local.main

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rallenia.obteto.common.utils.DensityUtil

/**
 * 按屏幕宽度设置宽度，高度按 351:264 的比例计算
 */
class LayoutParamsUpdater(private var params: ViewGroup.LayoutParams, private val view: View) : Runnable   {
    override fun run() {
        // Requires LinearLayout.LayoutParams; any other type makes the cast throw.
        val lp = this.params as LinearLayout.LayoutParams
        lp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(24f)
        // Example: a 1080 px screen with dp2px(24f) = 72 gives width 1008 and height 1008 / 351 *
        // 264 ≈ 758.
        lp.height = (lp.width / 351.0 * 264).toInt()
        this.view.layoutParams = lp
    }
}
