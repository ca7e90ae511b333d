/*
 * Stretches a highlight bitmap over the cell of the selected block. needDraw accepts a tile only
 * when the bean has blocks and the tile that getTileCoordinate computes from initSelectedLatLng at
 * the requested zoom equals x and y. drawContent then compares the tile with initSelectedBlock,
 * whose coordinates are truncated to Int.
 */
package com.rallenia.obteto.local.googleMap.bZone

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate

class BZoneSelectedProvider : BaseContentProvider<MapBlockBean>() {

    private var textPaint:Paint  = Paint().apply {
        color = getColorRes(R.color.content_5_p20)
        style = Paint.Style.FILL
        textSize = getDpToPx(11f).toFloat()
        typeface = Typeface.DEFAULT_BOLD
    }
    private val bgRect by lazy { Rect() }
    private val targetRect by lazy { Rect() }

    private fun drawSelectedBlock(canvas: Canvas){
        val icon =
            BitmapFactory.decodeResource(MainApp.instance.resources, R.drawable.icon_b_zone_block_light)
        // The destination covers the whole perWidth square, so the bitmap is scaled to fill it
        // whatever its own size.
        bgRect.set(0, 0, perWidth, perWidth)
        targetRect.set(0, 0, icon.width, icon.height)
        canvas.drawBitmap(icon, targetRect, bgRect, null)
    }

    override fun drawContent(canvas: Canvas, x: Int, y: Int, zoom: Int) {
        if(initSelectedBlock?.x?.toInt() == x && initSelectedBlock?.y?.toInt() == y)
            drawSelectedBlock(canvas)
    }

    override fun needDraw(x: Int, y: Int, zoom: Int): Boolean {
        if(data?.blocks.isNullOrEmpty())
            return false
        val coordinate = initSelectedLatLng?.run{
            getTileCoordinate(this,zoom)
        }?:return false
        if(coordinate.x.toInt() == x && coordinate.y.toInt() == y)
            return true
        return false
    }


}
