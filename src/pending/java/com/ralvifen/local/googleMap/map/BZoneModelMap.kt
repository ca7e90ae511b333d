/*
 * Runs a map mode that locks the camera to a single zoom and draws an energy tile overlay whose
 * data is bucketed at tile zoom 17. Tapping a tile inside the captured visible region opens a
 * popup marker and may send a tracking event. The host calls initView, initListener and initData
 * for setup, and show and hide when the mode is switched. View-model flows feed the overlay, the
 * landmark list, the points counter and the loading dialog. currentLatLngBounds is shared state:
 * it is captured on the first camera idle after show, cleared by hide, and it decides which taps
 * count.
 */
package com.ralvifen.local.googleMap.map

import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.activity.EnergyAcquisitionActivity
import com.ralvifen.local.googleMap.bZone.BZoneTile
import com.ralvifen.local.googleMap.bZone.MapBonPopMarker
import com.ralvifen.local.googleMap.bean.LandmarkDetailBean
import com.ralvifen.local.googleMap.manager.LocationMarker
import com.ralvifen.local.googleMap.util.collectMutableFlow
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import java.text.DecimalFormat
import unnamed.DensityUtil3
import unnamed.LifecycleHolder
import unnamed.MapWrapper
import unnamed.areaId
import unnamed.moveCamera
import unnamed.tileKey
import unnamed.toTilePoint
import utils.AppStateObservable
import utils.UserInfoServiceManager

