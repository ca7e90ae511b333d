/*
 * Renders map tiles for a TileProvider. Each requested tile starts as a copy of a blank bitmap,
 * drawSplitContent draws the four child tiles of the next zoom level into its quadrants, and the
 * result is encoded as PNG. Subclasses supply drawContent and may override needDraw to skip tiles.
 * The selection fields and data are set through setSelected and setProviderData for subclasses to
 * read while drawing.
 */
package com.rallenia.obteto.local.googleMap.bZone

import android.graphics.Bitmap
import android.graphics.Canvas

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.google.maps.android.geometry.Point
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate

import java.io.ByteArrayOutputStream

abstract class BaseContentProvider<T> : TileProvider {

    val originWidth = getDpToPx(256)
    /**
     * Quadrant offset for the child tiles: for a tile at (3, 5, zoom 10), child (7, 11, zoom 11)
     * is drawn at offset (perWidth, perWidth).
     */
    val perWidth = originWidth / 2
    val scale = 0.7619048f

    var initSelectedLatLng: LatLng? = null
    var initSelectedBlock: Point? = null
    var selectedLatLng: LatLng? = null
    var selectedBlock: Point? = null
    var isShowAllBon: Boolean = false
    var data: T? = null

    private val borderTile = Bitmap.createBitmap(originWidth, originWidth, Bitmap.Config.ARGB_8888)

    open fun getPriority() = 0

    abstract fun drawContent(canvas: Canvas, x: Int, y: Int, zoom: Int)

    /**
     * Locks on this provider so only one tile is drawn at a time, since getTile may be called from
     * several threads.
     */
    @Synchronized
    open fun drawSplitContent(canvas: Canvas, x: Int, y: Int, zoom: Int) {
        // 将下一级缩放的四个子瓦片分别绘制到当前瓦片的四个象限
        canvas.save()
        canvas.translate(0f, 0f)
        drawContent(canvas,  x * 2,      y * 2,     zoom + 1)
        canvas.restore()
        canvas.save()
        canvas.translate(perWidth.toFloat(), 0f)
        drawContent(canvas,  x * 2 + 1,  y * 2,     zoom + 1)
        canvas.restore()

        canvas.save()
        canvas.translate(0f, perWidth.toFloat())
        drawContent(canvas,  x * 2,      y * 2 + 1, zoom + 1)
        canvas.restore()
        canvas.save()
        canvas.translate(perWidth.toFloat(), perWidth.toFloat())
        drawContent(canvas,  x * 2 + 1,  y * 2 + 1, zoom + 1)
        canvas.restore()
    }

   open fun setProviderData(data: T?){
       this.data = data
    }

    open fun setSelected(latlng: LatLng?, zoom: Int) {
        if (latlng == null) {
            return
        }
        selectedLatLng = latlng
        selectedBlock = getTileCoordinate(latlng, zoom)

        // Only the first non-null selection is kept as the initial one; later calls change just
        // selectedLatLng and selectedBlock.
        if (initSelectedLatLng == null){
            initSelectedLatLng = selectedLatLng
            initSelectedBlock = selectedBlock
        }
    }

    open fun needDraw(x: Int, y: Int, zoom: Int) : Boolean{
        return true
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        if (!needDraw(x, y, zoom)) return TileProvider.NO_TILE

        // A mutable copy is needed because a Canvas can only draw into mutable bitmaps; a failed
        // copy yields no tile.
        val bitmap = copyBorderTile()  ?: return TileProvider.NO_TILE
        // 将传入的bitmap 覆写到画布上
        val canvas = Canvas(bitmap)
        drawSplitContent(canvas, x, y, zoom)

        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
            return Tile(originWidth, originWidth, stream.toByteArray())
        }
    }

    fun copyBorderTile(): Bitmap? = synchronized(borderTile) {
        borderTile.copy(Bitmap.Config.ARGB_8888, true)
    }
}
