/*
 * Carries a single title for an urge-decoration chat message, converting it to and from JSON bytes
 * under the key urge_title and to and from a Parcel, with obtain as the shortcut for building one
 * to send.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import org.json.JSONObject

/**
 * 催促装饰消息
 */
@MessageTag(value = "ZL:UrgeDecorationMessage", flag = 3)
class UrgeDecorationMessage : MessageContent {

    var urgeTitle = ""

    constructor()

    /**
     * The Parcel holds only urgeTitle, which matches the single write in writeToParcel.
     */
    constructor(parcel: Parcel) {
        urgeTitle = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * A payload without urge_title gives an empty title instead of failing, because optString
     * falls back to an empty string.
     */
    constructor(data: ByteArray) {
        val jsonObj = JSONObject(String(data))
        urgeTitle = jsonObj.optString("urge_title")
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("urge_title", urgeTitle)
        return jsonObj.toString().toByteArray()
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrgeDecorationMessage> = object : Parcelable.Creator<UrgeDecorationMessage> {
            override fun createFromParcel(parcel: Parcel): UrgeDecorationMessage {
                return UrgeDecorationMessage(parcel)
            }

            override fun newArray(size: Int): Array<UrgeDecorationMessage?> {
                return arrayOfNulls(size)
            }
        }

        fun obtain(urge_title: String): UrgeDecorationMessage {
            val model = UrgeDecorationMessage()
            model.urgeTitle = urge_title
            return model
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, urgeTitle)
    }

}
