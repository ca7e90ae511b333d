/*
 * Describes one image in a thumbnail preview, with its id, thumbnail and original image paths and
 * optional poster details. It can be passed in a Parcel through the generated Parcelable code.
 */
package com.ralvifen.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThumbnailPreviewModel(
    val id: String,
    var thumbnail: String?,
    var originImage: String? = null,
    var userNickname: String? = null,
    var userPortrait: String? = null,
    var userId: String? = null,
    var photoDate: Long? = null,
    var postPhoto: String? = null
) : Parcelable {

    /**
     * Fills the five remaining fields with null.
     */
    constructor(id: String, thumbnail: String?, originImage: String? = null) :
            this(id, thumbnail, originImage, null, null, null, null, null)

    override fun toString(): String {
        return "ThumbnailPreviewModel(id='$id', thumbnail=$thumbnail, originImage=$originImage, userNickname=$userNickname, userPortrait=$userPortrait, userId=$userId, photoDate=$photoDate, postPhoto=$postPhoto)"
    }
}
