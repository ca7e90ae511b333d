/*
 * Drives the map while it is in b-zone mode. show pins the zoom to one fixed level, centres the
 * camera on the user, redraws the tiles and, when allowed, asks for landmark cards. initData and
 * initListener link viewModel requests to flows: block data feeds BZoneTile, energy fills the
 * title and landmark cards fill the bottom card view. Map clicks inside the bounds captured at the
 * first camera idle open the bonPop marker for tiles that have cached energy. hide clears the
 * views, the popup and those bounds, so the next idle captures them again.
 */
package com.rallenia.obteto.local.googleMap.map

import android.view.View

import androidx.annotation.Keep

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.bZone.BZoneTile
import com.rallenia.obteto.local.googleMap.bZone.MapBonPopMarker
import com.rallenia.obteto.local.googleMap.bean.LandmarkDetailBean
import com.rallenia.obteto.local.googleMap.manager.LocationMarker
import com.rallenia.obteto.local.googleMap.util.collectMutableFlow
import com.rallenia.obteto.local.floating.collectMutableFlow
import com.rallenia.obteto.local.googleMap.util.getQuadKey
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate
import com.rallenia.obteto.local.googleMap.util.moveCameraSmooth
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.track.LocalTrack

import java.text.DecimalFormat

import utils.UserInfoServiceManager

/**
 * 功能： b-zone 模式地图 (含附近小实景)
 */
