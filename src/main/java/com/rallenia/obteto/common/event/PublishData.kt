package com.rallenia.obteto.common.event

import androidx.annotation.Keep
import com.rallenia.obteto.common.api.bean.MusicItemBean
import org.json.JSONObject
import java.io.Serializable

/**
 * Carried inside PublishDataEvent, which is Serializable, so every field type must serialize; a
 * JSONObject is not Serializable, so sendEventJsonObject is left out of it (null in a copy).
 */
@Keep
data class PublishData(
    @Transient val sendEventJsonObject: JSONObject? = null,
    val mediaType: Int = 0,
    val isFromGallery: Boolean = false,
    val packetId: Int? = 0,
    val desc: String? = null,
    val music: MusicItemBean? = null,
    val images: ArrayList<PublishImageData>?,
    val videos: ArrayList<PublishVideoData>?,
    val publishType: PublishType = PublishType.FROM_TAKE_PICTURE,
    val extra: String? = null,
    val fromType: Int = 0,
) : Serializable
