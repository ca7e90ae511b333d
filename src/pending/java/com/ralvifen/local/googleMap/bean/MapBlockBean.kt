/*
 * Keeps Gson-parsed per-tile data under keys made by buildKey, answers lookups of a tile's
 * predictPoints, and picks the tiles treated as maximum. The maximum set is computed lazily into
 * maxBlockMap by the first synchronized query that finds it empty, and is then reused. Later calls
 * therefore get the same set whatever initLatLng and zoom they pass.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import unnamed.BlockScoreItem
import unnamed.buildKey
import unnamed.splitKey
import unnamed.toPoint

@Keep
class MapBlockBean(
    var blocks: HashMap<String, MapBlockPoint> = hashMapOf(),
    @SerializedName("no_reward_num_key")
    var noRewardNumKey: String = "",
    var highlight: ArrayList<String> = arrayListOf()
) {
    /**
     * Highlighted keys present in blocks take priority and get x, y and z from splitKey. Only when
     * none match are all blocks ranked by BlockScoreItem's ordering and the first two kept, so the
     * result may hold any number of highlighted entries but at most two ranked ones.
     */
    private fun findMaxTwoBlock(initLatLng: LatLng?, zoom: Int) {
        highlight.forEach { key ->
            blocks[key]?.also {
                val triple = key.splitKey()
                it.x = triple.first
                it.y = triple.second
                it.z = triple.third
                maxBlockMap[key] = it
            }
        }
        if (maxBlockMap.isNotEmpty()) {
            return
        }
        blocks.mapTo(ArrayList<BlockScoreItem>()) {
            BlockScoreItem(
                key = it.key,
                value = it.value,
                center = initLatLng,
                zoom = zoom
            )
        }.also {
            it.sortDescending()
            // Indexes above 1 are skipped, but the loop still visits them.
            it.forEachIndexed { i, item ->
                if (i > 1) {
                    //只保留最大的两个
                    return@forEachIndexed
                }
                maxBlockMap[item.key] = item.value
            }
        }
    }

    private var maxBlockMap: HashMap<String, MapBlockPoint> = hashMapOf()

    @Synchronized
    fun getMaxTwoEnergyTile(initLatLng: LatLng?, zoom: Int): List<MapBlockPoint> {
        // If blocks is empty and no highlight matched, the map stays empty and the search repeats
        // on every call.
        if (maxBlockMap.isEmpty()) {
            findMaxTwoBlock(initLatLng, zoom)
        }
        return maxBlockMap.values.toList()
    }

    /**
     * Not synchronized; reads blocks only, converting the position to a tile with toPoint and
     * truncating its coordinates to Int.
     */
    fun getTileEnergy(lat: LatLng, zoom: Int): Int? {
        val point = lat.toPoint(zoom)
        val key = buildKey(x = point.x.toInt(), y = point.y.toInt(), zoom = zoom)
        return blocks[key]?.predictPoints
    }

    @Synchronized
    fun isMaxEnergy(lat: LatLng, zoom: Int, initLatLng: LatLng?): Boolean {
        if (blocks.isEmpty()) {
            return false
        }
        val point = lat.toPoint(zoom)
        val key = buildKey(x = point.x.toInt(), y = point.y.toInt(), zoom = zoom)
        if (maxBlockMap.isNotEmpty()) {
            return maxBlockMap[key] != null
        }
        findMaxTwoBlock(initLatLng, zoom)
        return maxBlockMap[key] != null
    }

    fun getTileEnergy(x: Int, y: Int, zoom: Int): Int? {
        val key = buildKey(x = x, y = y, zoom = zoom)
        return blocks[key]?.predictPoints
    }

    @Synchronized
    fun isMaxEnergy(x: Int, y: Int, zoom: Int, initLatLng: LatLng?): Boolean {
        if (blocks.isEmpty()) {
            return false
        }
        val key = buildKey(x = x, y = y, zoom = zoom)
        if (maxBlockMap.isNotEmpty()) {
            return maxBlockMap[key] != null
        }
        findMaxTwoBlock(initLatLng, zoom)
        return maxBlockMap[key] != null
    }
}
