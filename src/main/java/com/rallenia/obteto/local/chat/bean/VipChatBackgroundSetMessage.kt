/*
 * Custom IM message content carrying a chat background choice, serialized two ways: as a Parcel
 * and as UTF-8 JSON through GsonUtils. The Parcel constructor must read fields in the same order
 * that writeToParcel writes them.
 */
package com.rallenia.obteto.local.chat.bean

import android.annotation.SuppressLint
import android.os.Parcel

import com.google.gson.annotations.SerializedName
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils

import java.nio.charset.Charset

@MessageTag(flag = 3, value = "ZL:VipChatBackgroundSet")
@SuppressLint("ParcelCreator")
class VipChatBackgroundSetMessage : MessageContent {
    @SerializedName("background_user_id")
    var backgroundUId: String = ""

    @SerializedName("background_color")
    var backgroundColor: String = ""

    @SerializedName("i18n_key")
    var i18nKey: String = ""

    @SerializedName("assetId")
    var assetId: String = ""

    @SerializedName("background_type")
    var backgroundType: Int = 0

    constructor()

    /**
     * Reads string, int, string, string, string; a null string becomes "" so every field stays
     * non-null.
     */
    constructor(parcel: Parcel) : this() {
        backgroundUId = parcel.readString() ?: ""
        backgroundType = parcel.readInt()
        backgroundColor = parcel.readString() ?: ""
        i18nKey = parcel.readString() ?: ""
        assetId = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order sets the parcel layout, with backgroundType written second, between the user id
     * and the color.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundUId)
        dest.writeInt(backgroundType)
        dest.writeString(backgroundColor)
        dest.writeString(i18nKey)
        dest.writeString(assetId)
    }

    override fun encode(): ByteArray? {
        return try {
            val json = GsonUtils.gson.toJson(this)
            json.toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    /**
     * Decodes with String(data), which uses the platform default charset; if Gson returns null, as
     * with empty input, every field keeps its default.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val message = GsonUtils.gson.fromJson(jsonStr, VipChatBackgroundSetMessage::class.java)
        message?.let {
            this.backgroundUId = it.backgroundUId
            this.backgroundType = it.backgroundType
            this.backgroundColor = it.backgroundColor
            this.i18nKey = it.i18nKey
            this.assetId = it.assetId
        }
    }
}
