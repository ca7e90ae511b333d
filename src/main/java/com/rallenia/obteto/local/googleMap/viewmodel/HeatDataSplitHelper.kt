/*
 * Densifies heat map data by replacing each weighted point with points spread over the map tile
 * around it. At each level, the point's tile corners are found and each corner is averaged with
 * the point. Each midpoint is then split again at the next level, until the target level is
 * reached. The result is a new HeatMapBean that keeps the source radius and quadKey.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.googleMap.bean.HeatMapBean
import com.rallenia.obteto.local.googleMap.bean.LocationWeightBean
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate
import com.rallenia.obteto.local.googleMap.util.getTileLat
import com.rallenia.obteto.local.googleMap.util.getTileLon

class HeatDataSplitHelper {

    private val zoomDefaultLevelDiff = 4
    private val zoomTargetSplitDiff = 6
    private fun getMiddleCoordinate(
        firstLng: LocationWeightBean,
        second: LocationWeightBean
    ): LocationWeightBean {
        // All fields other than lat and lon are copied from the first argument.
        val newWeight = firstLng.copy()
        newWeight.lat = (firstLng.lat.orDefault() + second.lat.orDefault()) / 2
        newWeight.lon = (firstLng.lon.orDefault() + second.lon.orDefault()) / 2
        return newWeight
    }

    private fun pointInTile(
        point: LocationWeightBean,
        level: Int
    ): List<LocationWeightBean> {
        // Truncating the tile x and y picks the tile containing the point, so the four results are
        // that tile's corners.
        val tileCoordinate = point.toLatLng().getTileCoordinate(level)
        val xTile = tileCoordinate.x.toInt()
        val yTile = tileCoordinate.y.toInt()
        return listOf(
            point.copy().apply {
                lat = (yTile + 1).getTileLat(level)
                lon = (xTile).getTileLon(level)
            },

            point.copy().apply {
                lat = (yTile + 1).getTileLat(level)
                lon = (xTile + 1).getTileLon(level)
            },

            point.copy().apply {
                lat = yTile.getTileLat(level)
                lon = xTile.getTileLon(level)
            },

            point.copy().apply {
                lat = (yTile).getTileLat(level)
                lon = (xTile + 1).getTileLon(level)
            }

        )


    }

    private fun splitPoint(
        point: LocationWeightBean,
        fromLevel: Int,
        toLevel: Int
    ): List<LocationWeightBean> {
        // Each level of recursion quadruples the count, so splitting from zoom+4 to zoom+6 turns
        // one point into 4 × 4 = 16.
        if (fromLevel >= toLevel) {
            return listOf(point)
        }
        val result= arrayListOf<LocationWeightBean>()
        //四个点计算出内部的四个点
        pointInTile(point, fromLevel).forEach {
            result.addAll(splitPoint(getMiddleCoordinate(it, point), fromLevel + 1, toLevel))
        }
        return result
    }


    /**
     * A null input gives null; with zoom 10, points are split at levels 14 and 15.
     */
    fun splitData(result: HeatMapBean?, zoom: Int): HeatMapBean? {
        if(result==null){
            return null
        }
        return HeatMapBean(result.radius,result.quadKey).apply {
            result.heatMapList.forEach { bean->
                this.heatMapList.addAll(splitPoint(bean,zoom+zoomDefaultLevelDiff,zoom+zoomTargetSplitDiff))
            }
        }

    }

}
