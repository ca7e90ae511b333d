/*
 * Holds one recommended show-off item's ids, profile, nickname and optional location; only
 * nickname is fixed after construction.
 */
package com.rallenia.obteto.local.showOff.model

import com.rallenia.obteto.local.buzz.bean.LocationInfo

data class ShowOffRecommendItemEntity(
    var showOffId: String = "",
    var userId: String = "",
    var profile: String = "",
    val nickname: String = "",
    var locationInfo: LocationInfo? = null
)
