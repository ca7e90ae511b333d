package com.ralvifen.common.material

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description 在线滤镜不可控，所以填的是一堆可空判断
 */
@Keep
data class OnlineFilterEntity(
        @SerializedName("filter_id")
        val id: String?,
        @SerializedName("filter_name")
        val name: String?,
        //滤镜包的下载地址
        @SerializedName("filter_url")
        val zipUrl: String?,
        //封面地址
        @SerializedName("filter_cover_url")
        val cover: String?,
        //哈希值（滤镜包的）
        @SerializedName("hash_tag")
        val hashCode: String?,
        //绑定的美妆ID
        @SerializedName("makeup_id")
        val makeupId: String?,
        val sort: Int = 0
) : Serializable
