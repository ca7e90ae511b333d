/*
 * Wraps the "musics" array of a response as a nullable list of MusicItemBean; data-class equality
 * compares that list.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MusicBean(
    @SerializedName("musics")
    val list: List<MusicItemBean>? = null
) : Serializable
