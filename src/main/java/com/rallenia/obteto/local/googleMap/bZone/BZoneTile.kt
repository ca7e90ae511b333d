/*
 * Manages the B-zone tile overlays on a map. A border overlay is added at construction, and
 * overlays for selection, energy labels and energy balls are added on the first setData or
 * setSelectedBlock. Later calls push the bean, selected position, zoom and isShowAllBon into the
 * providers. They then clear tile caches so the map asks for tiles again. Until initProvider has
 * run, hide and notifyDataSetChange affect only the border overlay.
 */
package com.rallenia.obteto.local.googleMap.bZone

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.maps.android.geometry.Point
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.addTileOverlay
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate
import com.rallenia.obteto.local.googleMap.util.makeGone
import com.rallenia.obteto.local.googleMap.util.makeVisible

class BZoneTile(private val mapWrapper: MapWrapper) {

    private val bZonSelected = "B_ZONE_SELECTED"
    private val bZonEnergy = "B_ZONE_ENERGY"
    private val bZonBall = "B_ZONE_BALL"
    private var zoom: Int = 0
    private val zIndex = 10f
    /**
     * Maps each key to its overlay and the provider feeding it; initProvider fills it once.
     */
    private val tileMap by lazy { hashMapOf<String, Pair<TileOverlay?, BaseContentProvider<MapBlockBean>>>() }
    private val providers by lazy {
        val pairs = arrayOf(
            Pair(bZonSelected, BZoneSelectedProvider::class.java),
            Pair(bZonEnergy, BZoneEnergyProvider::class.java),
            Pair(bZonBall, BZoneEnergyBallProvider::class.java)
        )
        pairs
    }
    private var bgOverlay: TileOverlay? = null
    private var selectedBlock: Point? = null
    private var selectedLatLng: LatLng? = null
    var isShowAllBon: Boolean = false
        get() = field
        set(value) {
            field = value
            // Only the energy provider gets the flag here; notifyDataSetChange passes it to every
            // provider later.
            tileMap[bZonEnergy]?.second?.isShowAllBon = value
        }

    init {
        bgOverlay = mapWrapper.addTileOverlay {
            zIndex(this@BZoneTile.zIndex)
            tileProvider(BZoneLineProvider())
        }
    }

    private fun initProvider(){
        // The guard makes setup run only once; later calls reuse the existing overlays and
        // providers.
        if(tileMap.isEmpty()){
            providers.forEach {
                // Each provider is built by reflection through its no-argument constructor.
                val provider = it.second.newInstance()
                selectedLatLng?.run {
                    provider.setSelected(this,zoom)
                }
                val tile = mapWrapper.addTileOverlay {
                    zIndex(this@BZoneTile.zIndex)
                    tileProvider(provider)
                }
                provider.isShowAllBon = isShowAllBon
                tileMap[it.first] = Pair(tile,provider)
            }
        }
    }

    fun hide() {
        bgOverlay.makeGone()
        tileMap.forEach {
            it.value.first.makeGone()
        }
    }

    fun notifyDataSetChange() {
        bgOverlay.makeVisible()
        tileMap.forEach {
            it.value.first.makeVisible()
            it.value.second.isShowAllBon = this@BZoneTile.isShowAllBon
            // Only the ball and energy overlays drop cached tiles here, so the selection overlay
            // keeps its tiles.
            if (it.key == bZonBall || it.key == bZonEnergy) {
                it.value.first?.clearTileCache()
            }
        }
    }

    fun setData(bean: MapBlockBean?) {
        initProvider()

        tileMap.forEach {
            it.value.second.setProviderData(bean)
            it.value.first?.clearTileCache()
        }
    }

    fun setSelectedBlock(lat: LatLng,zoom: Int){
        selectedLatLng = lat
        this.zoom = zoom
        val coordinate = getTileCoordinate(lat, zoom)
        initProvider()
        // When the same tile is chosen again, the method returns after storing the new LatLng and
        // zoom. Providers set up earlier keep the previous LatLng in that case.
        if (selectedBlock != null && selectedBlock?.x == coordinate.x && selectedBlock?.y == coordinate.y) { return }

        selectedBlock = coordinate

        tileMap.forEach {
            it.value.second.setSelected(lat, zoom)

            if (it.key == bZonSelected) {
                it.value.first?.clearTileCache()
            }
        }
    }
}
