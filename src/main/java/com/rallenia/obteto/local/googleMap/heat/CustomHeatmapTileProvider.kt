package com.rallenia.obteto.local.googleMap.heat

import com.google.android.gms.maps.model.TileProvider
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.google.maps.android.heatmaps.WeightedLatLng

/**
 * The map's heat tile provider: maps-utils' HeatmapTileProvider fed with weighted points (data and
 * setData take WeightedLatLng).
 */
class CustomHeatmapTileProvider private constructor(private val provider: HeatmapTileProvider) :
    TileProvider by provider {

    fun setData(data: Collection<WeightedLatLng>) = provider.setWeightedData(data)

    fun setMaxIntensity(maxIntensity: Double) = provider.setMaxIntensity(maxIntensity)

    class Builder {
        private val builder = HeatmapTileProvider.Builder()

        fun data(data: Collection<WeightedLatLng>) = apply { builder.weightedData(data) }

        fun gradient(gradient: Gradient) = apply { builder.gradient(gradient) }

        fun opacity(opacity: Double) = apply { builder.opacity(opacity) }

        fun radius(radius: Int) = apply { builder.radius(radius) }

        fun maxIntensity(maxIntensity: Double) = apply { builder.maxIntensity(maxIntensity) }

        fun build() = CustomHeatmapTileProvider(builder.build())
    }
}
