/*
 * Defines a custom Rong IM message that carries one assetId between clients. Flag 16 marks it as a
 * status message, which the SDK neither stores nor counts as unread. On the wire it is the JSON
 * object {"assetId": ...}, built in encode and read back in the ByteArray constructor. Across
 * processes it goes through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.local.unity.bean.INotShow

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import org.json.JSONObject

@MessageTag(value = "ZL:ActiveActionSynchronize", flag = 16)
class ActiveActionSynchronizeMessage : MessageContent, INotShow {

    var assetId = ""

    override fun describeContents() = 0

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("assetId", assetId)
        return json.toString().toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, assetId)
    }

    constructor()

    constructor(data: ByteArray) {
        val json = JSONObject(String(data))
        // optString returns an empty string when the key is missing, so a payload of {} leaves
        // assetId as "".
        assetId = json.optString("assetId")
    }

    @Suppress("unused")
    constructor(parcel: Parcel) {
        assetId = ParcelUtils.readFromParcel(parcel) ?: ""
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveActionSynchronizeMessage> {
            override fun createFromParcel(source: Parcel): ActiveActionSynchronizeMessage {
                return ActiveActionSynchronizeMessage(source)
            }

            override fun newArray(size: Int): Array<ActiveActionSynchronizeMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
