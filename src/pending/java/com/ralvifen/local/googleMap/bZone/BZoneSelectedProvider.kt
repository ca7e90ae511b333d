/*
 * Paints a full-tile highlight bitmap over the single map tile that contains the current centre.
 * hasTile works out that tile from getCenterLatLng at the requested zoom. draw compares against
 * getCenterPoint, so a tile is painted only when both agree. Nothing is shown while the bean has
 * no blocks or no centre is set.
 */
package com.ralvifen.local.googleMap.bZone

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.R
import unnamed.BaseTileProvider
import unnamed.BlockKeyUtils
import unnamed.DensityUtil3
import unnamed.ResourceUtil

class BZoneSelectedProvider : BaseTileProvider<MapBlockBean>() {

    private val bgRectLazy = kotlin.lazy { Rect() }
    private val bgRect : Rect get() = bgRectLazy.value
    private val targetRectLazy = kotlin.lazy { Rect() }
    private val targetRect : Rect get() = targetRectLazy.value

    private var paint : Paint = Paint()
    init {
        paint.color = ResourceUtil.getColor(R.color.color_0b0b0b_20)
        paint.style = Paint.Style.FILL
        paint.textSize = DensityUtil3.dp2px(11f)
        paint.typeface = Typeface.DEFAULT_BOLD
    }

    override fun draw (canvas: Canvas, x: Int, y: Int, zoom: Int) {
        when {
            // Tiles other than the centre tile are returned without being drawn.
            getCenterPoint()?.x?.toInt() == x && getCenterPoint()?.y?.toInt() == y -> drawHighlight(canvas)
        }
    }

    override fun hasTile (x: Int, y: Int, zoom: Int) : Boolean {
        // Without blocks there is no selection to show, even if a centre is known.
        if(getData()?.blocks.isNullOrEmpty()) return false
        val latlng = getCenterLatLng() ?: return false
        val point = BlockKeyUtils.latLngToPoint(latlng, zoom)
        // The Point's coordinates are truncated to ints, so any position inside the tile matches
        // it.
        return point.x.toInt() == x && point.y.toInt() == y
    }

    private fun drawHighlight(canvas: Canvas) {
        val bitmap = BitmapFactory.decodeResource(MainApp.context.resources, R.drawable.icon_b_zone_block_light)
        // The destination covers the whole tile, so the bitmap is stretched to the tile size
        // regardless of its own dimensions.
        bgRect.set(0, 0, getTileSize(), getTileSize())
        targetRect.set(0, 0, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, targetRect, bgRect, null)
    }
}
