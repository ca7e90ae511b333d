/*
 * Wraps the "musics" JSON array as MusicItemBean items; null when missing.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MusicBean(@SerializedName(value = "musics") val list: List<MusicItemBean>? = null) : Serializable
