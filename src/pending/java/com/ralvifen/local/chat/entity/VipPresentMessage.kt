/*
 * Defines a chat message that carries only an order id, tagged so the messaging library counts it.
 * It converts to and from UTF-8 JSON through encode and the byte-array constructor. It converts to
 * and from a Parcel through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset

/**
 * vip赠送
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "ZL:VipPresentMessage")
class VipPresentMessage : MessageContent {

    @SerializedName("orderId")
    var orderId: String = ""

    constructor() : super()

    constructor(parcel: Parcel) {
        orderId = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Builds a message from received bytes by parsing the whole JSON into a temporary instance and
     * copying only orderId from it.
     */
    constructor(data: ByteArray) {
        // If parsing returns null, orderId keeps its default value.
        GsonUtils.gson.fromJson(
            String(data, Charsets.UTF_8),
            VipPresentMessage::class.java
        )?.let {
            orderId = it.orderId
        }
    }

    override fun encode(): ByteArray {
        // The whole object is serialized, so the JSON key comes from the SerializedName on
        // orderId.
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // A serialization failure returns an empty array instead of throwing.
            ByteArray(0)
        }
    }

    /**
     * Returns a new instance with the given id and leaves the receiver unchanged.
     */
    fun obtain(orderId: String) = VipPresentMessage().also {
        it.orderId = orderId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipPresentMessage> = object : Parcelable.Creator<VipPresentMessage> {
            override fun createFromParcel(parcel: Parcel): VipPresentMessage {
                return VipPresentMessage(parcel)
            }

            override fun newArray(size: Int): Array<VipPresentMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
