/*
 * Decodes and encodes a direct paper image message, reusing the image fields and parcel handling
 * of ImageMessage. decode copies the payload, using content as the thumbnail data when thumbUrl is
 * empty, and restores localPath and thumbUrl from the local extra. It then either treats a
 * non-Base64 thumbnail as a URL or passes a Base64 one to messageHandler with the database id.
 * encode may rebuild the thumbnail from originalImgUrl before writing the payload, and
 * onAttachedToDB hands the message to messageHandler again once it has a database id.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import org.json.JSONObject

@MessageFlag(values = [MessageFlagItem.DIRECT_PAPER])
class ArPaperMessage@JvmOverloads constructor(parcel: Parcel? = null) : ImageMessage(parcel), Parcelable {

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        if (protobufModel is MomarsRemote.DirectArPaperMsgData) {
            // This only logs: an empty content is logged as an error, otherwise just its length is
            // logged, so the body itself never reaches the log.
            if (protobufModel.content.isNullOrEmpty()) {
                LogUtils.printLogInfoToList(Log.ERROR, "ArPaperMessage", "decode: ${protobufModel.content}")
            } else {
                LogUtils.printLogInfoToList(Log.DEBUG, "ArPaperMessage", "decode: ${protobufModel.content?.length}")
            }
            originalImgUrl = protobufModel.originalImgUrl
            compressImgUrl = protobufModel.compressImgUrl
            base64 = protobufModel.thumbUrl
            // A payload without thumbUrl falls back to content as the thumbnail data.
            if (base64.isNullOrEmpty())base64 = protobufModel.content
            imgName = protobufModel.imgName
            extra = protobufModel.extra
        }
        var localExtraJson: JSONObject? = null
        if (!localExtra.isNullOrEmpty()) {
            localExtraJson = try {
                JSONObject(localExtra)
            } catch (ignored: Exception) {
                null
            }
            // optString returns an empty string for a missing key, so these fields become empty
            // rather than null.
            if (localExtraJson != null) {
                localPath = localExtraJson.optString("localPath")
                thumbUrl = localExtraJson.optString("thumbUrl")
            }
        }
        // A non-Base64 value is taken as a URL and overrides the thumbUrl read from the local
        // extra. A Base64 value is passed on only when localDbId is set and not zero.
        if (base64.isNullOrEmpty() || !IMUtils.isBase64String(base64!!)) {
            thumbUrl = base64
        } else {
            if ((localDbId!= null) && (localDbId != 0L)) {
                messageHandler.decodeMessage(this, localDbId)
            }
        }
    }

    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        // encode changes this object: when there is an original image URL, both base64 and
        // thumbUrl are replaced by the URL built from it, so the thumbnail sent is that URL rather
        // than Base64 data.
        if (!originalImgUrl.isNullOrEmpty()){
            base64 = IMUtils.buildThumbUrl(originalImgUrl!!)
            thumbUrl = base64
        }
        MomarsRemote.DirectArPaperMsgData.newBuilder().apply {
            this@ArPaperMessage.originalImgUrl?.let { this.originalImgUrl = it }
            this@ArPaperMessage.compressImgUrl?.let { this.compressImgUrl = it }
            // Inside apply, thumbUrl refers to the builder's field, while base64 still resolves to
            // this message's property.
            base64?.let { thumbUrl = it }
            this@ArPaperMessage.content?.let { this.content = it }
            this@ArPaperMessage.imgName?.let { this.imgName = it }
            this@ArPaperMessage.extra?.let { this.extra = it }
            return build().toByteString()
        }
    }

    override fun toString(): String {
        return "ArPaperMessage(originalImgUrl=$originalImgUrl, compressImgUrl=$compressImgUrl, base64=${base64?.length}" +
                ", imgName=$imgName, extra=$extra, localPath=$localPath, thumbUrl=$thumbUrl)"
    }

    /**
     * Returning true marks this type as needing its local extra refreshed once it has a database
     * row.
     */
    override fun needUpdateLocalExtraAfterAttachedToDB(): Boolean {
        return true
    }

    override fun onAttachedToDB(dbId: Long) {
        messageHandler.encodeMessage(this, dbId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArPaperMessage> {
        override fun createFromParcel(parcel: Parcel): ArPaperMessage {
            return ArPaperMessage(parcel)
        }

        override fun newArray(size: Int): Array<ArPaperMessage?> {
            return arrayOfNulls(size)
        }
    }
}
