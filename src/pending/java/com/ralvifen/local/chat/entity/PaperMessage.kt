/*
 * Extends the library image message with one extra string, replace_id, carried in both the JSON
 * payload and the Parcel. On each path the parent handles its image fields first, and replace_id
 * is then added or read on top.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.message.ImageMessage
import io.rong.message.ImageMessageHandler
import org.json.JSONObject

/**
 * 小纸条消息
 */
@MessageTag(value = "ZL:PaperImgMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED, messageHandler = ImageMessageHandler::class)
class PaperMessage : ImageMessage, Parcelable {

    @JvmOverloads
    constructor(data: ByteArray? = null) : super(data) {
        data?.let { bytes ->
            val json = JSONObject(String(bytes))
            replace_id = json.optString("replace_id")
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        replace_id = ParcelUtils.readFromParcel(parcel)
    }

    var replace_id: String = ""

    override fun encode(): ByteArray? {
        val bytes = super.encode() ?: return null
        // Reparses the parent's JSON so that replace_id sits beside its fields; a null parent
        // payload is returned as null.
        val json = JSONObject(String(bytes))
        json.put("replace_id", replace_id)
        return json.toString().toByteArray()
    }

    override fun getSearchableWord(): List<String> {
        return listOf(replace_id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after the parent's fields, matching the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(parcel, replace_id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaperMessage> {
            override fun createFromParcel(parcel: Parcel): PaperMessage {
                return PaperMessage(parcel)
            }

            override fun newArray(size: Int): Array<PaperMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
