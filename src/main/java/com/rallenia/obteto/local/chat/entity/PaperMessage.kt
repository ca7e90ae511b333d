/*
 * Extends ImageMessage with one extra string, replace_id, carried in both forms. encode adds it to
 * the JSON that ImageMessage produces. The constructors read it back after ImageMessage has read
 * its own part. getSearchableWord offers it as the only search term.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.message.ImageMessage
import com.md.message.ImageMessageHandler
import org.json.JSONObject

@MessageTag(value = "ZL:PaperImgMsg",
        messageHandler = ImageMessageHandler::class,
        flag = 3)
class PaperMessage : ImageMessage, Parcelable {

    var replace_id: String = ""

    @JvmOverloads
    constructor(data: ByteArray? = null) : super(data) {
        if (data != null) {
            val json = JSONObject(String(data))
            replace_id = json.optString("replace_id")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaperMessage> = object : Parcelable.Creator<PaperMessage> {
            override fun createFromParcel(source: Parcel): PaperMessage {
                return PaperMessage(source)
            }

            override fun newArray(size: Int): Array<PaperMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        replace_id = ParcelUtils.readFromParcel(parcel)
    }


    override fun getSearchableWord(): List<String> {
        return listOf(replace_id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parent fields are written first and replace_id last, matching the Parcel constructor,
        // which calls super(parcel) before reading replace_id.
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeToParcel(parcel, replace_id)
    }

    override fun encode(): ByteArray {
        // Relies on super.encode() returning JSON object text, which is parsed, given replace_id
        // and serialized again.
        val json = JSONObject(String(super.encode()))
        json.put("replace_id", replace_id)
        return json.toString().toByteArray()
    }
}
