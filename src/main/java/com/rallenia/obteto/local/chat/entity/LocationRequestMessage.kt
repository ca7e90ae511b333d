/*
 * Wraps a single permissionType string as a chat message payload. Gson writes it to JSON under the
 * key permission_type, and it goes into a Parcel as one string. encode and the ByteArray
 * constructor form one round trip, and writeToParcel with the Parcel constructor and CREATOR form
 * the other. obtain builds an instance to send.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils
import java.nio.charset.Charset

@MessageTag(value = "ZL:MapPermission", flag = 3)
class LocationRequestMessage : MessageContent {

    @SerializedName("permission_type")
    var permissionType: String = ""

    companion object {

        const val EX_ACCEPT_TIME = "accept_time"
        const val EX_HANDLE_STATUS = "handle_status"

        /**
         * String codes passed to obtain as permissionType; the field itself is not checked against
         * them.
         */
        const val TYPE_HOUR = "0"
        const val TYPE_PERMANENT = "1"

        @JvmField
        val CREATOR: Parcelable.Creator<LocationRequestMessage> = object : Parcelable.Creator<LocationRequestMessage> {
            override fun createFromParcel(source: Parcel): LocationRequestMessage {
                return LocationRequestMessage(source)
            }

            override fun newArray(size: Int): Array<LocationRequestMessage?> {
                return arrayOfNulls(size)
            }
        }

        fun obtain(type: String): LocationRequestMessage {
            return LocationRequestMessage().apply { permissionType = type }
        }
    }

    constructor()

    constructor(data: ByteArray) : super(data) {
        val str = String(data)
        // Gson parses into a throwaway instance and only its permissionType is copied here.
        // fromJson returns null for empty input, which the let guard skips, leaving the default
        // empty string.
        val message = GsonUtils.gson.fromJson(str, LocationRequestMessage::class.java)
        message?.let { this.permissionType = message.permissionType }
    }

    constructor(data: Parcel) {
        this.permissionType = ParcelUtils.readFromParcel(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        // Any exception during serialization yields an empty byte array instead of being thrown.
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, this.permissionType)
    }

}
