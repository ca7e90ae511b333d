/*
 * Signals a conversation status change as an IM message with no fields. Its JSON payload is always
 * an empty object, and its Parcel form writes and reads nothing.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.local.unity.bean.INotShow
import org.json.JSONException
import org.json.JSONObject

/**
 * 会话状态同步
 */
@MessageTag(value = "ZL:ConversationStatus", flag = 16)
class ConversationStatusMessage : MessageContent, INotShow {
    constructor()
    constructor(parcel: Parcel) : this()

    /**
     * Any payload that is not valid JSON makes this constructor throw JSONException; the content
     * of a valid payload is discarded.
     */
    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {
        // 仅校验数据是否为合法 JSON
        JSONObject(String(data))
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        return jsonObj.toString().toByteArray()
    }

    override fun describeContents() = 0
    /**
     * Writing nothing matches the Parcel constructor reading nothing, so the two stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ConversationStatusMessage> {
        override fun createFromParcel(parcel: Parcel): ConversationStatusMessage {
            return ConversationStatusMessage(parcel)
        }

        override fun newArray(size: Int): Array<ConversationStatusMessage?> {
            return arrayOfNulls(size)
        }
    }
}