@Keep
class BZoneModelMap private constructor(
  mapWrapper: MapWrapper, lifecycle: IMapLifecycle, manager: ModelMapManager
) : AModelMap<FragmentGoogleMapBinding>(mapWrapper, lifecycle, manager) {
  private var currentLatLngBounds: LatLngBounds? = null

  // b-zone map type 用于区分 bonPop 的逻辑
  private var modelMapType: ModelMapType? = null
  /**
   * Max and min zoom are equal, so the camera stays locked at 16.3125.
   */
  private val maxZoom: Float = 16.3125f
  private val minZoom: Float = 16.3125f
  /**
   * dataZoom.toInt() gives tile level 17, which is used for tile coordinates, quad keys and energy
   * lookups.
   */
  private val dataZoom: Float = 17.0f

  /**
   * These are created lazily, on first use, from the wrapper passed to the constructor.
   */
  private val bZone by lazy { BZoneTile(mapWrapper) }
  private val bonPopMarker by lazy { MapBonPopMarker(mapWrapper, dataZoom.toInt()) }

  /**
   * Bounds are taken only once, from the first camera idle after creation or hide. Clicks outside
   * that region are ignored until hide resets the bounds.
   */
  private fun calculateCurrentBounds() {
    if (currentLatLngBounds == null) {
      currentLatLngBounds = mapWrapper.projection.visibleRegion.latLngBounds
    }
  }

  private fun changeType(modelMapType: ModelMapType) {
    // This recentres on the current target at the locked zoom and sets isShowAllBon only for
    // B_ZONE_BON. It does not store the new type.
    val target = mapWrapper.cameraPosition.target
    mapWrapper.moveCameraSmooth(target.latitude, target.longitude, minZoom)
    bZone.isShowAllBon = modelMapType == ModelMapType.B_ZONE_BON
    bZone.notifyDataSetChange()
  }

  // 判断当前经纬度是否在我的 b-zone 块内
  private fun isInMyTile(latLng: LatLng): Boolean {
    // With no known user location, no tile counts as the user's own.
    val myLatLng = mapWrapper.myLatLng ?: return false
    val tileCoordinate = latLng.getTileCoordinate(dataZoom.toInt())
    val myTileCoordinate = myLatLng.getTileCoordinate(dataZoom.toInt())
    // Two points match only when their level-17 tile x and y are both equal, so nearby points in
    // adjacent tiles return false.
    return tileCoordinate.x == myTileCoordinate.x && tileCoordinate.y == myTileCoordinate.y
  }

  // 记录瓦片点击事件
  private fun reportBlockClick(latLng: LatLng, tileEnergy: Int) {
    val isInMyTile = isInMyTile(latLng)
    // A missing blockCache counts as not max energy.
    val isMaxEnergy = viewModel.blockCache?.isMaxEnergy(latLng, dataZoom.toInt(), mapWrapper.myLatLng)
      .orFalse()
    // 只上报自己所在块或最高能量块的点击
    if (!isInMyTile && !isMaxEnergy) return
    LocalTrack.clickCard {
      setPage("PageMapFind")
      setCard("area_card")
      val tileCoordinate = latLng.getTileCoordinate(dataZoom.toInt())
      // The area id is the quad key of the clicked tile at level 17.
      addParams("area_id", getQuadKey(tileCoordinate.x.toInt(), tileCoordinate.y.toInt(), dataZoom.toInt()))
      addParams("energy_num", tileEnergy)
      addParams("area_type", if (isInMyTile) "host" else "higest_energy")
    }
  }

  // 显示千分位
  private fun showThousandths(num: Long): String {
    // The pattern groups digits in threes, so 1234567 becomes "1,234,567" with comma grouping in
    // the default locale.
    val df = DecimalFormat("#,###")
    return df.format(num)
  }

  override fun dismissPopView() {
    bonPopMarker.hide()
  }

  override fun hide() {
    super.hide()
    bZone.hide()
    binding?.llBZoneTitle?.makeGone()
    binding?.landmarkBottomCardView?.makeGone()
    // This undoes the lift applied when landmark cards arrive.
    binding?.pivPartInfo?.translationY = 0f
    bonPopMarker.hide()
    // Clearing the bounds makes the next onCameraIdle capture them again.
    currentLatLngBounds = null
  }

  override fun initData() {
    // Without a user location, no blocks, selection or energy are requested.
    val mLatLng = mapWrapper.myLatLng ?: return
    viewModel.getMapBlocks(mLatLng)
    bZone.setSelectedBlock(mLatLng, dataZoom.toInt())
    viewModel.getMineEnergy()
  }

  override fun initListener() {
    // 监听小实景卡片数据
    viewModel.landmarkCardFlow.collectMutableFlow(
      lifecycle.getLifecycleScope()
    ) { landmarks ->
      landmarks ?: return@collectMutableFlow

      binding?.landmarkBottomCardView?.apply {
        setData(landmarks.toMutableList())
      }

      val center = mapWrapper.myLatLng
      if (center != null) {
        binding?.landmarkBottomCardView?.setCenterLatLng(center)
      }

      if (landmarks.isNotEmpty()) {
        // The info panel is raised 115dp only when cards exist. An empty list leaves the current
        // offset in place.
        binding?.pivPartInfo?.translationY = getDpToPx(-115f).toFloat()
      }
    }

    // 监听小实景卡片详情
    viewModel.landmarkDetailFlow.collectMutableFlow(
      lifecycle.getLifecycleScope()
    ) {
      // The detail result here only closes the loading dialog opened by an item click.
      dismissLoadingDialog()
    }
    // 监听 bZone map 数据
    viewModel.mapBlockFlow.collectMutableFlow(lifecycle.getLifecycleScope()) {
      bZone.setData(it)
    }
    // 监听我的 bZone 能量
    viewModel.myEnergyFlow.collectMutableFlow(lifecycle.getLifecycleScope()) {
      binding?.llBZoneTitle?.makeVisible()
      binding?.tvBZoneTitle?.text = showThousandths(it?.availablePoints.orDefault())
    }
    // 小实景卡片 item 点击
    binding?.landmarkBottomCardView?.setOnItemClickListener { quickAdapter, _, position ->
      val detail = quickAdapter.data[position]
      // Items that are not LandmarkDetailBean are ignored.
      if (detail !is LandmarkDetailBean) return@setOnItemClickListener
      mapWrapper.moveCameraSmooth(detail.lat.orDefault(), detail.lon.orDefault(), mapWrapper.currentZoom)
      manager.dismissOtherPopView(this)
      bonPopMarker.hide()
      showLoadingDialog()
      viewModel.getLandmarkDetail(detail.landmarkId)
      LocalTrack.clickCard(LocalTrack.Builder().addParams("page", "PageMapFind")
        .addParams("card", "landmark_detail_card").addParams("landmark_id", detail.landmarkId)
        .build())
    }
    // bonPop marker 点击 unity
    bonPopMarker.collection.setOnMarkerClickListener {
      // Returning true consumes the click, even when publishing is disabled, so no default marker
      // handling runs.
      if (!bonPopMarker.isPublishEnable) return@setOnMarkerClickListener true
      UnityCommonContainerActivity.open("ARScene")
      // Energy is null when there is no cache or no entry for the tile.
      val energy = viewModel.blockCache?.getTileEnergy(it.position, dataZoom.toInt())
      LocalTrack.clickWidgetSync {
        put("page", "PageMapFind")
        put("card", "public_bon_card")
        put("area_id", getQuadKey(it.position, dataZoom.toInt()))
        put("energy_num", energy)
      }
      true
    }
  }

  override fun initView() {
    mapWrapper.maxZoomPreference = maxZoom
    mapWrapper.minZoomPreference = minZoom
    // A still-null modelMapType gives false here.
    bZone.isShowAllBon = modelMapType == ModelMapType.B_ZONE_BON
    // 初始化 collection
    bonPopMarker.initCollection()
  }

  override fun onCameraIdle(center: LatLng) {
    calculateCurrentBounds()
  }

  override fun onLocationMarkerClick(marker: Marker, locationMaker: LocationMarker) {
    if (bonPopMarker.isShowing) {
      bonPopMarker.hide()
    } else {
      // A tap on the location marker closes an open popup, or otherwise acts as a map click at the
      // marker's position.
      onMapClick(marker.position)
    }
  }

  override fun onMapClick(latLng: LatLng): Boolean {
    // Before the first camera idle the bounds are null, and orFalse treats every click as outside.
    if (currentLatLngBounds?.contains(latLng).orFalse()) {
      val energy = viewModel.blockCache?.getTileEnergy(latLng, dataZoom.toInt())
      // Tiles without cached energy show no popup and send no report.
      if (energy != null) {
        bonPopMarker.show(latLng, viewModel.blockCache, isInMyTile(latLng))
        reportBlockClick(latLng, energy)
      }
    }
    // Every click reports as handled.
    return true
  }

  override fun onResume() {
    super.onResume()
    viewModel.getMineEnergy()
  }

  override fun setMapType(modelMapType: ModelMapType): AModelMap<FragmentGoogleMapBinding> {
    // The first call only records the type. Later calls go through changeType instead.
    if (this.modelMapType == null) {
      this.modelMapType = modelMapType
      return this
    }
    changeType(modelMapType)
    return this
  }

  override fun show() {
    super.show()
    mapWrapper.maxZoomPreference = maxZoom
    mapWrapper.minZoomPreference = minZoom
    val mLatLng = mapWrapper.myLatLng ?: return
    mapWrapper.moveCameraSmooth(mLatLng.latitude, mLatLng.longitude, minZoom)
    // The title is visible only when pointBeanCache already holds energy data.
    binding?.llBZoneTitle?.visibility = if (viewModel.pointBeanCache == null) View.GONE else View.VISIBLE
    bZone.notifyDataSetChange()
    binding?.landmarkBottomCardView?.makeVisible()
    if (UserInfoServiceManager.canShowLandmark()) {
      // Landmark cards are requested only when UserInfoServiceManager allows it.
      viewModel.getLandmarkCard(mLatLng.latitude, mLatLng.longitude, dataZoom.toInt())
    }
  }
}
