/*
 * Defines a custom instant-messaging payload for a gift sent from one user to another, registered
 * with the IM library under its message tag. Between devices it travels as UTF-8 JSON: encode
 * serializes the whole object with the shared Gson instance, and the ByteArray constructor parses
 * those bytes into a temporary instance and copies its fields across. Within the process it moves
 * as a Parcel. writeToParcel and the Parcel constructor must use the same field order, and CREATOR
 * hands incoming parcels to that constructor.
 */
package com.ralvifen.local.chat.bean

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.utils.GsonUtils
import com.ralvifen.yac.aninterface.chat.bean.LinkHelperBean
import com.google.gson.annotations.SerializedName

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import java.nio.charset.Charset

@MessageTag(value = "ZL:GiftPresentMessage", flag = 3)
class GiftPresentMessage : MessageContent {
    /**礼物赠送者的userid*/
    @SerializedName("send_user_id")
    var sendUserId: String = ""

    /**接收礼物的userid*/
    @SerializedName("receive_user_id")
    var receiveUserId: String = ""

    /**礼物内容key*/
    @SerializedName("gift_content_key")
    var giftContentKey: String = ""

    /**礼物名称key*/
    @SerializedName("gift_name_key")
    var giftNameKey: String = ""

    /**礼物图片链接*/
    @SerializedName("gift_url")
    var giftUrl: String = ""

    /**动画图片链接*/
    @SerializedName("gift_anim_url")
    var giftAnimUrl: String = ""

    /**礼物魅力值*/
    @SerializedName("charm_num")
    var charmNum: Int = 0

    /**魅力值内容key*/
    @SerializedName("charm_content_key")
    var charmContentKey: String = ""

    /**
     * Nullable and null by default, unlike the other fields, which default to an empty string or
     * 0.
     */
    @SerializedName("links")
    var links: ArrayList<LinkHelperBean>? = null

    /**
     * If Gson returns null, for example when the bytes hold the JSON literal null, the let block
     * is skipped and every field keeps its default.
     */
    constructor(data: ByteArray) : this() {
        // Json反序列化
        val jsonStr = String(data, Charsets.UTF_8)
        GsonUtils.gson.fromJson(jsonStr, GiftPresentMessage::class.java)?.let { message ->
            sendUserId = message.sendUserId
            receiveUserId = message.receiveUserId
            giftContentKey = message.giftContentKey
            giftNameKey = message.giftNameKey
            giftUrl = message.giftUrl
            giftAnimUrl = message.giftAnimUrl
            charmNum = message.charmNum
            charmContentKey = message.charmContentKey
            links = message.links
        }
    }

    /**
     * Gson uses this no-arg constructor to create the parse target, so the field defaults apply to
     * keys missing from the JSON.
     */
    constructor() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Changing the order on either side
     * shifts every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        sendUserId = ParcelUtils.readFromParcel(parcel)
        receiveUserId = ParcelUtils.readFromParcel(parcel)
        giftContentKey = ParcelUtils.readFromParcel(parcel)
        giftNameKey = ParcelUtils.readFromParcel(parcel)
        giftUrl = ParcelUtils.readFromParcel(parcel)
        giftAnimUrl = ParcelUtils.readFromParcel(parcel)
        // charmNum is read with the int reader, which matches the Int overload writeToParcel uses
        // for it.
        charmNum = ParcelUtils.readIntFromParcel(parcel)
        charmContentKey = ParcelUtils.readFromParcel(parcel)
        links = ParcelUtils.readListFromParcel(parcel, LinkHelperBean::class.java)
    }

    override fun encode(): ByteArray {
        // Json序列化
        return try {
            GsonUtils
                .gson
                .toJson(this)
                .toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            ByteArray(0)
        }
    }

    /**
     * Ignores the receiver's own fields and returns a new message built only from the arguments.
     * links defaults to null.
     */
    fun obtain(sendUserId: String,
               receiveUserId: String,
               giftContentKey: String,
               giftNameKey: String,
               giftUrl: String,
               giftAnimUrl: String,
               charmNum: Int,
               charmContentKey: String,
               links: ArrayList<LinkHelperBean>? = null,
    ): GiftPresentMessage {
        return GiftPresentMessage().also {
            it.sendUserId = sendUserId
            it.receiveUserId = receiveUserId
            it.giftContentKey = giftContentKey
            it.giftNameKey = giftNameKey
            it.giftUrl = giftUrl
            it.giftAnimUrl = giftAnimUrl
            it.charmNum = charmNum
            it.charmContentKey = charmContentKey
            it.links = links
        }
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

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
            override fun createFromParcel(parcel: Parcel): GiftPresentMessage {
                return GiftPresentMessage(parcel)
            }

            // Returns an empty array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<GiftPresentMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
