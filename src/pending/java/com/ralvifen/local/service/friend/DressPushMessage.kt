/*
 * Holds a message with three text fields, type, data and compressType, and converts it two ways.
 * For the messaging layer it becomes UTF-8 JSON bytes. For Android IPC it goes into a Parcel. The
 * byte constructor and encode use the same three JSON keys. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, so the two orders must stay in step.
 */
package com.ralvifen.local.service.friend

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.common.immars.MessageContentWrapper
import com.ralvifen.local.unity.bean.INotShow

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "ZL:compressibleOnline", flag = 16)
class DressPushMessage : MessageContentWrapper, INotShow {

    var type: String = ""
    var data: String = ""
    var compressType: String = ""

    constructor()
    constructor(parcel: Parcel) {
        // A null read from the Parcel becomes an empty string, so the fields are never null.
        type = ParcelUtils.readFromParcel(parcel) ?: ""
        data = ParcelUtils.readFromParcel(parcel) ?: ""
        compressType = ParcelUtils.readFromParcel(parcel) ?: ""
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) {
        val str = String(data, Charsets.UTF_8)
        // Text that is not valid JSON throws JSONException from here, before any field is set.
        val jsonObject = JSONObject(str)
        // optString gives an empty string for a missing key, so absent keys leave empty fields
        // rather than failing.
        this.type = jsonObject.optString("type")
        this.data = jsonObject.optString("data")
        this.compressType = jsonObject.optString("compressType")

    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("type", type)
        json.put("data", data)
        json.put("compressType", compressType)
        // 转成字节流
        return json.toString().toByteArray(charset = Charsets.UTF_8)
    }

    /**
     * Returns true only when all three fields are empty, for example after decoding the JSON {}
     * with the byte constructor.
     */
    fun isEmpty(): Boolean {
        return type.isEmpty() && data.isEmpty() && compressType.isEmpty()
    }

    override fun toString(): String {
        return "type :$type  data $data  compressType$compressType"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here is type, data, compressType, which matches the reads in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, type)
        ParcelUtils.writeToParcel(dest, this.data)
        ParcelUtils.writeToParcel(dest, this.compressType)
    }

    class Creator : Parcelable.Creator<DressPushMessage> {
        override fun createFromParcel(source: Parcel): DressPushMessage {
            return DressPushMessage(source)
        }

        override fun newArray(size: Int): Array<DressPushMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()

    }
}
