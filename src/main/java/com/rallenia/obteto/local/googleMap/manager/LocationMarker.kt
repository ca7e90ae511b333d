/*
 * Shows the user's position as two markers in a MarkerManager collection keyed by
 * MARKER_AVATAR_KEY. The first is a direction arrow rotated by compass azimuth. The second is a
 * circular profile avatar loaded with Glide and drawn above it. drawLocationIcon adds the arrow at
 * once and the avatar when its bitmap arrives, and both are tracked in addMarkerList. The map
 * lifecycle starts the azimuth sensor on resume and stops it on pause. On destroy it clears the
 * list and sets isDestroy so a late avatar load adds nothing.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import kotlin.math.abs
import utils.UserInfoServiceManager
import utils.sensor.AzimuthSensorListener

class LocationMarker(
    private val lifecycle: IMapLifecycle,
    private val mapWrapper: MapWrapper
) {

    companion object{
        const val MARKER_AVATAR_KEY = "marker_avatar_key"
    }
    /**
     * Every marker here is moved together by updateMarkerLocation; clearing this list on destroy
     * does not remove the markers from the map.
     */
    private var addMarkerList: MutableList<Marker> = mutableListOf()
    private var locationBgMarker: Marker? = null
    private var azimuthSensorListener: AzimuthSensorListener? = null
    private var isDestroy = false
    var maxWidth = 0
    var maxHeight = 0
    /**
     * Last azimuth applied to the arrow, used as the reference for the 10-degree threshold.
     */
    internal var oldAzimuth = 0.0f


    /**
     * The sensor is built before the observer is registered, so the resume callback has a listener
     * to start.
     */
    init {
        initSensor()
        initLifecycle()
    }

    private fun initLifecycle(){
        lifecycle.getMapLifecycle().addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                azimuthSensorListener?.start()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                azimuthSensorListener?.stop()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                isDestroy = true
                addMarkerList.clear()
                azimuthSensorListener?.stop()
                azimuthSensorListener = null
            }
        })
    }

    private fun initSensor(){
        // Without a SensorManager the listener stays null and every start, stop and rotation call
        // becomes a no-op.
        val systemService = MainApp.instance.getSystemService(SensorManager::class.java) ?: return
        azimuthSensorListener =
            object : AzimuthSensorListener(systemService) {
                override fun onChange(azimuth: Float) {
                    // Small jitter is ignored: from 0, a reading of 8 changes nothing, while 12
                    // rotates the arrow and becomes the new reference.
                    if (abs(oldAzimuth - azimuth) > 10) {
                        oldAzimuth = azimuth
                        rotationLocationMarker(azimuth)
                    }
                }
            }

    }

    private fun addAvatarBitMapMarker(latLng: LatLng) {
        Glide.with(MainApp.instance)
            .asBitmap()
            .load(UserInfoServiceManager.getProfile())
            .transform(CircleCrop())
            .override(26.getDpToPx())
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    makeAndAddAvatarMarker(latLng,resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun makeAndAddAvatarMarker(latLng: LatLng,resource: Bitmap){
        // The Glide callback can arrive after the map is destroyed, and then no marker is added.
        if(isDestroy) return
        // zIndex 2 draws the avatar above the arrow at zIndex 1.
        val marker = getCollection().addMarker(
            MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(2.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(resource))
        )
        marker?.run {
            addMarkerList.add(this)
        }
    }

    internal fun rotationLocationMarker(rotation: Float) {
        // Only the arrow rotates; the avatar stays upright.
        locationBgMarker?.rotation = rotation
    }

    private fun updateMarkerLocation(location: Location) {
        addMarkerList.forEach {
            it.position = LatLng(location.latitude, location.longitude)
        }
    }

    /**
     * Each call adds a new pair of markers and replaces locationBgMarker; earlier markers remain
     * in addMarkerList. maxWidth and maxHeight take the arrow bitmap's size.
     */
    fun drawLocationIcon(latLng: LatLng) {
        val bgBitmap = BitmapFactory.decodeResource(
            MainApp.instance.resources,
            R.drawable.icon_map_location_arr
        )
        maxWidth = bgBitmap.width
        maxHeight = bgBitmap.height
        val bgMarker = getCollection().addMarker(
            MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(bgBitmap))
        )
        locationBgMarker = bgMarker
        bgMarker?.run {
            addMarkerList.add(this)
        }
        addAvatarBitMapMarker(latLng)
    }


    /**
     * Creates the collection on first use, so later markers share one collection.
     */
    fun getCollection(): MarkerManager.Collection {
        var collection = mapWrapper.markerManager.getCollection(MARKER_AVATAR_KEY)
        if (collection == null) {
            collection = mapWrapper.markerManager.newCollection(MARKER_AVATAR_KEY)
        }
        return collection
    }

    /**
     * Unlike getCollection, this creates the collection without checking for an existing one.
     */
    fun newCollection() {
        mapWrapper.markerManager.newCollection(MARKER_AVATAR_KEY)
    }
}
