/*
 * Coordinates map layers over one MapWrapper: a common BUZZ layer plus a cache of switchable
 * layers, of which lastMap is the one shown. Camera idle, camera move and map click events from
 * MapWrapper go to the common layer first and then the active layer. The host's resume, pause and
 * destroy events take the same path. initBuzzModelMap must run before camera idle events are
 * handled, since it sets hasCameraInit and the first center. Layers are built reflectively from
 * ModelMapType.clazz and cached by type index.
 */
package com.rallenia.obteto.local.googleMap.map

import android.location.Location
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.local.googleMap.util.HeatMapUtil
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.toLatLng

class ModelMapManager(
    private val mapWrapper: MapWrapper,
    private val fragment: IMapLifecycle
) {

    var modelMapType = ModelMapType.EXPLORE
        private set

    lateinit var centerLatLng: LatLng
    val defaultZoom = 14f
    var currentZoom = defaultZoom

    /**
     * Keyed by ModelMapType.index, so B_ZONE and B_ZONE_BON share slot 2 and one layer instance.
     */
    private val maps by lazy { SparseArray<AModelMap<*>>() }

    private var hasCameraInit = false

    private var commonModelMap: AModelMap<*>? = null
    private var lastMap: AModelMap<*>? = null

    init {
        initLifecycle()
        initListener()
    }

    /**
     * Each layer class must declare a (MapWrapper, IMapLifecycle, ModelMapManager) constructor.
     * isAccessible lets a non-public constructor be used. The layer is then typed and attached
     * before it is returned.
     */
    private fun createModelMap(modelType: ModelMapType): AModelMap<*> = modelType
        .clazz.getDeclaredConstructor(MapWrapper::class.java, IMapLifecycle::class.java, ModelMapManager::class.java)
        .apply { isAccessible = true }
        .newInstance(mapWrapper, fragment, this)
        .setMapType(modelType)
        .attach()

    private fun getScreenCenterLatLng() = mapWrapper.projection.visibleRegion.latLngBounds.center

    private fun initLifecycle() {
        fragment.getMapLifecycle().addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // lastMap is always one of the cached entries, so destroying the cache covers it;
                // references are cleared afterwards. Resume and pause reach only the common and
                // active layers, not hidden cached ones.
                commonModelMap?.onDestroy()
                maps.forEach { _, aModelMap ->
                    aModelMap.onDestroy()
                }
                lastMap = null
                commonModelMap = null
                maps.clear()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                commonModelMap?.onResume()
                lastMap?.onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                commonModelMap?.onPause()
                lastMap?.onPause()
            }
        })
    }

    private fun initListener() {
        mapWrapper.addOnCameraIdleListener {
            // Idle events are ignored until initBuzzModelMap has run.
            if (!hasCameraInit) return@addOnCameraIdleListener
            val cameraZoom = mapWrapper.cameraPosition.zoom
            // currentZoom still holds the previous zoom here, so the ratio is recomputed only on a
            // real zoom change (say 14f to 15f). A pure pan skips it. Updating currentZoom before
            // this check would stop the recompute.
            if (cameraZoom != currentZoom) {
                HeatMapUtil.calculateRatioPixelToLatLng(mapWrapper)
            }
            centerLatLng = getScreenCenterLatLng()
            currentZoom = cameraZoom
            commonModelMap?.onCameraIdle(centerLatLng)
            lastMap?.onCameraIdle(centerLatLng)
        }

        mapWrapper.setOnCameraMoveListener {
            commonModelMap?.onCameraMove()
            lastMap?.onCameraMove()
        }

        mapWrapper.setOnMapClickListener {
            // The active layer gets the click only if the common layer does not report it as
            // handled.
            if (commonModelMap?.onMapClick(it).orFalse()) return@setOnMapClickListener
            lastMap?.onMapClick(it)
        }
    }

    fun changeModelMap(modelMapType: ModelMapType) {
        this.modelMapType = modelMapType
        var current: AModelMap<*>? = maps.get(modelMapType.index)
        val reused = current != null
        if (current == null) {
            current = createModelMap(modelMapType)
            maps.put(modelMapType.index, current)
        }

        when {
            // Same instance, e.g. a switch from B_ZONE to B_ZONE_BON: only the type changes, with
            // no hide or show.
            lastMap == current -> lastMap?.setMapType(modelMapType)
            else -> {
                lastMap?.hide()
                // A reused layer may still be in the other type of its slot.
                if (reused) current.setMapType(modelMapType)
                current.show()
                lastMap = current
            }
        }
    }

    /**
     * Closes the pop view of whichever of the two layers the caller is not; any other map does
     * nothing.
     */
    fun dismissOtherPopView(map: AModelMap<*>) {
        when (map) {
            commonModelMap -> lastMap?.dismissPopView()
            lastMap -> commonModelMap?.dismissPopView()
        }
    }

    fun initBuzzModelMap(location: Location) {
        hasCameraInit = true
        centerLatLng = location.toLatLng()
        commonModelMap = createModelMap(ModelMapType.BUZZ)
    }

    fun locationToMyPositionOffset() {
        commonModelMap?.locationToMyPositionOffset()
    }
}
