/*
 * Models a video message whose protobuf form is GroupVideoData for group conversations or
 * DirectVideoData for private ones, and which also travels as a Parcelable. The thumbnail has two
 * slots: base64 mirrors the wire thumbUrl field, while localPath and thumbUrl are kept only
 * locally as the JSON from getLocalExtraString and read back in decode. decode fills fields from
 * the protobuf, then from that local extra, then either hands a Base64 thumbnail to
 * VideoMessageHandler or uses base64 directly as thumbUrl. After storage, onAttachedToDB passes
 * the message and its row id to the handler.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable

import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import com.elvaren.momarsd.clientlike.state.impl.RealIMClientImpl
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.clientlike.utils.VideoMessageHandler
import com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData
import com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

import kotlin.jvm.JvmOverloads

import org.json.JSONObject

@MessageFlag(
    values = [MessageFlagItem.DIRECT_VIDEO, MessageFlagItem.GROUP_VIDEO]
)
class VideoMessage @JvmOverloads constructor(parcel: Parcel? = null) : MessageContent(parcel), Parcelable {

    // 获取消息处理器
    private val messageHandler: VideoMessageHandler by lazy {
        // Created on first use, so RealIMClientImpl.context is only read when onAttachedToDB or
        // the Base64 branch of decode actually needs the handler.
        VideoMessageHandler(RealIMClientImpl.context)
    }

    companion object CREATOR : Parcelable.Creator<VideoMessage> {
        override fun createFromParcel(parcel: Parcel): VideoMessage {
            return VideoMessage(parcel)
        }

        override fun newArray(size: Int): Array<VideoMessage?> {
            return arrayOfNulls(size)
        }
    }

    var fileUrl: String? = null
    var fileName: String? = null
    var duration = 0
    var fileType: String? = null
    var fileSize: Long = 0

    /**
     * 视频缩略图 Base64（传输时写入 thumbUrl 字段）
     */
    var base64: String? = null
    var content: String? = null
    var localPath: String? = null   // 本地地址

    /**
     * 视频缩略图
     */
    var thumbUrl: String? = null      // 缩略图 URL

    /**
     * writeToParcel writes these fields after super.writeToParcel, so this sequence must match
     * that order field for field; with a null parcel every field keeps its default.
     */
    init {
        parcel?.run {
            fileUrl = readString()
            fileName = readString()
            duration = readInt()
            fileType = readString()
            fileSize = readLong()
            base64 = readString()
            content = readString()
            localPath = readString()
            thumbUrl = readString()
        }
    }


    // 覆写getLocalExtra，作为附加数据（不传输）
    override fun getLocalExtraString(): String {
        // Only non-null values become keys, so when both are null the result is an empty JSON
        // object.
        val jsonObj = JSONObject()
        localPath?.run { jsonObj.put("localPath", this) }
        thumbUrl?.run { jsonObj.put("thumbUrl", this) }

        return jsonObj.toString()
    }

    override fun needUpdateLocalExtraAfterAttachedToDB(): Boolean = true;

    /**
     * Hands the stored row id to the handler together with this message, the same pairing decode
     * later uses for decodeMessage.
     */
    override fun onAttachedToDB(dbId: Long) {
        messageHandler.encodeMessage(this, dbId)
    }

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        when(protobufModel){
            is GroupVideoData -> {
                this.fileUrl = protobufModel.fileUrl
                this.fileName = protobufModel.fileName
                this.fileType = protobufModel.fileType
                // 注意：这里不是thumbUrl，是base64
                this.base64 = protobufModel.thumbUrl
                this.content = protobufModel.content
                this.duration = protobufModel.duration
                this.fileSize = protobufModel.fileDataSize
            }

            is DirectVideoData -> {
                this.fileUrl = protobufModel.fileUrl
                this.fileName = protobufModel.fileName
                this.fileType = protobufModel.fileType
                // 注意：这里不是thumbUrl，是base64
                this.base64 = protobufModel.thumbUrl
                this.content = protobufModel.content
                this.duration = protobufModel.duration
                this.fileSize = protobufModel.fileDataSize
            }
        }

        // optString gives an empty string for an absent key, so a missing key replaces localPath
        // or thumbUrl with an empty string instead of leaving it null; malformed JSON is swallowed
        // and both keep their values.
        if (! localExtra.isNullOrEmpty()){
            val jsonObj = try {
                JSONObject(localExtra)
            } catch (e: Exception){
                null
            }
            jsonObj?.run {
                localPath = jsonObj.optString("localPath")
                thumbUrl = jsonObj.optString("thumbUrl")
            }
        }

        // Base64 缩略图交给处理器解码，否则直接作为缩略图地址
        if (!base64.isNullOrEmpty() && IMUtils.isBase64String(base64!!)) {
            // Without a usable id (null or 0) the thumbnail is not decoded, yet the method still
            // returns, so thumbUrl from the local extra is kept.
            if (localDbId != null && localDbId != 0L)
                messageHandler.decodeMessage(this, localDbId)
            return
        }
        // Reached when base64 is null, empty or not Base64, such as a URL; this overwrites any
        // thumbUrl read from the local extra.
        thumbUrl = base64
    }

    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        // 判断是否为路径
        if (!base64.isNullOrEmpty() && !IMUtils.isBase64String(base64!!))
            // A non-Base64 value is treated as a path and converted by IMUtils.buildThumbUrl;
            // base64 itself is reassigned, so the converted value stays on the object after
            // encode.
            base64 = IMUtils.buildThumbUrl(base64!!)

        // Only Group and Private conversations produce bytes; any other conversation type makes
        // encode return null.
        val replyMessageData = when(conversationType){
            ConversationType.Group   -> {
                val data = GroupVideoData.newBuilder().apply {
                    // Null strings are skipped because protobuf setters reject null, leaving those
                    // fields unset in the built message.
                    this@VideoMessage.fileUrl?.let { setFileUrl(it) }
                    this@VideoMessage.fileName?.let { setFileName(it) }
                    this@VideoMessage.fileType?.let { setFileType(it) }
                    this@VideoMessage.base64?.let { setThumbUrl(it) }  // 注意，这里是base64！
                    this@VideoMessage.content?.let { setContent(it) }
                    // Duration and size are always written, so a message without them carries 0.
                    setDuration(this@VideoMessage.duration)

                    setFileDataSize(this@VideoMessage.fileSize)
                }.build()
                data
            }
            ConversationType.Private -> {
                val data = DirectVideoData.newBuilder().apply {
                    this@VideoMessage.fileUrl?.let { setFileUrl(it) }
                    this@VideoMessage.fileName?.let { setFileName(it) }
                    this@VideoMessage.fileType?.let { setFileType(it) }
                    this@VideoMessage.base64?.let { setThumbUrl(it) }  // 注意，这里是base64！
                    this@VideoMessage.content?.let { setContent(it) }
                    setDuration(this@VideoMessage.duration)

                    setFileDataSize(this@VideoMessage.fileSize)
                }.build()
                data
            }
            else -> null
        }

        return replyMessageData?.toByteString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The superclass data goes first, matching the order in which the Parcel constructor
            // and init read it back.
            super.writeToParcel(parcel, flags)
            writeString(fileUrl)
            writeString(fileName)
            writeInt(duration)
            writeString(fileType)
            writeLong(fileSize)
            writeString(base64)
            writeString(content)
            writeString(localPath)
            writeString(thumbUrl)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Only the length of base64 is printed, keeping the thumbnail data itself out of the
        // string.
        return "VideoMessage(fileUrl=$fileUrl, fileName=$fileName, duration=$duration, fileType=$fileType, fileSize=$fileSize, content=$content, localPath=$localPath,base64=${base64?.length},thumbUrl=$thumbUrl)"
    }
}
