/*
 * Describes one media item (image, video or live photo) that can be passed between Android
 * components as a Parcelable and shown by the OpenImage viewer. The viewer reads URLs and media
 * type through the OpenImageUrl overrides. Those overrides derive their values from the image
 * path, video path and cover URL, together with the isVideo and isLive flags. Two secondary
 * constructors fill the primary one for common cases.
 */
package com.rallenia.obteto.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType
import com.rallenia.obteto.common.utils.ObjectID
import com.rallenia.obteto.common.utils.isNotNullOrEmpty

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class PhotoInfo(
    var name: String? = "",
    var sourceImagePath: String = "",
    var sourceVideoPath: String = "",
    var coverUrl: String = "",
    var pLogImage: PLogImage? = null,
    var audioModel: PreviewAudioModel? = null,
    var date: Long = 0,
    var id: Int = 0,
    var size: Long = 0,
    var isVideo: Boolean? = null,
    var isLive: Boolean = false,
    var isSelected: Boolean = false,
    var adapterId: Int = ObjectID.getId(),
    var contentText: String? = null,
    var showType: String = "download",
    var isTop: Boolean = false,
    var spaceId: String = "",
    var wallId: String = "",
    // Written from its caller (TopPopupImageStateView: true for a live photo or a video's frame); nothing in the tree reads it yet.
    var returnOriginalImage: Boolean = false,
) : IFloatItem, OpenImageUrl, Parcelable {
    private var placeHolder: Boolean = false
    override fun isPlaceHolder(): Boolean = placeHolder
    override fun setPlaceHolder(placeHolder: Boolean) { this.placeHolder = placeHolder }

    // Falls back to the image path when no explicit transition name is set
    var transitionName: String? = null
        get() = field ?: sourceImagePath

    /**
     * Shortcut for items known by paths and cover, with an empty name, no image or audio model,
     * isLive false and a fresh ObjectID value for adapterId.
     */
    constructor(
        sourceImagePath: String = "",
        sourceVideoPath: String = "",
        coverUrl: String = "",
        isVideo: Boolean? = null,
        contentText: String = ""
    ) : this("", sourceImagePath, sourceVideoPath, coverUrl, null, null, isLive = false, isVideo = isVideo, contentText = contentText)

    /**
     * Shortcut for gallery items, leaving the video path, cover URL and content text empty.
     */
    constructor(
        name: String? = "",
        sourceImagePath: String = "",
        pLogImage: PLogImage? = null,
        date: Long = 0L,
        id: Int = 0,
        size: Long = 0,
        isVideo: Boolean? = null,
        isLive: Boolean = false,
        isSelected: Boolean = false,
        adapterId: Int = ObjectID.getId()
    ) : this(name, sourceImagePath, "", coverUrl = "", pLogImage, audioModel = null, date, id, size, isVideo, isLive, isSelected, adapterId, contentText = "")

    override fun clone(): Any {
        return super.clone()
    }

    // Equal when the image paths match, or when both share the same non-zero id
    override fun equals(other: Any?): Boolean {
        return try {
            val other = other as PhotoInfo
            // An id of 0 counts as unset: paths "a.jpg" and "b.jpg" with ids 5 and 5 are equal,
            // but with ids 0 and 0 they are not.
            sourceImagePath.equals(other.sourceImagePath, false) || (id != 0 && other.id == id)
        } catch (classCastException: ClassCastException) {
            classCastException.printStackTrace()
            // Any argument of another type lands here after the failed cast and falls back to
            // identity comparison.
            super.equals(other)
        }
    }

    override fun getCoverImageUrl(): String {
        // Without a cover, the thumbnail uses the full image path.
        return if (isNotNullOrEmpty(coverUrl)) {
            coverUrl
        } else {
            sourceImagePath
        }
    }

    override fun getImageUrl(): String {
        // Videos show their cover as the still image, and a null isVideo counts as not a video.
        return if (isVideo == true) {
            coverUrl
        } else {
            sourceImagePath
        }
    }

    override fun getType(): MediaType {

        // Live photos are also reported as VIDEO, so the viewer handles them like videos.
        return if (isVideo == true) {
            MediaType.VIDEO
        } else if (isLive == true) {
            MediaType.VIDEO
        } else {
            MediaType.IMAGE
        }
    }

    override fun getVideoUrl(): String {
        // A video with no separate video path plays from sourceImagePath, while a non-video
        // returns sourceVideoPath even when it is empty.
        return if (isVideo == true && sourceVideoPath.isEmpty()) {
            sourceImagePath
        } else sourceVideoPath
    }

    override fun toString(): String {
        return "PhotoInfo-- name:$name,path:$sourceImagePath,id:$id"
    }

}
