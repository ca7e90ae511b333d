/*
 * Draws an energy label, an icon followed by "+N", near the bottom-left of each tile for which the
 * bean has an energy value. The tile under the centre point and any max-energy tile are drawn in
 * the highlight colour. Other tiles are drawn grey, and only while energy display is on. Once any
 * blocks exist, hasTile accepts every tile and draw decides what to paint. All sizes are
 * multiplied by getScale(), so the label scales with the tile.
 */
package com.ralvifen.local.googleMap.bZone

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.R
import unnamed.BaseTileProvider
import unnamed.DensityUtil3
import unnamed.ResourceUtil

class BZoneEnergyProvider : BaseTileProvider<MapBlockBean>() {

    private val bgRectLazy = kotlin.lazy { Rect() }
    private val bgRect : Rect get() = bgRectLazy.value
    private val targetRectLazy = kotlin.lazy { Rect() }
    private val targetRect : Rect get() = targetRectLazy.value

    private var paint : Paint = Paint()// 绘制能量值的画笔

    /**
     * Icon size and left offset are scaled once at construction; text size and vertical offsets
     * are scaled per draw.
     */
    private val iconSize = (DensityUtil3.dp2px(12f) * getScale()).toInt()
    private val iconOffset = DensityUtil3.dp2px(8f) * getScale()

    init {
        // This colour is always replaced in drawEnergy before any text is drawn.
        paint.color = ResourceUtil.getColor(R.color.color_0b0b0b_20)
        paint.style = Paint.Style.FILL
        paint.textSize = DensityUtil3.dp2px(11f).times(getScale())
        paint.typeface = Typeface.DEFAULT_BOLD
    }

    override fun draw (canvas: Canvas, x: Int, y: Int, zoom: Int) {
        val energy = getData()?.getTileEnergy(x, y, zoom)
        // A tile without an energy value is left blank.
        if(energy == null) return
        // The branches are tried in order, so the centre tile is highlighted even if it is not a
        // max-energy tile, and the grey label needs energy visibility only when neither earlier
        // case holds.
        when {
            getCenterPoint()?.x?.toInt() == x && getCenterPoint()?.y?.toInt() == y -> drawEnergy(canvas, energy,true)
            getData()?.isMaxEnergy(x, y, zoom, getCenterLatLng()).orFalse() -> drawEnergy(canvas, energy,true)
            isEnergyVisible() -> drawEnergy(canvas, energy,false)
            else -> return
        }
    }

    override fun hasTile (x: Int, y: Int, zoom: Int) : Boolean {
        // Gives true for every tile as soon as the bean has blocks, so which tiles get a label is
        // filtered in draw.
        return !(getData()?.blocks.isNullOrEmpty())
    }

    private fun drawEnergy(canvas: Canvas, energy: Int, isHighlight: Boolean) {
        paint.color = if(isHighlight) ResourceUtil.getColor(R.color.color_9e5ae6) else ResourceUtil.getColor(R.color.color_9d9d9d)
        val bitmap = BitmapFactory.decodeResource(MainApp.context.resources, R.drawable.icon_b_zone_bon)
        bgRect.set(0, 0, iconSize, iconSize)
        targetRect.set(0, 0, bitmap.width, bitmap.height)
        // Moves the origin to the icon's top-left, 22 dp (scaled) above the tile bottom; the icon
        // and the text below are positioned relative to this point.
        canvas.translate(iconOffset, getTileSize() - DensityUtil3.dp2px(22f) * getScale())
        canvas.drawBitmap(bitmap, targetRect, bgRect, null)

        val fontMetrics = paint.fontMetrics
        // Centres the text vertically on the 12 dp icon's midline at 6 dp: half the line height
        // minus the descent gives the baseline, e.g. a height of 16 and a descent of 3 put it 5 px
        // below 6 dp.
        val baseY = DensityUtil3.dp2px(6f) * getScale() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent
        // The text starts at 14 dp, which leaves a 2 dp gap after the 12 dp icon.
        canvas.drawText("+${energy}", DensityUtil3.dp2px(14f) * getScale(), baseY, paint)
    }

}
