/*
 * Converts between latitude/longitude, a unit-square Mercator world space, tile indices and
 * quadkey strings, and wraps MapWrapper calls for camera moves, tile overlays, styles and screen
 * distances. Encoding runs getTileCoordinate then getQuadKey. Decoding runs quadKeyToTile then
 * tileCenterToLatLng through getTileLat and getTileLon. All projection work shares one
 * SphericalMercatorProjection of world width 1.0, so world x and y fall in 0..1. The receiver-form
 * wrappers at the end delegate to the top-level functions and need @JvmName, since each would
 * otherwise compile to the same static JVM signature.
 */
package com.rallenia.obteto.local.googleMap.util

import android.graphics.Rect
import android.location.Location
import androidx.annotation.RawRes
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.geometry.Point
import com.google.maps.android.projection.SphericalMercatorProjection
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.map.AModelMap
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * 根据LatLng -> 四叉树key
 *
 * @param latLng 需要计算的经纬度
 * @param z 地图缩放值
 */
fun getQuadKey(latLng: LatLng, z: Int): String {
    // World coordinates in 0..1 are scaled by 2^z and floored to give the tile column and row,
    // which are then bit-interleaved into the key.
    val tileCoordinate = getTileCoordinate(latLng, z)
    return getQuadKey(tileCoordinate.x.toInt(), tileCoordinate.y.toInt(), z)
}

/**
 * Marker 显示控制
 */
fun Marker?.makeGone() {
    this?.isVisible = false
}

fun Marker?.makeVisible() {
    this?.isVisible = true
}

/**
 * 移动相机到指定位置
 */

// 仅调整缩放
fun MapWrapper.moveCamera(zoomPreference: Float) {
    moveCamera(CameraUpdateFactory.zoomTo(zoomPreference))
}

// 使用 location
fun MapWrapper.moveCamera(location: Location, zoomPreference: Float) {
    moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            zoomPreference
        )
    )
}

// 使用经纬度
fun MapWrapper.moveCamera(latitude: Double, longitude: Double, zoomPreference: Float) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomPreference))
}

// 使用 latLng
fun MapWrapper.moveCamera(latLng: LatLng, zoomPreference: Float) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomPreference))
}

/**
 * 平滑移动相机到指定位置
 */
fun MapWrapper.moveCameraSmooth(location: Location, zoomPreference: Float) {
    // Same target and zoom as moveCamera, but the map animates there instead of jumping.
    animateCamera(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            zoomPreference
        )
    )
}

fun MapWrapper.moveCameraSmooth(latLng: LatLng, zoomPreference: Float) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomPreference))
}

fun MapWrapper.moveCameraSmooth(lat: Double, lon: Double, zoomPreference: Float) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoomPreference))
}

/**
 * 添加拓展 TileOverlay
 */
fun MapWrapper.addTileOverlay(option: TileOverlayOptions.() -> Unit): TileOverlay? {
    // The caller's lambda configures fresh options, and whatever addTileOverlay returns, null
    // included, is passed through.
    val tileOverlayOptions = TileOverlayOptions()
    tileOverlayOptions.option()
    return addTileOverlay(tileOverlayOptions)
}

/**
 * TileOverlay 显示控制
 */

fun TileOverlay?.makeVisible() {
    this?.isVisible = true
}

fun TileOverlay?.makeGone() {
    this?.isVisible = false
}

/**
 * 四叉树编码：由TileX，Y和Z可以计算出QuadKey，用于在线地图的建设
 */
fun getQuadKey(x: Int, y: Int, z: Int): String {
    val quadKey = StringBuilder()
    // Walks bits from high to low, so the key has exactly z digits, each 1 for an x bit plus 2 for
    // a y bit. With z=2, x=3, y=1 the high bit gives 1 and the low bit gives 1+2=3, so the key is
    // "13". z=0 gives an empty string.
    for (i in z - 1 downTo 0) {
        var digit = 0
        val mask = 1 shl i
        if (x and mask != 0) digit++
        if (y and mask != 0) digit += 2
        quadKey.append(digit)
    }
    return quadKey.toString()
}

