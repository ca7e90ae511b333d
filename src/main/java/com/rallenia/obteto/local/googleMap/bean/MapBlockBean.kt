/*
 * Holds predicted energy for each map tile, keyed by quad key, and answers energy lookups and
 * top-tile checks for either a map position or a tile coordinate. A position is turned into tile
 * x/y at the given zoom, then into a quad key, and that key is read from blocks. The top-tile set
 * lives in maxBlockMap. The first synchronized isMaxEnergy or getMaxTwoEnergyTile call fills it
 * from highlight, or else from the two highest-ranked blocks. Once filled, it is reused whatever
 * zoom or initLatLng later calls pass.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.util.getQuadKey
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate
import com.rallenia.obteto.local.googleMap.util.quadKeyToTile

/**
 * 描述: 矩形区域
 */
@Keep
class MapBlockBean(
    var blocks: HashMap<String, MapBlockPoint> = HashMap(),
    @SerializedName("no_reward_num_key")
    var noRewardNumKey: String = "",
    var highlight: ArrayList<String> = ArrayList(),
) {
    /**
     * Caches the top tiles by quad key. While it is empty, the next synchronized query computes it
     * again.
     */
    private var maxBlockMap: HashMap<String, MapBlockPoint> = HashMap()

    /**
     * 传入经纬度和缩放级别，获取该格子的能量
     * @param lat LatLng 目标地图经纬度
     * @param zoom 级别
     * @return 没有该电池返回为空
     */
    fun getTileEnergy(lat: LatLng, zoom: Int): Int? {
        // 根据传入的经纬度和缩放级别获取瓦片坐标
        val tileCoordinate = getTileCoordinate(lat, zoom)
        // 获取瓦片的ID
        val tileCenterId =
            getQuadKey(tileCoordinate.x.toInt(), tileCoordinate.y.toInt(), zoom)
        // 根据瓦片ID获取能量值
        return blocks[tileCenterId]?.predictPoints
    }

    /**
     * 判断给定经纬度是否为最高能量的瓦片
     * @param lat LatLng 目标地图经纬度
     * @param zoom 目标地图缩放级别
     * @return 如果该位置是最高能量的瓦片，则返回true，否则返回false
     */
    @Synchronized
    fun isMaxEnergy(
        lat: LatLng,
        zoom: Int,
        initLatLng: LatLng?,
    ): Boolean {
        // 若没有能量值（即电池块为空），直接返回false
        if (blocks.isEmpty()) {
            // Returns before anything is computed, so an empty blocks map leaves maxBlockMap
            // untouched.
            return false
        }
        // 根据传入的经纬度和缩放级别获取瓦片坐标
        val tileCoordinate = getTileCoordinate(lat, zoom)
        // 获取瓦片的ID
        val tileCenterId =
            getQuadKey(tileCoordinate.x.toInt(), tileCoordinate.y.toInt(), zoom)
        if (maxBlockMap.isNotEmpty()) {
            return maxBlockMap[tileCenterId] != null
        }
        // 默认只找前两个高能量电池的瓦片
        findMaxTwoBlock(initLatLng, zoom)
        return maxBlockMap[tileCenterId] != null
    }

    /**
     * 传入瓦片坐标和缩放级别，获取该格子的能量
     * @param x 瓦片坐标
     * @param y 瓦片坐标
     * @param zoom 级别
     * @return 没有该电池返回为空
     */
    fun getTileEnergy(x: Int, y: Int, zoom: Int): Int? {
        val tileCenterId = getQuadKey(x, y, zoom)
        return blocks[tileCenterId]?.predictPoints
    }

    /**
     * 判断给定瓦片坐标是否为最高能量的瓦片
     * @param x 瓦片坐标
     * @param y 瓦片坐标
     * @param zoom 目标地图缩放级别
     * @return 如果该位置是最高能量的瓦片，则返回true，否则返回false
     */
    @Synchronized
    fun isMaxEnergy(
        x: Int,
        y: Int,
        zoom: Int,
        initLatLng: LatLng?
    ): Boolean {
        // 若没有能量值（即电池块为空），直接返回false
        if (blocks.isEmpty()) {
            return false
        }
        // 获取瓦片的ID
        val tileCenterId = getQuadKey(x, y, zoom)
        if (maxBlockMap.isNotEmpty()) {
            return maxBlockMap[tileCenterId] != null
        }
        // 默认只找前两个高能量电池的瓦片
        findMaxTwoBlock(initLatLng, zoom)
        return maxBlockMap[tileCenterId] != null
    }

    /**
     * 找出最大的两个能量值的电池块，存入maxBlockMap
     * @param initLatLng LatLng? 目标地图经纬度,作为距离最近的比较点，为空，只按能量大小排序
     */
    private fun findMaxTwoBlock(
        initLatLng: LatLng?,
        zoom: Int
    ) {
        // Every highlight key found in blocks is taken, not only two. Its decoded tile x, y and z
        // are written onto the shared point, so callers of getMaxTwoEnergyTile receive
        // coordinates.
        highlight.forEach {
            val point = blocks[it]
            if (point != null) {
                val (x, y, z) = quadKeyToTile(it)
                point.x = x
                point.y = y
                point.z = z
                maxBlockMap[it] = point
            }
        }
        // Highlights win: the ranked fallback runs only when no highlight key matched a block.
        if (maxBlockMap.isNotEmpty()) {
            return
        }
        val list = ArrayList<MapBlockPointWrapper>()
        blocks.entries.forEach { (key, value) ->
            list.add(MapBlockPointWrapper(key, value, initLatLng, zoom))
        }
        // Sorts descending by the wrapper's compareTo. The tile that holds initLatLng comes first,
        // then higher energy, then the nearer tile center.
        list.sortDescending()
        list.forEachIndexed { index, wrapper ->
            if (index <= 1) {
                maxBlockMap[wrapper.quadKey] = wrapper.point
            }
        }
    }

    @Synchronized
    fun getMaxTwoEnergyTile(
        initLatLng: LatLng?,
        zoom: Int
    ): List<MapBlockPoint> {
        if (maxBlockMap.isEmpty()) {
            findMaxTwoBlock(initLatLng, zoom)
        }
        // Returns a new list of the cached points, which is empty when blocks is empty.
        return maxBlockMap.values.toList()
    }
}
