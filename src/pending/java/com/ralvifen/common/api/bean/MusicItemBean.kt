/*
 * A music track parsed from JSON by Gson, plus two client-side resource ids that Gson and Java
 * serialization both skip.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MusicItemBean(
    @SerializedName("music_name")
    val musicName: String? = null,
    @SerializedName("music_url")
    val url: String? = null,
    @SerializedName("music_id")
    val id: String? = null,
    @SerializedName("music_cover_url")
    val cover: String? = null
) : Serializable {

    @Transient
    var animResId: Int? = null
    @Transient
    var colorResId: Int? = null

    /**
     * True only after both resource ids have been set.
     */
    fun hasInitResData(): Boolean {
        return animResId != null && colorResId != null
    }
}
