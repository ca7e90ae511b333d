/*
 * Declares a Rong IM status message (flag 16, neither stored nor counted) that has no fields, so
 * receiving it is the whole signal. encode always produces "{}", and the Parcel path writes and
 * reads nothing, so both directions stay in step.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.local.unity.bean.INotShow

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import kotlin.jvm.JvmField

import org.json.JSONObject

@MessageTag(value = "ZL:ConversationStatus", flag = 16)
class ConversationStatusMessage : MessageContent, INotShow {

    override fun describeContents() = 0

    override fun encode(): ByteArray {
        val json = JSONObject()
        return json.toString().toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    constructor()

    /**
     * A JSONException thrown here propagates out of the constructor to its caller.
     */
    constructor(data: ByteArray) {
        // Parsed only to reject malformed payloads
        JSONObject(String(data))
    }

    @Suppress("unused")
    constructor(parcel: Parcel) {
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationStatusMessage> {
            override fun createFromParcel(source: Parcel): ConversationStatusMessage {
                return ConversationStatusMessage(source)
            }

            override fun newArray(size: Int): Array<ConversationStatusMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
