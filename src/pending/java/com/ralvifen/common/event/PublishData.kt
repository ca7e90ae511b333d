package com.ralvifen.common.event

import androidx.annotation.Keep
import com.ralvifen.common.api.bean.MusicItemBean
import java.io.Serializable
import org.json.JSONObject

/**
 * Serializable here relies on every field being serializable, but JSONObject is not, so
 * sendEventJsonObject is left out of Java serialization (null in a copy). images and videos have
 * no defaults and must always be passed, even as null.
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
        val extra: String? = null,//默认为null
        val fromType: Int = 0
) : Serializable
