/*
 * One local filter record whose fields map to JSON through Gson.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps makeupId to the JSON key makeup_id; the other keys match the field names.
 */
@Keep
data class LocalFilterEntity(
    var id: String? = null,
    var icon: String? = null,
    var name: String? = null,
    var skinId: String? = null,
    @SerializedName("makeup_id")
    val makeupId: String? = null,
    var internalStorage: Boolean = false,
    var sort: Int = 0
) : Serializable
