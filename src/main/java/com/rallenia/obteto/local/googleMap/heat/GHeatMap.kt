/*
 * Keeps a growing list of weighted points and draws them as a heat-map tile overlay on the wrapped
 * map. The provider and overlay are built by the first addData call that brings points, and stay
 * null until then, so setMaxIntensity, show and hide do nothing before any data arrives. Later
 * calls reuse the same provider, clearing cached tiles and handing it the whole list again.
 */
package com.rallenia.obteto.local.googleMap.heat

import android.graphics.Color
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.WeightedLatLng
import com.rallenia.obteto.local.googleMap.bean.LocationWeightBean
import com.rallenia.obteto.local.googleMap.util.MapWrapper

class GHeatMap(private val mapWrapper: MapWrapper) {
    private var provider: CustomHeatmapTileProvider? = null
    private var overlay: TileOverlay? = null

    // 热力图设置
    private val altHeatmapGradientColors = arrayListOf(
        Color.parseColor("#99EBFF"),
        Color.parseColor("#FFF76F")
    )

    private var altHeatmapGradientStartPoints = arrayListOf(0.2f, 1f)

    private var altHeatmapGradient = Gradient(
        altHeatmapGradientColors.toIntArray(),
        altHeatmapGradientStartPoints.toFloatArray()
    )

    /**
     * Holds every point added since the last non-empty setData; addData only appends, so repeated
     * calls accumulate.
     */
    private val dataList: ArrayList<WeightedLatLng> by lazy {
        arrayListOf()
    }


    private var radius = 50

    private var opacity = 0.6

    /**
     * Builds the provider from the current list, so points must be appended first; with an empty
     * list it returns early and leaves both fields null.
     */
    private fun initProvider() {
        if (dataList.isEmpty()) return

        val provider = CustomHeatmapTileProvider.Builder()
            .gradient(altHeatmapGradient)
            .opacity(opacity)
            .data(dataList)
            .radius(radius)
            .build()

        val options = TileOverlayOptions().apply {
            tileProvider(provider)
        }

        overlay = mapWrapper.addTileOverlay(options)

        this.provider = provider
    }

    /**
     *  添加数据到原箱子内
     */
    fun addData(data: Collection<LocationWeightBean>?) {
        if (data.isNullOrEmpty()) return

        data.forEach {
            dataList.add(it.convertToLatLng())
        }

        // Only the first call with points creates the overlay; after that the existing provider is
        // refreshed below.
        if (provider == null) {
            initProvider()
        }

        overlay?.clearTileCache()
        provider?.setData(dataList)
        overlay?.isVisible = true
    }

    /**
     * 刷新数据
     */
    fun setData(data: Collection<LocationWeightBean>?) {
        // Non-empty input replaces the list; null or empty input keeps the old points and only
        // redraws them if there are any.
        if (data.isNullOrEmpty().not()) {
            dataList.clear()
            addData(data)
            return
        }

        if (dataList.isEmpty()) return
        overlay?.clearTileCache()
        provider?.setData(dataList)
        overlay?.isVisible = true
    }

    /**
     * 设置最大强度
     */
    fun setMaxIntensity(max: Double) {
        provider?.setMaxIntensity(max)
    }

    /**
     * 隐藏
     */
    fun hide(){
        overlay?.isVisible = false
    }

    /**
     * 显示
     */
    fun show(){
        overlay?.isVisible = true
    }


}
