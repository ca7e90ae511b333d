/*
 * Carries an audio message between the protobuf wire form, a JSON local-extra string and an
 * Android Parcel. decode fills the fields from either a group or a direct audio payload plus the
 * stored local path. encode builds whichever payload matches the conversation type, so group and
 * private conversations share one model. The parcel constructor reads its fields in declaration
 * order after MessageContent has read its own part, and writeToParcel writes them in that same
 * order.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import org.json.JSONObject

@MessageFlag(values = [MessageFlagItem.DIRECT_AUDIO, MessageFlagItem.GROUP_AUDIO])
class AudioMessage @JvmOverloads constructor(parcel: Parcel? = null) : MessageContent(parcel), Parcelable {

    /**
     * 音频文件下载地址
     */
    var fileUrl : String? = parcel?.readString()

    /**
     * 音频文件名
     */
    var fileName : String? = parcel?.readString()

    /**
     * 音频文件时长
     */
    var duration : Int = parcel?.readInt() ?: 0

    /**
     * 音频文件格式
     */
    var fileType : String? = parcel?.readString()

    /**
     * 音频文件大小
     */
    var fileSize : Long = parcel?.readLong() ?: 0

    var content: String? = parcel?.readString()

    /**
     * Never sent in the protobuf payload; it travels only through the local-extra JSON and the
     * parcel.
     */
    var localPath: String? = parcel?.readString()

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        // Both branches copy the same six fields; any other payload type leaves every field as it
        // was.
        when (protobufModel) {
            is MomarsRemote.GroupAudioData -> {
                fileUrl = protobufModel.fileUrl
                fileName = protobufModel.fileName
                fileType = protobufModel.fileType
                content = protobufModel.content
                duration = protobufModel.duration
                fileSize = protobufModel.fileDataSize
            }
            is MomarsRemote.DirectAudioData -> {
                fileUrl = protobufModel.fileUrl
                fileName = protobufModel.fileName
                fileType = protobufModel.fileType
                content = protobufModel.content
                duration = protobufModel.duration
                fileSize = protobufModel.fileDataSize
            }
        }
        // Malformed JSON is swallowed and leaves the previous localPath unchanged, while a valid
        // object without the key sets it to an empty string rather than null.
        if (localExtra != null) {
            try {
                val obj = JSONObject(localExtra)
                localPath = obj.optString("localPath", "")
            } catch (ignore: Exception) {}
        }
    }

    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        // Null string fields are skipped because generated protobuf setters reject null, so the
        // payload keeps its empty default for them. Any conversation type other than Group or
        // Private yields null.
        return when(conversationType){
            ConversationType.Group -> {
                MomarsRemote.GroupAudioData.newBuilder().apply {
                    this@AudioMessage.fileUrl?.let { this.fileUrl = it }
                    this@AudioMessage.fileName?.let { this.fileName = it }
                    this@AudioMessage.fileType?.let { this.fileType = it }
                    this@AudioMessage.content?.let { this.content = it }
                    duration = this@AudioMessage.duration
                    fileDataSize = this@AudioMessage.fileSize
                }.build().toByteString()
            }
            ConversationType.Private -> {
                MomarsRemote.DirectAudioData.newBuilder().apply {
                    this@AudioMessage.fileUrl?.let { this.fileUrl = it }
                    this@AudioMessage.fileName?.let { this.fileName = it }
                    this@AudioMessage.fileType?.let { this.fileType = it }
                    this@AudioMessage.content?.let { this.content = it }
                    duration = this@AudioMessage.duration
                    fileDataSize = this@AudioMessage.fileSize
                }.build().toByteString()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Always writes the key, turning a null path into an empty string, so the JSON that decode
     * parses back always holds localPath.
     */
    override fun getLocalExtraString(): String {
        return JSONObject().put("localPath", localPath ?: "").toString()
    }

    override fun getObjectName(conversationType: ConversationType): String {
        // The name depends only on whether fileUrl holds a Base64 string: null, empty or
        // non-Base64 gives the first name and Base64 gives the second. The conversation type is
        // not consulted.
        return if (fileUrl == null || fileUrl.isNullOrEmpty() || !IMUtils.isBase64String(fileUrl!!)) {
            "RC:HQVCMsg"
        } else {
            "RC:VcMsg"
        }
    }

    override fun toString(): String {
        return "AudioMessage(fileName=$fileName, duration=$duration, fileType=$fileType, fileSize=$fileSize, content=$content, " +
        "localPath=$localPath)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The superclass part goes first because the constructor lets MessageContent read the
        // parcel before these property initializers run. Reordering any write here, or any
        // property above, shifts every later read.
        super.writeToParcel(parcel, flags)
        parcel.writeString(fileUrl)
        parcel.writeString(fileName)
        parcel.writeInt(duration)
        parcel.writeString(fileType)
        parcel.writeLong(fileSize)
        parcel.writeString(content)
        parcel.writeString(localPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform uses this to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AudioMessage> {
        override fun createFromParcel(parcel: Parcel): AudioMessage {
            return AudioMessage(parcel)
        }

        override fun newArray(size: Int): Array<AudioMessage?> {
            return arrayOfNulls(size)
        }
    }
}
