/*
 * Location permission request message with a single field, the permission type, which Gson writes
 * under the key permission_type. The companion holds the type values and two further key names.
 * The field also travels through writeToParcel and the Parcel constructor.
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
import kotlin.jvm.JvmField
import kotlin.text.Charsets

/**
 * 位置权限请求
 */
@MessageTag(value = "ZL:MapPermission", flag = MessageTag.ISPERSISTED or MessageTag.ISCOUNTED)
class LocationRequestMessage : MessageContent {
    // 权限类型
    @SerializedName("permission_type")
    var permissionType: String = ""

    constructor()

    /**
     * Reads the single field that writeToParcel writes.
     */
    constructor(data: Parcel) {
        permissionType = ParcelUtils.readFromParcel(data)
    }

    /** 转成Json */
    override fun encode(): ByteArray {
        // Any serialization failure returns an empty array.
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, permissionType)
    }

    /**
     * Passes the bytes to MessageContent's byte-array constructor before parsing them. Gson's
     * result replaces the default only when it is non-null, so empty input leaves permissionType
     * as an empty string.
     */
    constructor(data: ByteArray) : super(data) {
        val jsonStr = String(data, Charsets.UTF_8)
        val message = GsonUtils.gson.fromJson(jsonStr, LocationRequestMessage::class.java)
        if (message != null) {
            permissionType = message.permissionType
        }
    }


    companion object {

        /**
         * The type values are strings, so compare permissionType against these constants and not
         * against numbers.
         */
        const val TYPE_HOUR = "0" // 按小时开启位置权限
        const val TYPE_PERMANENT = "1" // 永久开启位置权限

        const val EX_HANDLE_STATUS = "handle_status" // 处理状态
        const val EX_ACCEPT_TIME = "accept_time"

        /**
         * Rebuilds messages through the Parcel constructor and is exposed as a static field for
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRequestMessage> = object : Parcelable.Creator<LocationRequestMessage> {
            override fun createFromParcel(source: Parcel): LocationRequestMessage {
                return LocationRequestMessage(source)
            }

            override fun newArray(size: Int): Array<LocationRequestMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
