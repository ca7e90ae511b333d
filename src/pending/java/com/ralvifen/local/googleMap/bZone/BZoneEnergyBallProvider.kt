/*
 * Draws an energy-ball bitmap, centred in a map tile, on the tiles where the bound MapBlockBean
 * reports maximum energy around the current centre. hasTile looks one zoom level deeper, at the
 * bean's top two energy tiles, and folds them onto their parent tiles. draw then paints only those
 * tiles for which isMaxEnergy holds.
 */
package com.ralvifen.local.googleMap.bZone

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.R
import unnamed.BaseTileProvider
import unnamed.DensityUtil3

class BZoneEnergyBallProvider : BaseTileProvider<MapBlockBean>() {

    private val bgRectLazy = kotlin.lazy { Rect() }
    private val bgRect : Rect get() = bgRectLazy.value
    private val targetRectLazy = kotlin.lazy { Rect() }
    private val targetRect : Rect get() = targetRectLazy.value

    /**
     * Ball size comes from 40 via DensityUtil3 and is computed once, when the provider is built.
     */
    private val ballWidth = DensityUtil3.dp2pxInt(40)
    private val ballHeight = DensityUtil3.dp2pxInt(40)

    override fun draw (canvas : Canvas, x: Int, y: Int, zoom: Int) {
        // orFalse turns a missing bean or a null result into false, so nothing is drawn before
        // data is set.
        val isMax = getData()?.isMaxEnergy(x, y, zoom, getCenterLatLng()).orFalse()
        if(isMax) drawBall(canvas)
    }

    override fun hasTile (x: Int, y: Int, zoom: Int) : Boolean {
        val tiles = getData()?.getMaxTwoEnergyTile(getCenterLatLng(), zoom + 1)
        // Integer halving maps a child tile at zoom+1 to its parent at this zoom, e.g. child (7,5)
        // gives parent (3,2).
        return tiles?.find { it.x / 2 == x && it.y / 2 == y } != null
    }

    private fun drawBall(canvas: Canvas) {
        val bitmap = BitmapFactory.decodeResource(MainApp.context.resources, R.drawable.icon_b_zone_energy_ball)
        // Shifts the origin so the ball is centred, e.g. a 256 px tile and a 120 px ball give an
        // offset of 68 on each axis.
        canvas.translate((getTileSize() - ballWidth) / 2f, (getTileSize() - ballHeight) / 2f)
        bgRect.set(0, 0, ballWidth, ballHeight)
        // targetRect is the source covering the whole bitmap, and bgRect is the destination, so
        // the bitmap is scaled to the ball size.
        targetRect.set(0, 0, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, targetRect, bgRect, null)
    }
}
