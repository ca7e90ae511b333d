/*
 * Carries five nullable strings about a together state as a Rong message. encode builds the JSON
 * by hand with snake_case keys, and the byte-array constructor reads those keys back.
 * writeToParcel and the Parcel constructor move the five fields in one order.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(value = "ZL:Together", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class TogetherMessage : MessageContent {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TogetherMessage> = object : Parcelable.Creator<TogetherMessage> {
            override fun createFromParcel(parcel: Parcel): TogetherMessage {
                return TogetherMessage(parcel)
            }

            override fun newArray(size: Int): Array<TogetherMessage?> {
                return arrayOfNulls(size)
            }
        }

        //消息过期标记
        const val EXPANSION_KEY_EXPIRED_FLAG = "expired_flag"
    }

    /**
     * together id
     */
    var togetherId: String? = null

    /**
     * 文案title
     */
    var state: String? = null

    var imageUrl: String? = null

    var stateIcon: String? = null

    /**
     * 状态id
     */
    var stateId: String? = null

    constructor() : super()

    /**
     * The order must match writeToParcel field by field.
     */
    constructor(parcel: Parcel) : this() {
        togetherId = ParcelUtils.readFromParcel(parcel)
        state = ParcelUtils.readFromParcel(parcel)
        imageUrl = ParcelUtils.readFromParcel(parcel)
        stateIcon = ParcelUtils.readFromParcel(parcel)
        stateId = ParcelUtils.readFromParcel(parcel)
    }

    constructor(data: ByteArray) : this() {
        val jsonObj = JSONObject(String(data))
        // optString gives an empty string for a missing key, so no field is null after decoding.
        togetherId = jsonObj.optString("together_id")
        state = jsonObj.optString("state")
        imageUrl = jsonObj.optString("image_url")
        stateIcon = jsonObj.optString("state_icon")
        stateId = jsonObj.optString("state_id")
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        // org.json drops a key whose value is null. For example, a null togetherId is left out and
        // decodes back as an empty string rather than null.
        jsonObj.put("together_id", togetherId)
        jsonObj.put("state", state)
        jsonObj.put("image_url", imageUrl)
        jsonObj.put("state_icon", stateIcon)
        jsonObj.put("state_id", stateId)
        // Kotlin's toByteArray and String(ByteArray) both default to UTF-8, so encoding and
        // decoding agree.
        return jsonObj.toString().toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, togetherId)
        ParcelUtils.writeToParcel(parcel, state)
        ParcelUtils.writeToParcel(parcel, imageUrl)
        ParcelUtils.writeToParcel(parcel, stateIcon)
        ParcelUtils.writeToParcel(parcel, stateId)
    }

    override fun describeContents(): Int = 0
}
