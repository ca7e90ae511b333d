/*
 * Carries an asset unlock notice as a custom Rong IM message: the unlock count, activity and slot
 * ids, an icon and a participant list. Flag 3 means the SDK stores it and counts it as unread.
 * Gson writes the whole object to JSON in encode and reads it back in the ByteArray constructor,
 * using the @SerializedName keys. writeToParcel and the Parcel constructor move the same five
 * fields in a fixed order. obtain fills an existing instance.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.utils.GsonUtils
import com.ralvifen.yac.aninterface.chat.bean.AssetUnlockInfo
import com.google.gson.annotations.SerializedName

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import kotlin.jvm.JvmField

/**
 * @property unlockPersonNum Int
 * @property activityId String
 * @property activitySlotId String
 * @property assetIcon String
 * @property participantsInfo ArrayList<AssetUnlockInfo.Participants>?
 */
@MessageTag(value = "ZL:AssetUnlockMessage",flag = 3)
class AssetUnlockMessage : MessageContent {
    /**  解锁人数*/
    @SerializedName("unlockPersonNum")
    var unlockPersonNum: Int = 4

    /**  活动id*/
    @SerializedName("activityId")
    var activityId = ""

    /**  活动时间id*/
    @SerializedName("activitySlotId")
    var activitySlotId = ""

    /**  资产图片 */
    @SerializedName("assetIcon")
    var assetIcon = ""

    /**  解锁人数信息*/
    @SerializedName("participantsInfo")
    var participantsInfo: ArrayList<AssetUnlockInfo.Participants>? = null

    constructor()

    constructor(data: ByteArray) {
        val json = String(data)
        // Gson returns null for empty input, so an empty byte array skips the copy below and keeps
        // the defaults: unlockPersonNum 4, empty strings and a null participant list.
        val tempMessage = GsonUtils.gson.fromJson(json, AssetUnlockMessage::class.java)
        if (tempMessage != null) {
            // Each field is copied by hand because a constructor cannot replace this with the
            // parsed instance. A field added to the class must also be added here, or it is lost
            // when a message is received.
            this.unlockPersonNum = tempMessage.unlockPersonNum
            this.activityId = tempMessage.activityId
            this.activitySlotId = tempMessage.activitySlotId
            this.assetIcon = tempMessage.assetIcon
            this.participantsInfo = tempMessage.participantsInfo
        }
    }

    @Suppress("unused")
    constructor(parcel: Parcel) {
        // Reads must follow the order of writeToParcel exactly: count, activityId, activitySlotId,
        // assetIcon, then the participant list. Reordering either side shifts every later value.
        unlockPersonNum = ParcelUtils.readIntFromParcel(parcel)
        activityId = ParcelUtils.readFromParcel(parcel)
        activitySlotId = ParcelUtils.readFromParcel(parcel)
        assetIcon = ParcelUtils.readFromParcel(parcel)
        participantsInfo = ParcelUtils.readListFromParcel(
            parcel,
            AssetUnlockInfo.Participants::class.java
        )
    }

    override fun encode(): ByteArray {
        try {
            return GsonUtils.gson.toJson(this).toByteArray()
        } catch (e: Exception) {
        }
        return ByteArray(0)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, unlockPersonNum)
        ParcelUtils.writeToParcel(dest, activityId)
        ParcelUtils.writeToParcel(dest, activitySlotId)
        ParcelUtils.writeToParcel(dest, assetIcon)
        ParcelUtils.writeListToParcel(dest, participantsInfo)
    }

    /**
     * Overwrites all five fields on the receiver and returns that same instance, so calling it on
     * a received message changes that message.
     */
    fun obtain(
        unlockPersonNum: Int, activityId: String, activitySlotId: String, assetIcon: String,
        participantsInfo: ArrayList<AssetUnlockInfo.Participants>?
    ): AssetUnlockMessage {
        this.unlockPersonNum = unlockPersonNum
        this.activityId = activityId
        this.activitySlotId = activitySlotId
        this.assetIcon = assetIcon
        this.participantsInfo = participantsInfo
        return this
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetUnlockMessage> =
            object : Parcelable.Creator<AssetUnlockMessage> {
                override fun createFromParcel(source: Parcel): AssetUnlockMessage {
                    return AssetUnlockMessage(source)
                }

                override fun newArray(size: Int): Array<AssetUnlockMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
