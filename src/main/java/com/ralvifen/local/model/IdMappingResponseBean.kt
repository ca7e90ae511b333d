package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

/**
 * id 映射的 响应体数据
 */
data class IdMappingResponseBean(
    @SerializedName("ids_mapping")
    val idsMapping: Map<String, String>)
