/*
 * Paints a bonus icon and "+energy" text in the bottom-left corner of each tile that getTileEnergy
 * returns a value for. The selected block and tiles that pass isMaxEnergy are drawn in the
 * highlight color. Other tiles are drawn in grey only when isShowAllBon is set, and BZoneTile
 * pushes that flag in. needDraw only checks that the bean has blocks, so the per-tile choice is
 * made in drawContent.
 */
package com.rallenia.obteto.local.googleMap.bZone

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean

/**
 * b zone  能量
 */
class BZoneEnergyProvider : BaseContentProvider<MapBlockBean>() {

    private var textPaint: Paint = Paint().apply {
        color = getColorRes(R.color.content_5_p20)
        style = Paint.Style.FILL
        textSize = getDpToPx(11f) * scale
        typeface = Typeface.DEFAULT_BOLD
    }
    private val bgRect by lazy { Rect() }
    private val targetRect by lazy { Rect() }
    private val bgWidth = (getDpToPx(12f) * scale).toInt()
    private val leftMargin = getDpToPx(8f) * scale

    private fun drawBon(canvas: Canvas, energy: Int,isHighlight:Boolean) {
        // The paint is shared by every tile, so its color is set again on each call.
        textPaint.color = if(isHighlight) getColorRes(R.color.color_9e5ae6) else getColorRes(R.color.color_9d9d9d)
        val icon =
            BitmapFactory.decodeResource(MainApp.instance.resources, R.drawable.icon_b_zone_bon)

        bgRect.set(0, 0, bgWidth, bgWidth)
        targetRect.set(0, 0, icon.width, icon.height)
        // The origin moves leftMargin in from the left edge and 22 dp (scaled) up from the bottom
        // of the cell, so the icon and text below are placed relative to that corner.
        canvas.translate(leftMargin, perWidth - getDpToPx(22f) * scale)
        canvas.drawBitmap(icon, targetRect, bgRect, null)

        val fontMetrics = textPaint.fontMetrics
        // Gives a baseline that roughly centers the text on the 12 dp icon: 6 dp is half the icon
        // side, and half the font's top-to-bottom span minus the descent shifts the glyphs down to
        // that line.
        val baseY =
            getDpToPx(6f) * scale + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent
        canvas.drawText(
            "+$energy",
            getDpToPx(14f) * scale,
            baseY,
            textPaint
        )
    }

    override fun drawContent(canvas: Canvas, x: Int, y: Int, zoom: Int) {
        data?.getTileEnergy(x, y, zoom)?.let {e->
            if(initSelectedBlock?.x?.toInt() == x && initSelectedBlock?.y?.toInt() == y){
                drawBon(canvas,e,true)
            }else{
                if(data?.isMaxEnergy(x,y,zoom,initSelectedLatLng).orFalse()){
                    drawBon(canvas,e,true)
                }else{
                    if(isShowAllBon){
                        drawBon(canvas,e,false)
                    }
                }
            }
        }
    }

    override fun needDraw(x: Int, y: Int, zoom: Int): Boolean {
        if(data?.blocks.isNullOrEmpty())
            return false
        return true
    }


}
