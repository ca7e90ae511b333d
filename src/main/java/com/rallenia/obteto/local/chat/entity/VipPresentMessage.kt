/*
 * Wraps an order id in a VIP present chat message, turning it into JSON through Gson for sending
 * and back again on receipt, and into a Parcel through writeToParcel and CREATOR. SerializedName
 * fixes the JSON key as orderId for both directions.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils
import java.nio.charset.Charset

@MessageTag(value = "ZL:VipPresentMessage", flag = 3)
class VipPresentMessage : MessageContent {

    @SerializedName("orderId")// 订单id
    var orderId = ""

    constructor()

    constructor(parcel: Parcel) {
        orderId = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Gson builds a separate instance and only its orderId is copied in; if Gson returns null, as
     * it does for empty input, orderId keeps its empty default.
     */
    constructor(data: ByteArray) {
        val jsonStr = String(data)
        val obj = GsonUtils.gson.fromJson(jsonStr, VipPresentMessage::class.java)
        obj?.let { orderId = it.orderId }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any exception during serialization yields an empty array instead of propagating.
     */
    override fun encode(): ByteArray {
        return try {
            val json = GsonUtils.gson.toJson(this)
            json.toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            ByteArray(0)
        }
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

    /**
     * Returns a new instance and leaves the receiver it is called on unchanged.
     */
    fun obtain(orderId: String): VipPresentMessage {
        val model = VipPresentMessage()
        model.orderId = orderId
        return model
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, orderId)
    }

}
