/*
 * Caches heat points per level, storing each HeatMapBean's heatMapList as its items and nothing
 * for a null bean.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.local.googleMap.bean.HeatMapBean
import com.rallenia.obteto.local.googleMap.bean.LocationWeightBean

class HeatDataCache : AMapDataCache<HeatMapBean, LocationWeightBean>() {
    override fun getListFromOrigin(origin: HeatMapBean?): Collection<LocationWeightBean> {
       return origin?.heatMapList?: emptyList()
    }

}