fun quadKeyToTile(quadKey: String): Triple<Int, Int, Int> {
    var tileX = 0
    var tileY = 0

    val length = quadKey.length
    // Reverses getQuadKey, with the first character setting the highest bit: "13" gives x=3, y=1,
    // zoom 2. An empty key yields (0, 0, 0). Digits above 3 match no branch and set no bit, while
    // non-digit characters make digitToInt throw.
    for (i in length downTo 1) {
        val mask = 1 shl (i - 1)
        when (quadKey[length - i].digitToInt()) {
            0 -> {}
            1 -> tileX = tileX or mask
            2 -> tileY = tileY or mask
            3 -> {
                tileX = tileX or mask
                tileY = tileY or mask
            }
        }
    }

    return Triple(tileX, tileY, length)
}

private const val sizeTile = 1.0 // TiledOverlay 瓦片大小

private val sphericalProjection = SphericalMercatorProjection(1.0)

/**
 * 经纬度 -> 瓦片坐标
 */
fun getTileCoordinate(latLng: LatLng, zoom: Int): Point {
    val worldCoordinate = sphericalProjection.toPoint(latLng)
    // 1 shl zoom is 2^zoom, the tile count per row and column; dividing by sizeTile 1.0 leaves the
    // product unchanged.
    val size = 1 shl zoom
    return Point(
        floor((worldCoordinate.x * size) / sizeTile),
        floor((worldCoordinate.y * size) / sizeTile)
    )
}

/**
 * 由瓦片 Y 和缩放值计算瓦片上边界的纬度
 */
fun getTileLat(y: Int, z: Int): Double {
    // Inverse Mercator of the tile's top edge. y=0 maps to the northern limit, and at z=1 y=1
    // gives atan(sinh(0))=0, the equator; larger y runs south.
    return Math.atan(
        sinh(
            Math.PI - (2.0 * Math.PI * y) / 2.0.pow(z)
        )
    ) * (180.0 / Math.PI)
}

fun getTileLon(x: Int, z: Int): Double {
    // Each of the 2^z columns spans 360/2^z degrees starting at -180, so at z=1 x=1 gives 0.
    return 360.0 / 2.0.pow(z) * x - 180.0
}

/**
 * 经纬度 -> 墨卡托世界坐标（0 -> 1）
 */
fun getWoldCoordinate(latLng: LatLng): Point {
    return sphericalProjection.toPoint(latLng)
}

/**
 * 按缩放值把像素数换算为地面距离（米）
 */
fun pxToDistance(px: Int, zoom: Float): Double {
    // Ground distance per pixel halves with each zoom step, because the pixel width of the world
    // doubles; the result scales linearly with px.
    return px * (4.003023014070891E7 / (256 * 2.0.pow(zoom.toDouble())))
}

// mercator projection
fun pointToLatLng(point: Point): LatLng {
    return sphericalProjection.toLatLng(point)
}


fun calculateDistanceKm(from: LatLng, toLatLng: LatLng, format: String = "%.1f"): String {
    // Meters are divided by 1000 and formatted, so with the default pattern 1234 m gives "1.2".
    // String.format uses the default locale, so the decimal separator follows the device.
    return String.format(format, SphericalUtil.computeDistanceBetween(from, toLatLng) / 1000)
}

/**
 * 地图上两个点的像素距离，随着缩放等级增加而增加；
 * 按目标缩放值换算屏幕偏移量，得到偏移后的 LatLng
 */
fun MapWrapper.calculateLatLngWithZoom(
    location: Location,
    offsetX: Int,
    offsetY: Int,
    targetZoom: Float
): LatLng {
    // The offset is given in pixels at targetZoom and scaled by 2^(current − target) into current
    // screen pixels before projecting back. At zoom 10 with target 12, an offset of 100 becomes 25
    // pixels. The result depends on the camera at call time.
    val projection = projection
    val currentPixel = projection.toScreenLocation(LatLng(location.latitude, location.longitude))
    val zoomPower = cameraPosition.zoom - targetZoom
    val pixelOffsetX = (offsetX * 2.0.pow(zoomPower.toDouble())).toInt()
    val pixelOffsetY = (offsetY * 2.0.pow(zoomPower.toDouble())).toInt()
    currentPixel.x = currentPixel.x + pixelOffsetX
    currentPixel.y = currentPixel.y + pixelOffsetY
    return projection.fromScreenLocation(currentPixel)
}

