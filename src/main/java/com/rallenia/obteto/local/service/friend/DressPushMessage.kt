/*
 * Holds a dress-package push message as three strings: type, data and compressType. They travel as
 * a JSON object in bytes for the message layer and as three strings in a Parcel for Android. The
 * byte-array constructor reads back what encode writes, using the same three keys. The Parcel
 * constructor must read the fields in the order writeToParcel writes them.
 */
package com.rallenia.obteto.local.service.friend

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.rallenia.obteto.common.immars.MessageContentWrapper
import com.rallenia.obteto.local.unity.bean.INotShow
import org.json.JSONObject

/**
 * 装扮包推送消息
 */
@MessageTag(flag = 16, value = "ZL:compressibleOnline")
class DressPushMessage : MessageContentWrapper, INotShow {

    var type: String = ""
    var data: String = ""
    var compressType: String = ""

    constructor()

    /**
     * Kotlin decodes the bytes as UTF-8, matching encode. A missing key leaves its field as an
     * empty string through optString, but malformed JSON makes JSONObject throw.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val json = JSONObject(jsonStr)
        this.type = json.optString("type")
        this.data = json.optString("data")
        this.compressType = json.optString("compressType")
    }


    override fun encode(): ByteArray {
        val data = JSONObject()
        data.put("type", this.type)
        data.put("data", this.data)
        data.put("compressType", this.compressType)
        // With no charset given, toByteArray uses UTF-8, so the byte-array constructor can read
        // the result back.
        return data.toString().toByteArray()
    }

    /**
     * Reads type, data and compressType in the same order writeToParcel writes them. A null read
     * becomes an empty string, so no field is ever null.
     */
    constructor(parcel: Parcel) : this() {
        type = ParcelUtils.readFromParcel(parcel) ?: ""
        data = ParcelUtils.readFromParcel(parcel) ?: ""
        compressType = ParcelUtils.readFromParcel(parcel) ?: ""
    }

    /**
     * True only when all three fields are empty, for example after the no-arg constructor or after
     * decoding {}.
     */
    fun isEmpty(): Boolean {
        return (this.type.isEmpty() && this.data.isEmpty() && this.compressType.isEmpty())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, this.type)
        ParcelUtils.writeToParcel(parcel, this.data)
        ParcelUtils.writeToParcel(parcel, this.compressType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "type :${type}  data ${data}  compressType${compressType}"
    }

    /**
     * The Parcelable contract requires the creator to be named CREATOR. newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DressPushMessage> {
        override fun createFromParcel(parcel: Parcel): DressPushMessage {
            return DressPushMessage(parcel)
        }

        override fun newArray(size: Int): Array<DressPushMessage?> {
            return arrayOfNulls(size)
        }
    }


}
