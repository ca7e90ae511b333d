/*
 * Holds one piece of music for a publish. It is Serializable, Gson reads and writes its fields
 * under snake_case names, and every field defaults to an empty string.
 */
package com.ralvifen.local.service.publish.task

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PublishMusicData(
    @SerializedName("music_cover_url") var musicCoverUrl: String = "",
    @SerializedName("music_id") var musicId: String = "",
    @SerializedName("music_name") var musicName: String = "",
    @SerializedName("music_url") var musicUrl: String = ""
) : Serializable
