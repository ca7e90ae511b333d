/*
 * Carries message details into the preview as a Parcelable that Gson can also fill, and the
 * inherited options start at their defaults. messageId defaults to -1 and replyType to 0.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class IMPreviewConfigModel(
    val thumUri:String?,
    val messageId: Int = -1,
    val senderUserId: String?,
    val requestId: String?,
    val mTargetId: String?,
    val toSingleCamera:Boolean = false,
    @SerializedName("post_photo")
    val postPhoto: String?,
    @SerializedName("show_reply")
    val showReply: Boolean?,
    val userProfile: String?,
    val isShowPixel: Boolean?,
    val replyType:Int = 0,
    val message: String?

): BasePreviewConfigModel()
