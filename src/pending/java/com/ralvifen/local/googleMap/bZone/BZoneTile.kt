/*
 * Manages the three tile layers, for the selected block, the energy labels and the energy balls,
 * on top of a base overlay with a default provider, all at z-index 10. Each layer pairs a
 * TileOverlay with its provider in tileMap. The layers are created the first time setBean or
 * moveTo is called. setBean and moveTo push data and centre into every provider and clear the
 * caches that depend on them. refresh and setEnergyVisible relay the energy-visibility flag.
 */
package com.ralvifen.local.googleMap.bZone

import com.ralvifen.local.googleMap.bean.MapBlockBean
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.maps.android.geometry.Point
import unnamed.BaseTileProvider
import unnamed.BlockKeyUtils
import unnamed.DefaultTileProvider
import unnamed.MapWrapper

class BZoneTile(private val mapWrapper: MapWrapper) {

    /**
     * Zoom of the last moveTo, handed to providers created afterwards.
     */
    private var zoom : Int = 0

    // 能量值展示
    private var energyVisible : Boolean = false

    private var center : LatLng? = null

    /**
     * Tile coordinates of the last centre, used to skip re-centring while the centre stays inside
     * the same tile.
     */
    private var centerPoint : Point? = null // 中心点的坐标

    // 选中的Key
    private val selectedKey = "B_ZONE_SELECTED"
    // 能量Key
    private val energyKey = "B_ZONE_ENERGY"
    // 能量球Key
    private val energyBallKey = "B_ZONE_BALL"
    // z轴
    private val zIndex = 10f

    private var overlay: TileOverlay? = BlockKeyUtils.addTileOverlay(mapWrapper) {
        zIndex(this@BZoneTile.zIndex)
        tileProvider(DefaultTileProvider())
    }

    // ProvidersList
    private val tileMapLazy = kotlin.lazy { hashMapOf<String, Pair<TileOverlay?, BaseTileProvider<MapBlockBean>>>() }
    /**
     * Maps each layer key to its overlay and provider; stays empty until initProviders runs.
     */
    private val tileMap get() = tileMapLazy.value

    // ProviderList所需数据配置
    private val providersLazy = kotlin.lazy {
        arrayOf(
            selectedKey to BZoneSelectedProvider::class.java,
            energyKey to BZoneEnergyProvider::class.java,
            energyBallKey to BZoneEnergyBallProvider::class.java
        )
    }
    private val providers get() = providersLazy.value

    fun remove() {
        BlockKeyUtils.removeTileOverlay(overlay)
        tileMap.forEach {
            BlockKeyUtils.removeTileOverlay(it.value.first)
        }
    }

    private fun initProviders() {
        // Runs once; later calls keep the existing overlays and providers.
        if(tileMap.isNotEmpty()) return
        providers.forEach {
            // Reflection needs each provider class to have a public no-argument constructor.
            val provider = it.second.newInstance()
            // A centre stored by an earlier moveTo is applied so the new layer starts in the right
            // place.
            center?.let { c -> provider.setCenter(c, zoom) }
            val tileOverlay = BlockKeyUtils.addTileOverlay(mapWrapper) {
                zIndex(this@BZoneTile.zIndex)
                tileProvider(provider)
            }
            provider.setEnergyVisible(energyVisible)
            tileMap[it.first] = Pair(tileOverlay, provider)
        }
    }

    /**
     * 刷新图层
     */
    fun refresh() {
        BlockKeyUtils.refreshTileOverlay(overlay)
        tileMap.forEach {
            val key = it.key
            val value = it.value
            BlockKeyUtils.refreshTileOverlay(value.first)
            value.second.setEnergyVisible(energyVisible)
            when(key) {
                // Only the two energy layers have their tile caches cleared here; cached tiles of
                // the selected layer are kept.
                energyBallKey, energyKey -> value.first?.clearTileCache()
            }
        }
    }

    fun setBean(bean: MapBlockBean?) {
        initProviders()
        tileMap.forEach {
            val value = it.value
            value.second.setData(bean)
            // New data can change any tile, so every layer drops its cached tiles.
            value.first?.clearTileCache()
        }
    }

    /**
     * 移动到某个经纬度
     */
    fun moveTo(lat: LatLng, zoom: Int) {
        this.center = lat
        this.zoom = zoom
        val targetPoint = BlockKeyUtils.latLngToPoint(lat, zoom)
        // initProviders runs after center and zoom are stored, so layers created here already get
        // this centre.
        initProviders()
        // On the first call centerPoint is null and the check fails; after that, a move inside the
        // same tile changes nothing.
        if(centerPoint?.x == targetPoint.x && centerPoint?.y == targetPoint.y) return
        centerPoint = targetPoint
        tileMap.forEach {
            val key = it.key
            val value = it.value
            value.second.setCenter(lat, zoom)
            when(key) {
                // Only the selected layer is cleared; the energy layers receive the new centre but
                // keep their cached tiles until refresh or setBean.
                selectedKey -> value.first?.clearTileCache()
            }
        }
    }

    /**
     * 设置是否显示能量值
     */
    fun setEnergyVisible(isShow: Boolean) {
        energyVisible = isShow
        // Only the energy-label provider is updated at once; the others get the flag on the next
        // refresh, and layers not yet created read energyVisible in initProviders.
        tileMap[energyKey]?.second?.setEnergyVisible(isShow)
    }
}
