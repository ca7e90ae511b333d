/*
 * Draws the dashed grid borders for the B zone from drawSplitContent, leaving drawContent empty.
 * Each call strokes the top and left edges of the originWidth square at a fixed 3 px. It then
 * draws a vertical and a horizontal line at perWidth with the scaled 2 px width. The stroke width
 * on the shared paint is therefore switched partway through each call.
 */
package com.rallenia.obteto.local.googleMap.bZone

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean

/**
 * b zone 边框
 */
class BZoneLineProvider : BaseContentProvider<MapBlockBean>() {

    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColorRes(R.color.content_5_p20)
        strokeWidth = 2f * scale
        style = Paint.Style.STROKE
        // Dashes 10 px long with 10 px gaps, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(10f,10f), 0f)
    }

    override fun drawContent(canvas: Canvas, x: Int, y: Int, zoom: Int) {

    }

    override fun drawSplitContent(canvas: Canvas, x: Int, y: Int, zoom: Int) {
        borderPaint.strokeWidth = 3f
        canvas.drawLine(
            0f,
            0f,
            originWidth.toFloat(),
            0f,
            borderPaint
        )
        canvas.drawLine(
            0f,
            0f,
            0f,
            originWidth.toFloat(),
            borderPaint
        )
        // Puts the scaled width back after the 3 px edges, so the inner lines and the next tile
        // start from the initial width.
        borderPaint.strokeWidth = 2f * scale
        canvas.drawLine(
            perWidth.toFloat(),
            0f,
            perWidth.toFloat(),
            originWidth.toFloat(),
            borderPaint
        )
        canvas.drawLine(
            0f,
            perWidth.toFloat(),
            originWidth.toFloat(),
            perWidth.toFloat(),
            borderPaint
        )
    }
    
}
