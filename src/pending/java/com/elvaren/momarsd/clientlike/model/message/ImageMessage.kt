/*
 * Holds an image message's URLs, thumbnail, name, text and extra, and converts it to and from the
 * private and group protobuf payloads, a localExtra JSON string and an Android Parcel. decode
 * fills fields from a received protobuf and the stored localExtra. It then either passes a Base64
 * thumbnail to ImageMessageHandler with the database id or treats the value as a thumbnail URL.
 * encode rebuilds the thumbnail URL from the original URL before building the payload, and
 * onAttachedToDB hands the message to the handler once a row id exists. The Parcel reads in init
 * and the writes in writeToParcel must keep the same field order.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import com.elvaren.momarsd.clientlike.state.impl.RealIMClientImpl
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.clientlike.utils.ImageMessageHandler
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import org.json.JSONObject

/**
 * 图片消息类
 *
 */
@MessageFlag(
    [
        MessageFlagItem.DIRECT_IMAGE,
        MessageFlagItem.GROUP_IMAGE
    ]
)
open class ImageMessage @JvmOverloads constructor(
    parcel: Parcel? = null
) : MessageContent(parcel), Parcelable {

    /**
     * Created on first access, so neither the handler nor RealIMClientImpl.context is touched when
     * the message is constructed.
     */
    val messageHandler: ImageMessageHandler by lazy {
        ImageMessageHandler(RealIMClientImpl.context)
    }

    /**
     * 原始图片 url 地址
     */
    var originalImgUrl: String? = null

    /**
     * 压缩后的 url 地址
     */
    var compressImgUrl: String? = null

    /**
     * 图片缩略图（base64 字符串），如果使用 url 地址，一定要保证接收端能从网络访问到该 url。
     */
    var base64: String? = null

    /**
     * 图片名称，用户可以自定义。
     */
    var imgName: String? = null

    /**
     * 公共字段
     */
    var content: String? = null

    /**
     * 当前对象对应的图片在手机中的 URI
     * 不需要解析 & 编码的字段
     */
    var localPath: String? = null

    /**
     * 发送消息时设置的 extra 信息。
     */
    var extra: String? = null

    /**
     * 缩略图地址，保存在 localExtra 中
     */
    var thumbUrl: String? = null

    /**
     * Runs after the superclass constructor has taken its share of the parcel, so these seven
     * reads follow in writeToParcel's order. thumbUrl is not parcelled and starts null, and with
     * no parcel every field stays null.
     */
    init {
        originalImgUrl = parcel?.readString()
        compressImgUrl = parcel?.readString()
        base64 = parcel?.readString()
        imgName = parcel?.readString()
        content = parcel?.readString()
        localPath = parcel?.readString()
        extra = parcel?.readString()
    }

    override fun decode(
        protobufModel: GeneratedMessageLite<*, *>,
        localExtra: String?, localDbId: Long?
    ) {
        // 解析 protobufModel
        if (protobufModel is MomarsRemote.DirectExtraImgMsgData) {
            originalImgUrl = protobufModel.originalImgUrl
            compressImgUrl = protobufModel.compressImgUrl
            base64 = protobufModel.thumbUrl
            // Protobuf string getters return an empty string for unset fields, so an empty
            // thumbUrl falls back to content.
            if (base64.isNullOrEmpty()) {
                base64 = protobufModel.content
            }
            imgName = protobufModel.imgName
            extra = protobufModel.extra
            content = protobufModel.content
        } else if (protobufModel is MomarsRemote.GroupExtraImgMsgData) {
            originalImgUrl = protobufModel.originalImgUrl
            compressImgUrl = protobufModel.compressImgUrl
            base64 = protobufModel.thumbUrl
            if (base64.isNullOrEmpty()) {
                base64 = protobufModel.content
            }
            imgName = protobufModel.imgName
            extra = protobufModel.extra
            content = protobufModel.content
        }

        // 解析 localExtra
        if (!localExtra.isNullOrEmpty()) {
            // Malformed localExtra is swallowed and leaves localPath and thumbUrl untouched.
            val jsonObject: JSONObject? = try {
                JSONObject(localExtra)
            } catch (e: Exception) {
                null
            }
            if (jsonObject != null) {
                // optString yields an empty string for a missing key, so these fields become empty
                // rather than null.
                localPath = jsonObject.optString("localPath")
                thumbUrl = jsonObject.optString("thumbUrl")
            }
        }

        // A Base64 thumbnail goes to the handler only when a non-zero database id is known, and
        // the early return keeps thumbUrl's localExtra value. Any other value, including null or
        // empty, overwrites thumbUrl. For example, a plain URL arriving in the wire thumbUrl
        // replaces the stored thumbUrl.
        if (!base64.isNullOrEmpty()) {
            // 如果是 Base64 编码字符串
            if (IMUtils.isBase64String(base64!!)) {
                if (localDbId != null && localDbId != 0L) {
                    messageHandler.decodeMessage(this, localDbId)
                }
                return
            }
        }
        // 否则直接作为缩略图地址
        thumbUrl = base64
    }

    override fun encode(
        conversationType: ConversationType,
        localDbId: Long?
    ): ByteString? {
        // When an original URL is present, it replaces any existing thumbnail, Base64 included,
        // with the URL built from it, so the wire thumbUrl and the local thumbUrl match.
        if (!originalImgUrl.isNullOrEmpty()) {
            base64 = IMUtils.buildThumbUrl(originalImgUrl!!)
            thumbUrl = base64
        }
        // Only Private and Group produce a payload; every other conversation type encodes to null.
        return when (conversationType) {
            ConversationType.Private -> {
                val directImgMsgData = MomarsRemote.DirectExtraImgMsgData.newBuilder().apply {
                    // Null fields are skipped because protobuf builder setters reject null.
                    this@ImageMessage.originalImgUrl?.let { setOriginalImgUrl(it) }
                    this@ImageMessage.compressImgUrl?.let { setCompressImgUrl(it) }
                    this@ImageMessage.base64?.let { setThumbUrl(it) }
                    this@ImageMessage.content?.let { setContent(it) }
                    this@ImageMessage.imgName?.let { setImgName(it) }
                    this@ImageMessage.extra?.let { setExtra(it) }
                }.build()
                directImgMsgData.toByteString()
            }
            ConversationType.Group -> {
                val groupImgMsgData = MomarsRemote.GroupExtraImgMsgData.newBuilder().apply {
                    this@ImageMessage.originalImgUrl?.let { setOriginalImgUrl(it) }
                    this@ImageMessage.compressImgUrl?.let { setCompressImgUrl(it) }
                    this@ImageMessage.base64?.let { setThumbUrl(it) }
                    this@ImageMessage.content?.let { setContent(it) }
                    this@ImageMessage.imgName?.let { setImgName(it) }
                    this@ImageMessage.extra?.let { setExtra(it) }
                }.build()
                groupImgMsgData.toByteString()
            }
            else -> null
        }
    }

    override fun getLocalExtraString(): String? {
        return JSONObject().apply {
            // Null values are left out of the JSON; with both null the result is an empty object.
            localPath?.let { put("localPath", it) }
            thumbUrl?.let { put("thumbUrl", it) }
        }.toString()
    }

    override fun onAttachedToDB(dbId: Long) {
        // Hands this message and its new row id to ImageMessageHandler.
        messageHandler.encodeMessage(this, dbId)
    }

    override fun toString(): String {
        return "ImageMessage(originalImgUrl=$originalImgUrl, compressImgUrl=$compressImgUrl, imgName=$imgName, content=$content, localPath=$localPath, extra=$extra)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Superclass data is written first, matching the constructor passing the parcel to
        // MessageContent before init reads these seven strings.
        super.writeToParcel(parcel, flags)
        parcel.run {
            writeString(originalImgUrl)
            writeString(compressImgUrl)
            writeString(base64)
            writeString(imgName)
            writeString(content)
            writeString(localPath)
            writeString(extra)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun needUpdateLocalExtraAfterAttachedToDB(): Boolean {
        return true
    }

    /**
     * Declared as the companion named CREATOR, so Android finds it as a static field; it rebuilds
     * the message through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ImageMessage> {
        override fun createFromParcel(parcel: Parcel): ImageMessage {
            return ImageMessage(parcel)
        }

        override fun newArray(size: Int): Array<ImageMessage?> {
            return arrayOfNulls(size)
        }
    }

}
