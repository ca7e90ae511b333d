/*
 * Carries a together-style chat message as five optional strings and moves it between three forms:
 * JSON bytes through the byte-array constructor and encode, an Android Parcel through the Parcel
 * constructor, writeToParcel and CREATOR, and direct building through obtain. The JSON keys and
 * the Parcel field order are fixed, so a new field has to be added in the same position to every
 * reading and writing method.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import org.json.JSONObject

/**
 * 一起自定义消息
 *
 */
@MessageTag(value = "ZL:Together", flag = 3)
class TogetherMessage : MessageContent {

    var togetherId: String? = null//一起ID
    var state: String? = null//状态
    var imageUrl: String? = null// 展示图
    var stateIcon: String? = null// 发送状态图
    var stateId: String? = null

    constructor()

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping two reads on
     * either side would shift each later value into the wrong field.
     */
    constructor(parcel: Parcel) {
        togetherId = ParcelUtils.readFromParcel(parcel)
        state = ParcelUtils.readFromParcel(parcel)
        imageUrl = ParcelUtils.readFromParcel(parcel)
        stateIcon = ParcelUtils.readFromParcel(parcel)
        stateId = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * optString falls back to an empty string for a missing key, so a field that was null when
     * encoded comes back as "" rather than null.
     */
    constructor(data: ByteArray) {
        val jsonObj = JSONObject(String(data))
        togetherId = jsonObj.optString("together_id")
        state = jsonObj.optString("state")
        imageUrl = jsonObj.optString("image_url")
        stateIcon = jsonObj.optString("state_icon")
        stateId = jsonObj.optString("state_id")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * JSONObject.put with a null value leaves that key out, so only non-null fields reach the
     * JSON; for example, togetherId = null encodes with no together_id key.
     */
    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("together_id", togetherId)
        jsonObj.put("state", state)
        jsonObj.put("image_url", imageUrl)
        jsonObj.put("state_icon", stateIcon)
        jsonObj.put("state_id", stateId)
        return jsonObj.toString().toByteArray()
    }


    companion object {
        const val EXPANSION_KEY_EXPIRED_FLAG = "expired_flag"

        @JvmField
        val CREATOR: Parcelable.Creator<TogetherMessage> = object : Parcelable.Creator<TogetherMessage> {
            override fun createFromParcel(parcel: Parcel): TogetherMessage {
                return TogetherMessage(parcel)
            }

            override fun newArray(size: Int): Array<TogetherMessage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Every argument is non-null, so a message built here never holds null in any of its five
         * fields.
         */
        fun obtain(
            togetherId: String,
            state: String,
            imageUrl: String,
            stateIcon: String,
            stateId: String
        ): TogetherMessage {
            val model = TogetherMessage()
            model.togetherId = togetherId
            model.stateId = stateId
            model.state = state
            model.imageUrl = imageUrl
            model.stateIcon = stateIcon
            return model
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, togetherId)
        ParcelUtils.writeToParcel(parcel, state)
        ParcelUtils.writeToParcel(parcel, imageUrl)
        ParcelUtils.writeToParcel(parcel, stateIcon)
        ParcelUtils.writeToParcel(parcel, stateId)
    }


}
