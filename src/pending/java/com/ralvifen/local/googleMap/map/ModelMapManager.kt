/*
 * Coordinates the layers drawn on one wrapped map: a base layer and one switchable current layer,
 * with the switchable layers cached by type index. Camera idle, camera move and map click events
 * from the wrapper reach the base layer first, then the current layer. A click that the base layer
 * reports as handled stops there. Pause, resume and destroy events from the holder's lifecycle are
 * passed on the same way.
 */
package com.ralvifen.local.googleMap.map

import android.location.Location
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.lifecycle.Lifecycle
import com.ralvifen.common.utils.orFalse
import com.google.android.gms.maps.model.LatLng
import unnamed.CameraHelper
import unnamed.LifecycleHolder
import androidx.lifecycle.LifecycleObserver
import unnamed.MapWrapper
import androidx.lifecycle.OnLifecycleEvent
import unnamed.toLatLng

class ModelMapManager(private val mapWrapper: MapWrapper,
                      private val fragment: LifecycleHolder) {
    var currentMap: AModelMap<*>? = null

    var baseMap: AModelMap<*>? = null

    /**
     * Stays unset until an init function runs, so reading it earlier throws.
     */
    lateinit var centerLatLng: LatLng
    var hasLocation = false

    val initialZoom = 14f
    var currentZoom = initialZoom
    var modelMapType = ModelMapType.EXPLORE
        private set

    /**
     * Keyed by ModelMapType.index, so types that share an index share one layer instance.
     */
    private val maps by lazy { SparseArray<AModelMap<*>>() }

    init {
        registerLifecycleObserver()
        addMapListeners()
    }

    private fun registerLifecycleObserver() {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                baseMap?.onDestroy()
                // The current layer is also stored here, so this loop destroys it and the base
                // layer is not destroyed twice.
                maps.forEach { _, map ->
                    map.onDestroy()
                }
                currentMap = null
                baseMap = null
                maps.clear()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                baseMap?.onPause()
                currentMap?.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                baseMap?.onResume()
                currentMap?.onResume()
            }
        })
    }

    private fun addMapListeners() {
        mapWrapper.addOnCameraIdleListener { handleCameraIdle() }
        mapWrapper.setOnCameraMoveListener { handleCameraMove() }
        mapWrapper.setOnMapClickListener { latLng -> handleMapClick(latLng) }
    }

    private fun handleCameraIdle() {
        // Before any init call, centerLatLng is unset and there is no layer to notify.
        if (!hasLocation) return
        val cameraPosition = mapWrapper.cameraPosition
        val zoom = cameraPosition.zoom
        // A refresh runs only when the zoom changed, for example from 14 to 15; a pure pan skips
        // it.
        if (zoom != currentZoom) {
            CameraHelper.refresh(mapWrapper)
        }
        centerLatLng = visibleCenter()
        currentZoom = zoom
        baseMap?.onCameraIdle(centerLatLng)
        currentMap?.onCameraIdle(centerLatLng)
    }

    private fun handleCameraMove() {
        baseMap?.onCameraMove()
        currentMap?.onCameraMove()
    }

    private fun handleMapClick(latLng: LatLng) {
        // orFalse turns a null result into false, so with no base layer the click goes to the
        // current layer.
        if (baseMap?.onMapClick(latLng).orFalse()) return
        currentMap?.onMapClick(latLng)
    }

    fun setModelMapType(type: ModelMapType) {
        modelMapType = type
        var map = maps[type.index]
        // A newly created layer already had setMapType applied in createMap, so only a reused
        // layer needs it again below.
        val reused = map != null
        if (map == null) {
            map = createMap(type)
            maps.put(type.index, map)
        }
        // For example, B_ZONE and B_ZONE_BON share index 2, so a switch between them finds the
        // current instance and only changes its type.
        if (currentMap == map) {
            currentMap?.setMapType(type)
        } else {
            currentMap?.hide()
            if (reused) map.setMapType(type)
            map.show()
            currentMap = map
        }
    }

    fun createMap(type: ModelMapType): AModelMap<*> {
        // Each layer class needs a constructor taking exactly these three types, or the lookup
        // throws NoSuchMethodException.
        val cst = type.clazz.getDeclaredConstructor(MapWrapper::class.java, LifecycleHolder::class.java, ModelMapManager::class.java)
        // This lets a non-public constructor be invoked.
        cst.isAccessible = true
        return cst.newInstance(mapWrapper, fragment, this).setMapType(type).attach()
    }

    fun dismissPopViews(map:AModelMap<*>) {
        when(map){
            // The popup of the other layer is dismissed; a map that is neither layer matches no
            // branch.
            baseMap ->currentMap?.dismissPopView()
            currentMap -> baseMap?.dismissPopView()
        }
    }

    private fun visibleCenter() = mapWrapper.projection.visibleRegion.latLngBounds.center


    //=============================================================================================================
    // 对外暴露的初始化函数
    //=============================================================================================================
    fun initBuzzMap(location: Location) {
        hasLocation = true
        centerLatLng = location.toLatLng()
        // This sets only the base layer: no current layer is set and nothing is cached.
        baseMap = createMap(ModelMapType.BUZZ)
    }

    fun initModelMap(location: Location) {
        hasLocation = true
        centerLatLng = location.toLatLng()
        CameraHelper.refresh(mapWrapper)
        // The common layer is the base layer, and marker clicks on it go to whichever layer is
        // current at the time of the click.
        val commonMap = createMap(ModelMapType.COMMON)
        (commonMap as? CommonModelMap)?.setOnMarkerClickListener { marker, locationMarker ->
            currentMap?.onLocationMarkerClick(marker, locationMarker)
        }
        modelMapType = ModelMapType.EXPLORE
        val type = modelMapType
        baseMap = commonMap
        val map = createMap(type)
        // Caching under EXPLORE's index lets a later setModelMapType(EXPLORE) reuse this instance.
        maps.put(ModelMapType.EXPLORE.index, map)
        currentMap = map
    }
    fun initModelMapWithInitLandmark(location: Location, lat: Double, lng: Double, landmarkId: String) {
        hasLocation = true
        centerLatLng = location.toLatLng()
        CameraHelper.refresh(mapWrapper)
        val commonMap = createMap(ModelMapType.COMMON)
        (commonMap as? CommonModelMap)?.apply{
            setOnMarkerClickListener { marker, locationMarker ->
                currentMap?.onLocationMarkerClick(marker, locationMarker)
            }
            // The landmark is handed to the common layer before it becomes the base layer.
            setIntLandmark(lat, lng, landmarkId)
        }

        modelMapType = ModelMapType.EXPLORE
        val type = modelMapType
        baseMap = commonMap
        val map = createMap(type)
        maps.put(ModelMapType.EXPLORE.index, map)
        currentMap = map
    }

    fun locateMyPosition() {
        // Does nothing until an init function has set a base layer.
        baseMap?.locationToMyPositionOffset()
    }
}
