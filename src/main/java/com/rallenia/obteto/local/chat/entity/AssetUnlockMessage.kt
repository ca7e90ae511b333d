/*
 * Describes an asset-unlock activity message: how many people must unlock, the activity and slot
 * ids, an icon and the participants so far. Gson maps the object to and from UTF-8 JSON using the
 * SerializedName keys, both for the IM payload (the byte-array constructor and encode) and for the
 * companion fromJson and toJson helpers. A separate Parcel path writes and reads the same five
 * fields in one fixed order, so the reader and the writer must be changed together.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.yac.aninterface.chat.bean.AssetUnlockInfo
import java.nio.charset.Charset

/**
 * 资产解锁消息
 */
@MessageTag(value = "ZL:AssetUnlockMessage", flag = 3)
class AssetUnlockMessage: MessageContent {

    /**
     * Starts at 4 and keeps that value until a decode, a Parcel read or obtain replaces it.
     */
    @SerializedName("unlockPersonNum")
    var unlockPersonNum: Int = 4 //需要多少人解锁才能得到资产

    @SerializedName("activityId")
    var activityId: String = "" //活动id

    @SerializedName("activitySlotId")
    var activitySlotId: String = ""

    @SerializedName("assetIcon")
    var assetIcon: String = "" //资产图标

    @SerializedName("participantsInfo")
    var participantsInfo: ArrayList<AssetUnlockInfo.Participants>? =
        null //已解锁的人员列表

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping any two reads
     * would shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        unlockPersonNum = ParcelUtils.readIntFromParcel(parcel)
        activityId = ParcelUtils.readFromParcel(parcel)
        activitySlotId = ParcelUtils.readFromParcel(parcel)
        assetIcon = ParcelUtils.readFromParcel(parcel)
        participantsInfo =
            ParcelUtils.readListFromParcel(parcel, AssetUnlockInfo.Participants::class.java)
    }

    constructor() {}

    constructor(data: ByteArray) : this() {
        //反序列化
        val jsonStr = String(data, Charsets.UTF_8)
        // Gson builds a separate instance from the JSON, and its fields are then copied onto this
        // one; if Gson returns null, the defaults from the no-arg constructor stay in place.
        val bean = GsonUtils.gson.fromJson(
            jsonStr,
            AssetUnlockMessage::class.java
        )
        if (bean != null) {
            unlockPersonNum = bean.unlockPersonNum
            activityId = bean.activityId
            activitySlotId = bean.activitySlotId
            assetIcon = bean.assetIcon
            participantsInfo = bean.participantsInfo
        }
    }


    override fun encode(): ByteArray {
        //序列化
        return try {
            // Any exception during serialization turns the payload into an empty byte array
            // instead of propagating.
            val jsonString: String = GsonUtils.gson.toJson(this)
            jsonString.toByteArray(
                Charset.forName("UTF-8")
            )
        } catch (e: java.lang.Exception) {
            byteArrayOf()
        }
    }

    /**
     * Overwrites this instance's fields and returns the same instance, so calling it on an
     * existing message changes that message rather than producing a copy.
     */
    fun obtain(
        unlockPersonNum: Int, activityId: String, activitySlotId: String,
        assetIcon: String, participantsInfo: ArrayList<AssetUnlockInfo.Participants>?
    ): AssetUnlockMessage {
        val message: AssetUnlockMessage = this
        message.activityId = activityId
        message.unlockPersonNum = unlockPersonNum
        message.activitySlotId = activitySlotId
        message.assetIcon = assetIcon
        message.participantsInfo = participantsInfo
        return message
    }

    /**
     * 将各字段依次写入到 Parcel 中。
     *
     * @param dest  要写入数据的 Parcel 对象。
     * @param flags 用于指定与 Parcelable 相关的标记(这里没有使用)。
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here (count, activity id, slot id, icon, list) is the contract the Parcel
        // constructor relies on.
        ParcelUtils.writeToParcel(dest, unlockPersonNum)
        ParcelUtils.writeToParcel(dest, activityId)
        ParcelUtils.writeToParcel(dest, activitySlotId)
        ParcelUtils.writeToParcel(dest, assetIcon)
        ParcelUtils.writeListToParcel(dest, participantsInfo)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetUnlockMessage> =
            object : Parcelable.Creator<AssetUnlockMessage> {
                override fun createFromParcel(parcel: Parcel): AssetUnlockMessage {
                    return AssetUnlockMessage(parcel)
                }

                override fun newArray(size: Int): Array<AssetUnlockMessage?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * These helpers use the same Gson mapping as the IM payload, so a string produced by
         * toJson can be passed back to fromJson.
         */
        fun fromJson(json: String): AssetUnlockMessage {
            return GsonUtils.gson.fromJson(json, AssetUnlockMessage::class.java)
        }

        fun toJson(bean: AssetUnlockMessage): String {
            return GsonUtils.gson.toJson(bean)
        }
    }
}
