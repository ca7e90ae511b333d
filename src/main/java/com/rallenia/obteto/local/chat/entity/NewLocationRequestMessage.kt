/*
 * Wraps one string, permissionMinutes, as a chat message payload. Gson writes it under the key
 * permission_type, the same key LocationRequestMessage uses, but the message tag differs. encode
 * with the ByteArray constructor and writeToParcel with the Parcel constructor and CREATOR are the
 * two round trips.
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

@MessageTag(value = "ZL:NewMapPermission", flag = 3)
class NewLocationRequestMessage : MessageContent {

    @SerializedName("permission_type")
    var permissionMinutes: String = "0"

    companion object {

        const val EX_ACCEPT_TIME = "accept_time"
        const val EX_HANDLE_STATUS = "handle_status"

        const val TYPE_PERMANENT = "0"

        @JvmField
        val CREATOR: Parcelable.Creator<NewLocationRequestMessage> = object : Parcelable.Creator<NewLocationRequestMessage> {
            override fun createFromParcel(source: Parcel): NewLocationRequestMessage {
                return NewLocationRequestMessage(source)
            }

            override fun newArray(size: Int): Array<NewLocationRequestMessage?> {
                return arrayOfNulls(size)
            }
        }

        fun obtain(type: String): NewLocationRequestMessage {
            return NewLocationRequestMessage().apply { permissionMinutes = type }
        }
    }

    constructor()

    constructor(data: ByteArray) : super(data) {
        val str = String(data)
        // Only permissionMinutes is copied from the temporary Gson instance; e.g. bytes
        // {"permission_type":"30"} set it to "30".
        val message = GsonUtils.gson.fromJson(str, NewLocationRequestMessage::class.java)
        message?.let { this.permissionMinutes = message.permissionMinutes }
    }

    constructor(data: Parcel) {
        this.permissionMinutes = ParcelUtils.readFromParcel(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        // Serialization failures return an empty array rather than throwing.
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, this.permissionMinutes)
    }

}
