package com.ralvifen.common.material

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description 唯一ID、name、以及图标Icon的唯一键值。
 */
@Keep
data class LocalFilterEntity(
        var id: String? = null,
        var icon: String? = null,
        var name: String? = null,
        var skinId: String? = null,
        //绑定的美妆ID
        @SerializedName("makeup_id")
        val makeupId: String? = null,
        var internalStorage: Boolean = false,
        var sort: Int = 0
) : Serializable
