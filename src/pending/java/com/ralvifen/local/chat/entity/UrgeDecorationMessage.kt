/*
 * Carries one string, the urge title, as a Rong message. encode writes it as JSON under
 * "urge_title", the byte-array constructor reads it back, and it moves as a single string through
 * a Parcel.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(value = "ZL:UrgeDecorationMessage", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class UrgeDecorationMessage : MessageContent {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrgeDecorationMessage> =
            object : Parcelable.Creator<UrgeDecorationMessage> {
                override fun createFromParcel(parcel: Parcel): UrgeDecorationMessage {
                    return UrgeDecorationMessage(parcel)
                }

                override fun newArray(size: Int): Array<UrgeDecorationMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    var urgeTitle = ""

    constructor() : super()

    constructor(p: Parcel) : this() {
        // The non-null assertion relies on writeToParcel writing urgeTitle, which is declared
        // non-null.
        urgeTitle = ParcelUtils.readFromParcel(p)!!
    }

    constructor(data: ByteArray) : this() {
        val jsonObj = JSONObject(String(data))
        // A missing urge_title key decodes as an empty string, the same as the field's default.
        urgeTitle = jsonObj.optString("urge_title")
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("urge_title", urgeTitle)
        return jsonObj.toString().toByteArray()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, urgeTitle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
