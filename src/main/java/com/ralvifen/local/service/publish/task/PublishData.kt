/*
 * Holds one publish request as mutable data (text, packet, media lists, music, kind, scope and
 * creation time) that can go through Gson and Java serialization. Only the constructor properties
 * take part in equals, hashCode and copy, so two items that differ only in the body properties
 * below still compare equal.
 */
package com.ralvifen.local.service.publish.task

import androidx.annotation.Keep
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinking from renaming fields, whose names Gson matches by reflection wherever no
 * SerializedName is given.
 */
@Keep
data class PublishData(
    var desc: String? = null,
    var packetId: Int = 0,
    @SerializedName("images")
    var images: ArrayList<PublishImageData>? = ArrayList(),
    var music: PublishMusicData? = null,
    var videos: ArrayList<PublishVideoData>? = ArrayList(),
    var type: String = "",
    var scope: Int = 0,
    var stateIcon: String = "",
    var createTime: Long = 0L,
    @SerializedName("extra")
    var extra: String? = null,
    var fromType: Int = 0
) : Serializable {
    companion object {
        const val PUBLISH_TYPE_VIDEO = "video"
        const val PUBLISH_TYPE_PHOTO = "photo"
        const val PUBLISH_TYPE_LIVE = "live"
        const val PUBLISH_TYPE_MULTI_PHOTO = "multi_photo"
    }

    var index = 0
    var isFromGallery = false
    var response: BaseResponseEntity<Any>? = null
    var sendImOnly = false
    var storyId: String = ""

    var imageUrl: String = ""
    var authorId = ""
    var avatarImg = ""
    var avatarUrl = ""
    var stateId = ""
    var stateText = ""
    var bkImage = ""
}
