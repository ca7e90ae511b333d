/*
 * An AppCompatImageView whose onDraw hands its width, height and canvas to a RoundCornerHelper,
 * passing the normal image drawing as a lambda to run.
 */
package com.ralvifen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.ralvifen.common.utils.RoundCornerHelper
import com.ralvifen.common.utils.ScreenUtils

import kotlin.jvm.JvmOverloads

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context,attrs,defStyleAttr){

    /**
     * Created once per view from ScreenUtils.dp2px(context, 2f), and public, so callers can reach
     * it.
     */
    val cornerHelper = RoundCornerHelper(ScreenUtils.dp2px(context, 2f))

    override fun onDraw(canvas: Canvas) {
        cornerHelper.delegateDraw(width, height, canvas){
            super.onDraw(canvas)
        }
    }

}