@Keep
class BZoneModelMap(
    mapWrapper: MapWrapper, lifeCycleOwner: LifecycleHolder, manager: ModelMapManager
) : AModelMap<FragmentGoogleMapBinding>(mapWrapper, lifeCycleOwner, manager) {

    /**
     * Max and min zoom are equal, so setting both in show and initView pins the camera at this one
     * zoom.
     */
    private val maxZoom = 16.3125f
    private val minZoom = 16.3125f

    /**
     * 瓦片数据缩放级别
     */
    private val dataZoom = 17f


    private val bZone by lazy { BZoneTile(mapWrapper) }
    private val bonPopMarker by lazy {
        MapBonPopMarker(mapWrapper, dataZoom.toInt())
    }

    /**
     * Stays null until the first camera idle, and hide resets it to null, so map taps are ignored
     * until that idle.
     */
    private var currentLatLngBounds: LatLngBounds? = null


    /**
     * Only the first setMapType call stores a value here, and initView reads it to decide energy
     * visibility.
     */
    private var modelMapType: ModelMapType? = null

    /**
     * 计算地图可视范围
     */
    private fun calculateCurrentBounds() {
        // Later idles keep the first captured bounds until hide clears them, even if the camera
        // has moved.
        if (currentLatLngBounds == null) {
            currentLatLngBounds = mapWrapper.getProjection().visibleRegion.latLngBounds
        }
    }

    override fun setMapType(modelMapType: ModelMapType): AModelMap<FragmentGoogleMapBinding> {
        // The first call only stores the type; every later call hands the new type to changeType
        // instead.
        if (this.modelMapType == null) {
            this.modelMapType = modelMapType
        } else {
            changeType(modelMapType)
        }
        return this
    }

    /**
     * type状态变化
     */
    private fun changeType(modelMapType: ModelMapType) {
        val center = mapWrapper.getCameraPosition().target
        // Re-centres on the current target at the fixed zoom before the overlay is refreshed.
        moveCamera(mapWrapper, center.latitude, center.longitude, minZoom)
        bZone.setEnergyVisible(modelMapType == ModelMapType.B_ZONE_BON)
        bZone.refresh()
    }

    private fun isInMyTile(latLng: LatLng): Boolean {
        // Without a known location no tile counts as the user's.
        val myLocation = mapWrapper.getCurrentLocation() ?: return false
        val mapTilePoint = latLng.toTilePoint(dataZoom.toInt())
        val myTilePoint = myLocation.toTilePoint(dataZoom.toInt())
        // Two points match when they share zoom-17 tile x and y, even if they are some distance
        // apart inside that tile.
        return mapTilePoint.x == myTilePoint.x && mapTilePoint.y == myTilePoint.y
    }

    private fun reportBlockClick(latLng: LatLng, tileEnergy: Int) {
        val isInMy = isInMyTile(latLng)
        val isMaxEnergy = viewModel.getCurrentBlock()?.isMaxEnergy(
            latLng, dataZoom.toInt(), mapWrapper.getCurrentLocation()
        ).orFalse()
        // Reports only the user's own tile or the max-energy tile; a null current block makes
        // isMaxEnergy false.
        if (!isInMy && !isMaxEnergy) return
        LocalTrack.instance.clickCardBuilder {
            withPage("PageMapFind")
            withCard("area_card")
            val tilePoint = latLng.toTilePoint(dataZoom.toInt())
            withParam(
                "area_id",
                tileKey(tilePoint.x.toInt(), tilePoint.y.toInt(), dataZoom.toInt())
            )
            withParam("energy_num", tileEnergy)
            // When the tile is both the user's and the max-energy tile, "host" wins.
            withParam(
                "area_type",
                if (isInMy) "host" else "higest_energy"
            )
        }
    }

    /**
     * 千分位
     */
    private fun showThousandths(num: Long): String {
        // A value of 1234567 formats as "1,234,567", and 0 formats as "0".
        val df = DecimalFormat("#,###")
        return df.format(num) //10,000
    }

    override fun show() {
        super.show()
        mapWrapper.setMaxZoom(maxZoom)
        mapWrapper.setMinZoom(minZoom)
        // With no location the zoom limits are still applied, but the camera move, overlay refresh
        // and bon loading are skipped.
        val currentLocation = mapWrapper.getCurrentLocation() ?: return
        moveCamera(mapWrapper, currentLocation.latitude, currentLocation.longitude, minZoom)
        binding?.f?.visibility =
            if (viewModel.getOpenPlusInfo() == null) View.GONE else View.VISIBLE
        bZone.refresh()
        binding?.e?.makeVisible()
        // Public bons are requested only for logged-in users, at the zoom-17 data level.
        if (UserInfoServiceManager.isLogin) {
            viewModel.loadPublicBons(currentLocation.latitude, currentLocation.longitude, dataZoom.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPoints()
    }


    /**
     * The center is ignored; only the first idle's bounds matter.
     */
    override fun onCameraIdle(center: LatLng) {
        calculateCurrentBounds()
    }


    override fun hide() {
        super.hide()
        bZone.remove()
        binding?.f?.makeGone()
        binding?.e?.makeGone()
        binding?.j?.translationY = 0f
        bonPopMarker.hideMarker()
        // Clearing this makes the next show capture fresh bounds on its first idle.
        currentLatLngBounds = null
    }

    override fun dismissPopView() {
        bonPopMarker.hideMarker()
    }

    override fun onMapClick(latLng: LatLng): Boolean {
        // Null bounds become false through orFalse, so taps before the first idle do nothing but
        // are still consumed.
        if (currentLatLngBounds?.contains(latLng).orFalse()) {
            // The popup and the report need tile energy from the current block; with no block or
            // no energy the tap shows nothing.
            viewModel.getCurrentBlock()?.getTileEnergy(latLng, dataZoom.toInt())?.let {
                bonPopMarker.showMarker(
                    latLng, viewModel.getCurrentBlock(), isInMyTile(latLng)
                )
                reportBlockClick(latLng, it)
            }
        }
        // Returning true consumes every tap, whether or not a popup was shown.
        return true
    }

    override fun onLocationMarkerClick(marker: Marker, locationMaker: LocationMarker) {
        // A location marker tap toggles the popup, or otherwise acts as a map tap at the marker's
        // position.
        if (bonPopMarker.isShown()) {
            bonPopMarker.hideMarker()
        } else {
            onMapClick(marker.position)
        }
    }

    override fun initData() {
        // With no location, no block data, tile move or points refresh takes place.
        val currentLocation = mapWrapper.getCurrentLocation() ?: return
        viewModel.loadBlockData(currentLocation)
        bZone.moveTo(currentLocation, dataZoom.toInt())
        viewModel.refreshPoints()
    }

    override fun initView() {
        mapWrapper.setMaxZoom(maxZoom)
        mapWrapper.setMinZoom(minZoom)
        bZone.setEnergyVisible(modelMapType == ModelMapType.B_ZONE_BON)
        bonPopMarker.createCollection()
    }

    override fun initListener() {
        binding?.f?.setOnSafeClickListener {
            AppStateObservable.instance.getCurrentContext()?.let {
                it.startActivity(Intent(it, EnergyAcquisitionActivity::class.java))
            }
        }
        // Null emissions are skipped, and the centre is set only when a location is known.
        viewModel.getLandmarksFlow().collectMutableFlow(lifecycle.getLifecycleScope()) {
            it ?: return@collectMutableFlow
            binding?.e?.setData(it)
            mapWrapper.getCurrentLocation()?.let { latLng ->
                binding?.e?.setCenterLatLng(latLng)
            }
            if (it.isNotEmpty()) {
                // Lifts view j by 115dp when landmarks exist; hide resets it to 0.
                binding?.j?.translationY = DensityUtil3.dpToPx(-115f)
            }
        }

        viewModel.getLandmarkDetailFlow().collectMutableFlow(lifecycle.getLifecycleScope()) {
            // Closes the loading dialog that the landmark item click opened.
            dismissLoadingDialog()
        }


        viewModel.getBlockFlow().collectMutableFlow(lifecycle.getLifecycleScope()) {
            bZone.setBean(it)
        }
        viewModel.getPointsFlow().collectMutableFlow(lifecycle.getLifecycleScope()) {
            binding?.f?.makeVisible()
            // Null points fall back to the default and still show the view f.
            binding?.l?.text = showThousandths(it?.availablePoints.orDefault())
        }

        binding?.e?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? LandmarkDetailBean ?: return@setOnItemClickListener
            // Keeps the current zoom, which is the fixed zoom while this mode is shown.
            moveCamera(
                mapWrapper,
                item.lat.orDefault(),
                item.lon.orDefault(),
                mapWrapper.getCurrentZoom()
            )
            // Makes this mode the active one before the popup is hidden and the landmark detail is
            // requested.
            manager.activateModel(this)
            bonPopMarker.hideMarker()
            showLoadingDialog()
            viewModel.selectLandmark(item.landmarkId)
            LocalTrack.instance.clickCard(LocalTrack.PageParams().apply {
                withParam("page", "PageMapFind")
                withParam("card", "landmark_detail_card")
                withParam("landmark_id", item.landmarkId)
            }.toJson())
        }
        bonPopMarker.getCollection2().setOnMarkerClickListener {
            // The AR scene opens and tracking fires only for a published bon, but the click is
            // consumed either way.
            if (bonPopMarker.isPublish()) {
                UnityCommonContainerActivity.launcher.launchWithJson("ARScene")
                val tileEnergy =
                    viewModel.getCurrentBlock()?.getTileEnergy(it.position, dataZoom.toInt())
                LocalTrack.instance.clickWidgetBuilder {
                    put("page", "PageMapFind")
                    put("card", "public_bon_card")
                    // Area id and energy come from the clicked marker's position at zoom 17, and
                    // the energy may be null when no block is loaded.
                    put("area_id", it.position.areaId(dataZoom.toInt()))
                    put("energy_num", tileEnergy)
                }

            }
            true
        }
    }
}
