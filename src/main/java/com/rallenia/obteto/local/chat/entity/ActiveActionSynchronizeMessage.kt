/*
 * Carries a single asset identifier as an IM message tagged ZL:ActiveActionSynchronize. The
 * byte-array constructor and encode are inverses over a one-key JSON object keyed assetId. The
 * Parcel constructor and writeToParcel pair up over that same single string.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.local.unity.bean.INotShow
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "ZL:ActiveActionSynchronize", flag = 16)
class ActiveActionSynchronizeMessage : MessageContent, INotShow {
    var assetId: String = ""

    constructor()
    constructor(parcel: Parcel) : this() {
        // A null read from the Parcel becomes an empty string, so assetId is never null after
        // unparcelling.
        assetId = ParcelUtils.readFromParcel(parcel) ?: ""
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {
        val jsonObj = JSONObject(String(data))
        // optString falls back to an empty string when the key is missing, so a payload of {}
        // still decodes, while malformed JSON throws JSONException from the line above.
        assetId = jsonObj.optString("assetId")
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("assetId", assetId)
        return jsonObj.toString().toByteArray()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, assetId)
    }

    companion object CREATOR : Parcelable.Creator<ActiveActionSynchronizeMessage> {
        override fun createFromParcel(parcel: Parcel): ActiveActionSynchronizeMessage {
            return ActiveActionSynchronizeMessage(parcel)
        }

        override fun newArray(size: Int): Array<ActiveActionSynchronizeMessage?> {
            return arrayOfNulls(size)
        }
    }
}
