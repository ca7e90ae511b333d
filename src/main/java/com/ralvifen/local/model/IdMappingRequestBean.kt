package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

/**
 * id 映射的请求体
 */
data class IdMappingRequestBean(
    @SerializedName("im_type")
    val type: Int,
    @SerializedName("Ids")
    val ids: List<String>)
