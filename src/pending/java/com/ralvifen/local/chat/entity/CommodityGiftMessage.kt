/*
 * Wraps a single order id as a custom Rong IM message that the SDK stores and counts as unread
 * (flag 3). Gson writes it as JSON under the orderId key in encode and reads it back in the
 * ByteArray constructor. The Parcel path carries the same one string.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import kotlin.jvm.JvmField

/**
 * @property orderId String
 */
@MessageTag(value = "ZL:CommodityGiftMessage",flag = 3)
class CommodityGiftMessage : MessageContent {
    @SerializedName("orderId")
    var orderId = ""


    constructor()

    constructor(data: ByteArray) {
        val json = String(data)
        // Gson returns null for empty input, so orderId stays "".
        val tempMessage = GsonUtils.gson.fromJson(json, CommodityGiftMessage::class.java)
        if (tempMessage != null) {
            this.orderId = tempMessage.orderId
        }
    }

    @Suppress("unused")
    constructor(parcel: Parcel) {
        orderId = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * If Gson throws, the exception is swallowed and an empty array is returned, which the
     * ByteArray constructor reads back as orderId "".
     */
    override fun encode(): ByteArray {
        try {
            return GsonUtils.gson.toJson(this).toByteArray()
        } catch (e: Exception) {
        }
        return ByteArray(0)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, orderId)
    }

    /**
     * Builds and returns a new instance and leaves the receiver unchanged, so obtain("A1") called
     * on any message yields a separate message with orderId "A1".
     */
    fun obtain(
        orderId: String
    ): CommodityGiftMessage {
        val model = CommodityGiftMessage()
        model.orderId = orderId
        return model
    }

    override fun describeContents() = 0

    companion object {

        const val STATUS = "status"

        @JvmField
        val CREATOR: Parcelable.Creator<CommodityGiftMessage> =
            object : Parcelable.Creator<CommodityGiftMessage> {
                override fun createFromParcel(source: Parcel): CommodityGiftMessage {
                    return CommodityGiftMessage(source)
                }

                override fun newArray(size: Int): Array<CommodityGiftMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
