/*
 * Gson-mapped AR permission flags and a string whitelist; every field is nullable with a null
 * default, so callers must handle null.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

class ArPermissionBean(
    /**
     * 所在场景是否可使用AR功能，是否有AR功能入口，true 可以 false不可以
     */
    @SerializedName("ar_ability_region")
    var arAbilityRegion: Boolean? = null,

    /**
     * 是否展示地标功能 true 可以 false不可以
     */
    @SerializedName("ar_landmark_region")
    var arLandmarkRegion: Boolean? = null,

    /**
     * ar白名单
     */
    @SerializedName("ar_ability_white_list")
    var arAbilityWhiteList: List<String>? = null

)