fun MapWrapper.calculateScreenPixelDistance(latLng1: LatLng, latLng2: LatLng): Float {
    val projection = projection
    val point1 = projection.toScreenLocation(latLng1)
    val point2 = projection.toScreenLocation(latLng2)
    val deltaX = point2.x - point1.x
    val deltaY = point2.y - point1.y
    return sqrt((deltaX * deltaX + deltaY * deltaY).toFloat())
}

/**
 * 计算两个位置在屏幕上的距离
 */
fun MapWrapper.calculatePixelDistance(point1: LatLng, point2: LatLng): Double {
    val projection = projection
    val screenPoint1 = projection.toScreenLocation(point1)
    val screenPoint2 = projection.toScreenLocation(point2)

    val deltaX = screenPoint2.x - screenPoint1.x
    val deltaY = screenPoint2.y - screenPoint1.y

    // Deltas are widened to Double before squaring; calculateScreenPixelDistance gives the same
    // measure as a Float.
    return sqrt(deltaX.toDouble().pow(2) + deltaY.toDouble().pow(2))
}

/**
 * 封装 flow collect 函数
 *
 * @param t Flow
 * @param action 具体事件
 */
fun <D, T : MutableSharedFlow<D>> AModelMap<*>.collectMutableFlow(t: T, action: suspend (D) -> Unit) {
    // Collection lasts as long as the lifecycle scope. collectLatest cancels a still-running
    // action when a newer value arrives, so only the latest value's action is sure to finish.
    lifecycle.getLifecycleScope().launch {
        t.asSharedFlow().collectLatest(action)
    }
}

fun newLatLng(latitude: Double, longitude: Double): CameraUpdate {
    return CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
}

fun newZoomLatLng(latitude: Double, longitude: Double, zoomPreference: Float): CameraUpdate {
    return CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomPreference)
}

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * 判断点是否在矩形当中
 */
fun isPointInRect(point: android.graphics.Point, rect: Rect): Boolean {
    // All four edges are inclusive, unlike Rect.contains, which excludes the right and bottom
    // edges.
    return rect.left <= point.x && point.x <= rect.right && rect.top <= point.y && point.y <= rect.bottom
}

fun tileCenterToLatLng(tile: Triple<Int, Int, Int>): LatLng {
    // Averages the tile's top-left and bottom-right corners. At z=1, tile (1, 0) spans longitudes
    // 0..180 and latitudes from the equator to the northern limit, giving longitude 90.
    val latLng1 = LatLng(getTileLat(tile.second, tile.third), getTileLon(tile.first, tile.third))
    val latLng2 =
        LatLng(getTileLat(tile.second + 1, tile.third), getTileLon(tile.first + 1, tile.third))
    return LatLng((latLng1.latitude + latLng2.latitude) / 2, (latLng1.longitude + latLng2.longitude) / 2)
}

fun timestampConvert(timestamp: Long?): String {
    // null gives an empty string. Otherwise the date uses the device's default zone, so one
    // timestamp can show different days in different zones.
    if (timestamp == null) return ""
    val instant = Instant.ofEpochMilli(timestamp)
    val localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
    return localDateTime.format(formatter)
}

/**
 * Google map style
 */

fun MapWrapper.setMapStyle(@RawRes rawRes: Int) {
    setMapStyle(MapStyleOptions.loadRawResourceStyle(MainApp.instance, rawRes))
}

// Receiver forms of the helpers above, as the map code calls them.
@JvmName("tileCoordinateOf")
fun LatLng.getTileCoordinate(zoom: Int): Point = getTileCoordinate(this, zoom)

@JvmName("tileLatOf")
fun Int.getTileLat(z: Int): Double = getTileLat(this, z)

@JvmName("tileLonOf")
fun Int.getTileLon(z: Int): Double = getTileLon(this, z)

@JvmName("timestampConvertOf")
fun Long?.timestampConvert(): String = timestampConvert(this)

@JvmName("quadKeyToTileOf")
fun String.quadKeyToTile(): Triple<Int, Int, Int> = quadKeyToTile(this)

@JvmName("tileCenterToLatLngOf")
fun Triple<Int, Int, Int>.tileCenterToLatLng(): LatLng = tileCenterToLatLng(this)
