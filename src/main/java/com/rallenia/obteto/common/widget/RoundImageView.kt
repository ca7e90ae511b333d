/*
 * An AppCompatImageView that draws through a RoundCornerHelper built from 2dp converted to pixels.
 * The helper gets the view size, the canvas and a block that runs the normal image drawing.
 */
package com.rallenia.obteto.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.common.utils.RoundCornerHelper
import com.rallenia.obteto.common.utils.ScreenUtils

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {


    private val cornerHelper = RoundCornerHelper(ScreenUtils.dp2px(context, 2f).toFloat())

    override fun onDraw(canvas: Canvas) {
        cornerHelper.delegateDraw(width, height, canvas) {
            super.onDraw(canvas)
        }
    }
}
