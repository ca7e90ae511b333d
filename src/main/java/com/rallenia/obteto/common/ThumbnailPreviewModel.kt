/*
 * Carries one media item's preview data (thumbnail, full image or video URL, uploader details,
 * times) as a Parcelable, and serves it through the OpenImageUrl getters that an image viewer
 * reads. Null URLs come back as empty strings, and a non-null originVideo makes the item a video.
 */
package com.rallenia.obteto.common

import android.os.Parcelable
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThumbnailPreviewModel(
    var receiveTime: Long? = null,
    val id: String,
    var thumbnail: String?,
    var originImage: String? = null,
    var originVideo: String? = null,
    var userNickname: String? = null,
    var userPortrait: String? = null,
    var userId: String? = null,
    var photoDate: Long? = null,
    var postPhoto: String? = null,

): Parcelable, OpenImageUrl {
    /**
     * Takes a non-null receiveTime and leaves originVideo and all user fields null.
     */
    constructor(receiveTime: Long, id: String, thumbnail: String?, originImage: String? = null) : this(
        thumbnail = thumbnail,
        originImage = originImage,
        receiveTime = receiveTime,
        id = id,
        userNickname = null
    )

    /**
     * Also accepts originVideo and a nullable receiveTime; the user fields stay null.
     */
    constructor(receiveTime: Long?, id: String, thumbnail: String?, originImage: String? = null, originVideo: String? = null) : this(
        thumbnail = thumbnail,
        originImage = originImage,
        receiveTime = receiveTime,
        originVideo = originVideo,
        id = id,
        userNickname = null
    )

    override fun getCoverImageUrl(): String = thumbnail ?: ""

    override fun getImageUrl(): String = originImage ?: ""

    /**
     * Any non-null originVideo, even an empty string, selects VIDEO.
     */
    override fun getType(): MediaType = if (originVideo != null) MediaType.VIDEO else MediaType.IMAGE
    override fun getVideoUrl(): String = originVideo ?: ""

    /**
     * Leaves receiveTime and originVideo out of the text.
     */
    override fun toString(): String {
        return "ThumbnailPreviewModel(id='$id', thumbnail=$thumbnail, originImage=$originImage, userNickname=$userNickname, userPortrait=$userPortrait, userId=$userId, photoDate=$photoDate, postPhoto=$postPhoto)"
    }

}
