/*
 * Chat message content for a gift sent from one user to another, registered under the tag
 * ZL:GiftPresentMessage. encode writes the fields as UTF-8 JSON through the shared Gson, and the
 * ByteArray constructor reads them back. writeToParcel and the Parcel constructor carry the same
 * fields between Android components through ParcelUtils, and they only agree while both use the
 * same field order. New outgoing messages are built through obtain.
 */
package com.rallenia.obteto.local.chat.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.yac.aninterface.chat.bean.LinkHelperBean
import java.nio.charset.Charset
import kotlin.jvm.JvmField

@MessageTag(flag = 3, value = "ZL:GiftPresentMessage")
class GiftPresentMessage : MessageContent {
    //赠送者ID
    @SerializedName("send_user_id")
    var sendUserId = ""
    //接收者ID
    @SerializedName("receive_user_id")
    var  receiveUserId = ""
    @SerializedName("gift_content_key")
    var  giftContentKey = ""
    //礼物名称
    @SerializedName("gift_name_key")
    var  giftNameKey = ""
    //礼物图
    @SerializedName("gift_url")
    var  giftUrl = ""
    //礼物动图
    @SerializedName("gift_anim_url")
    var  giftAnimUrl = ""
    @SerializedName("charm_content_key")
    var  charmContentKey = ""
    /**
     * Defaults to 0 when the decoded JSON omits charm_num.
     */
    @SerializedName("charm_num")
    var  charmNum = 0

    /**
     * Stays null unless obtain or the decoded JSON supplies a list; the parcel form writes it
     * through writeListToParcel.
     */
    @SerializedName("links")
    var links: ArrayList<LinkHelperBean>? = null

    constructor() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; charmNum comes before
     * charmContentKey in both, unlike the declaration order, so keep the two in step.
     */
    constructor(parcel: Parcel) : this() {
        sendUserId = ParcelUtils.readFromParcel(parcel)
        receiveUserId = ParcelUtils.readFromParcel(parcel)
        giftContentKey = ParcelUtils.readFromParcel(parcel)
        giftNameKey = ParcelUtils.readFromParcel(parcel)
        giftUrl = ParcelUtils.readFromParcel(parcel)
        giftAnimUrl = ParcelUtils.readFromParcel(parcel)
        charmNum = ParcelUtils.readIntFromParcel(parcel)
        charmContentKey = ParcelUtils.readFromParcel(parcel)
        links = ParcelUtils.readListFromParcel(parcel, LinkHelperBean::class.java)
    }

    /**
     * Gson parses into a separate instance whose fields are copied into this one, because a
     * constructor cannot replace itself; if Gson returns null, every field keeps its default, and
     * parse errors are not caught here.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val obtain = GsonUtils.gson.fromJson<GiftPresentMessage>(jsonStr, GiftPresentMessage::class.java)
        if (null != obtain) {
            this.sendUserId = obtain.sendUserId
            this.receiveUserId = obtain.receiveUserId
            this.giftContentKey = obtain.giftContentKey
            this.giftNameKey = obtain.giftNameKey
            this.giftUrl = obtain.giftUrl
            this.giftAnimUrl = obtain.giftAnimUrl
            this.charmNum = obtain.charmNum
            this.charmContentKey = obtain.charmContentKey
            this.links = obtain.links
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any exception during serialization returns an empty array instead of propagating, so
     * receivers can get zero-length content.
     */
    override fun encode(): ByteArray {
        try {
            val jsonStr = GsonUtils.gson.toJson(this)
            return jsonStr.toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            return ByteArray(0)
        }
    }

    /**
     * Returns a new message and leaves the receiver untouched, so it can be called on any
     * instance, e.g. GiftPresentMessage().obtain(...).
     */
    fun obtain(sendUserId: String,
               receiveUserId: String,
               giftContentKey: String,
               giftNameKey: String,
               giftUrl: String,
               giftAnimUrl: String,
               charmNum: Int,
               charmContentKey: String,
                links: ArrayList<LinkHelperBean>? = null): GiftPresentMessage {

        val message = GiftPresentMessage()

        message.sendUserId = sendUserId
        message.receiveUserId = receiveUserId
        message.giftContentKey = giftContentKey
        message.giftNameKey = giftNameKey
        message.giftUrl = giftUrl
        message.giftAnimUrl = giftAnimUrl
        message.charmNum = charmNum
        message.charmContentKey = charmContentKey
        message.links = links

        return message
    }

    /**
     * The field order here fixes the parcel layout; flags are ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, sendUserId)
        ParcelUtils.writeToParcel(dest, receiveUserId)
        ParcelUtils.writeToParcel(dest, giftContentKey)
        ParcelUtils.writeToParcel(dest, giftNameKey)
        ParcelUtils.writeToParcel(dest, giftUrl)
        ParcelUtils.writeToParcel(dest, giftAnimUrl)
        ParcelUtils.writeToParcel(dest, charmNum)
        ParcelUtils.writeToParcel(dest, charmContentKey)
        ParcelUtils.writeListToParcel(dest, links)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftPresentMessage> = object : Parcelable.Creator<GiftPresentMessage> {
            override fun createFromParcel(source: Parcel): GiftPresentMessage {
                return GiftPresentMessage(source)
            }

            override fun newArray(size: Int): Array<GiftPresentMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
