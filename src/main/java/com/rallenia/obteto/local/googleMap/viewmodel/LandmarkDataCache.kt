/*
 * Caches landmarks per level, storing the given list's items directly and nothing for a null list.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.local.googleMap.bean.LandmarkBean

class LandmarkDataCache: AMapDataCache<List<LandmarkBean>,LandmarkBean>(){
    override fun getListFromOrigin(origin: List<LandmarkBean>?): Collection<LandmarkBean> {
        return origin?: emptyList()
    }
}
