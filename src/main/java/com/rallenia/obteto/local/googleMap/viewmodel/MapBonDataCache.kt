/*
 * Caches whole MapBonList objects per level, storing each non-null payload as a single item.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.local.googleMap.bean.MapBonList

class MapBonDataCache: AMapDataCache<MapBonList,MapBonList>() {
    override fun getListFromOrigin(origin: MapBonList?): Collection<MapBonList> {
        return if(origin==null){ emptyList() } else arrayListOf(origin)
    }
}
