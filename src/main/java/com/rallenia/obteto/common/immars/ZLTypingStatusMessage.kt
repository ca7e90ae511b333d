/*
 * Typing-status message content registered under the tag RC:TypSts, carrying its two string fields
 * as JSON on the wire and through a Parcel in process. encode writes typingContentType, which
 * org.json drops when null, and data only when non-empty; the ByteArray constructor reads back
 * whichever keys are present and leaves the rest null. Parcel reads and writes follow the same
 * field order, typingContentType then data.
 */
package com.rallenia.obteto.common.immars

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import org.json.JSONException
import org.json.JSONObject

/**
 * Typing status message, optionally carrying the typed content.
 */
@MessageTag(flag = 16, value = "RC:TypSts")
class ZLTypingStatusMessage : MessageContentWrapper {

    /**
     * Type of the content being typed.
     */
    var typingContentType: String? = null

    /**
     * Optional content for the typing status.
     */
    var data: String? = null

    constructor(type: String?, data: String?) {
        this.typingContentType = type
        this.data = data
    }

    /**
     * Null or empty bytes leave both fields null; a JSONException stops parsing and leaves any
     * field not yet read as null.
     */
    constructor(data: ByteArray?) {
        if (data != null && data.isNotEmpty()) {
            // Kotlin decodes as UTF-8 here, matching the default charset of toByteArray in encode.
            val jsonStr = String(data)
            try {
                val jsonObj = JSONObject(jsonStr)
                if (jsonObj.has("typingContentType"))
                    typingContentType = jsonObj.getString("typingContentType")
                if (jsonObj.has("data"))
                    this.data = jsonObj.getString("data")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    constructor(parcel: Parcel?) {
        typingContentType = ParcelUtils.readFromParcel(parcel)
        data = ParcelUtils.readFromParcel(parcel)
    }

    constructor()

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("typingContentType", typingContentType)
            // Leaving out empty data means a round trip turns an empty string into null.
            if (!TextUtils.isEmpty(data)) jsonObj.put("data", data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonString = jsonObj.toString()
        return jsonString.toByteArray()
    }

    //writeToParcel 的写入顺序应该和 parcel 反序列化生成bean 时变量的顺序一致。
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, typingContentType)
        ParcelUtils.writeToParcel(dest, data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val TAG = "ZLTypingStatusMessage"

        @JvmField
        val CREATOR: Parcelable.Creator<ZLTypingStatusMessage> = object :
            Parcelable.Creator<ZLTypingStatusMessage> {
            override fun createFromParcel(p: Parcel): ZLTypingStatusMessage {
                return ZLTypingStatusMessage(p)
            }

            override fun newArray(size: Int): Array<ZLTypingStatusMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
