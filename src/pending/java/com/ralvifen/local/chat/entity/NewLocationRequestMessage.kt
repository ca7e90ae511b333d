/*
 * Carries one value, the location-sharing duration in minutes, as a Rong message that can travel
 * as JSON bytes or through a Parcel. encode writes it with Gson under the name "permission_type",
 * and the byte-array constructor reads that same name back. writeToParcel and the Parcel
 * constructor move the one string directly.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset

/**
 * 请求授权位置消息实体
 */
@MessageTag(value = "ZL:NewMapPermission",
    flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class NewLocationRequestMessage : MessageContent {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewLocationRequestMessage> =
            object : Parcelable.Creator<NewLocationRequestMessage> {
                override fun createFromParcel(source: Parcel): NewLocationRequestMessage {
                    return NewLocationRequestMessage(source)
                }

                override fun newArray(size: Int): Array<NewLocationRequestMessage?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Matches the default of permissionMinutes, so a new message that is never changed already
         * carries this type.
         */
        const val TYPE_PERMANENT = "0"

        const val EX_ACCEPT_TIME = "accept_time"
        const val EX_HANDLE_STATUS = "handle_status"

        /**
         * 便捷初始化
         * @param type String
         * @return NewLocationRequestMessage
         */
        fun create(type: String): NewLocationRequestMessage {
            val newLocationRequestMessage = NewLocationRequestMessage()
            // For example, create(TYPE_PERMANENT) gives a message that encodes with
            // permission_type "0".
            newLocationRequestMessage.permissionMinutes = type
            return newLocationRequestMessage
        }
    }

    /**
     * permission_type	string	分享位置时长(分钟)
     */
    @SerializedName("permission_type")
    var permissionMinutes = "0"

    /**
     * Message constructor
     */
    constructor() : super() {}

    /**
     * constructor
     *
     * @param data message data
     */
    constructor(data: ByteArray) : super(data) {
        val jsonStr = String(data)
        // Parses into a throwaway instance and copies only permissionMinutes across; if Gson
        // returns null, the field keeps its default.
        val contentPaper = GsonUtils.gson.fromJson(
            jsonStr,
            NewLocationRequestMessage::class.java
        )
        if (contentPaper != null) {
            permissionMinutes = contentPaper.permissionMinutes
        }
    }

    constructor(data: Parcel) : super() {
        // Must read in the same order that writeToParcel writes, which is currently the single
        // string.
        permissionMinutes = ParcelUtils.readFromParcel(data)
    }

    override fun encode(): ByteArray {
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (ignore: Exception) {
            // A failed serialization sends an empty payload instead of throwing.
            ByteArray(0)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, permissionMinutes)
    }

    override fun describeContents(): Int {
        return 0
    }
}
