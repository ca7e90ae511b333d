package com.ralvifen.common.material

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 滤镜对象
 */
@Keep
data class FilterDataItem(
    var id: String? = null,
    var filterName: String? = null,
    var filterIconUrl: String? = null,
    var makeupId: String? = null,
    var isMaterialExist: Boolean = false,
    var config: ConfigData? = null,
    var assetsStorage:Boolean = false,
    var useExternalStorage: Boolean = false,
    var hashCode: String? = null,
    var script: String? = null,
    var scriptConfig: ScriptConfigData? = null,
    var scriptBack: String? = null,
    var scriptConfigBack: ScriptConfigData? = null,
    var sort: Int = 0
) : Serializable
