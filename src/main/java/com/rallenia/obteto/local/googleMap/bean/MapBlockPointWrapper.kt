/*
 * Ranks energy blocks for a descending sort. A tile that contains the target position wins
 * outright, then higher predictPoints, then the tile whose center is nearer the target. Comparing
 * also decodes both quad keys and writes x, y and z onto both points.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate
import com.rallenia.obteto.local.googleMap.util.quadKeyToTile
import com.rallenia.obteto.local.googleMap.util.tileCenterToLatLng

class MapBlockPointWrapper(
    val quadKey: String,
    val point: MapBlockPoint,
    private val targetLatLng: LatLng?,
    private val zoom: Int
) : Comparable<MapBlockPointWrapper> {
    override operator fun compareTo(other: MapBlockPointWrapper): Int {
        // 首先比较 predictPoints
        val energyComparison = point.predictPoints - other.point.predictPoints
        try {
            val thisTile = quadKeyToTile(quadKey)
            val otherTile = quadKeyToTile(other.quadKey)
            val (x1, y1, z1) = thisTile
            val (x2, y2, z2) = otherTile
            point.x = x1
            point.y = y1
            point.z = z1
            other.point.x = x2
            other.point.y = y2
            other.point.z = z2
            // 如果参数为空，则直接返回
            if (targetLatLng == null) {
                return energyComparison
            }
            val tileCoordinate = getTileCoordinate(targetLatLng, zoom)
            // 拿瓦片级别去处理
            if (tileCoordinate.x.toInt() == x1 && tileCoordinate.y.toInt() == y1) {
                return 1
            }
            if (tileCoordinate.x.toInt() == x2 && tileCoordinate.y.toInt() == y2) {
                return -1
            }
            if (energyComparison != 0) {
                return energyComparison
            }
            // 然后比较与目标经纬度的精确距离，距离越近越大
            val distanceToThis = SphericalUtil.computeDistanceBetween(tileCenterToLatLng(thisTile), targetLatLng)
            val distanceToOther = SphericalUtil.computeDistanceBetween(tileCenterToLatLng(otherTile), targetLatLng)
            // Distances are in meters. The nearer center returns 1, so it sorts first in
            // descending order.
            return if (distanceToThis == distanceToOther) 0 else if (distanceToThis > distanceToOther) -1 else 1
        } catch (e: Exception) {
            // Any exception from decoding or distance work falls back to comparing energy alone.
            return energyComparison
        }
    }
}
