/*
 * Message carrying a state, its icon and its id as nullable strings. encode builds JSON by hand
 * with the keys state, state_icon and state_id, and the byte-array constructor reads those keys
 * back. writeToParcel and the Parcel constructor store the three fields in a fixed order.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlin.jvm.JvmField
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "ZL:GoNear", flag = MessageTag.ISPERSISTED or MessageTag.ISCOUNTED)
class NearMessage : MessageContent {

    var state: String? = null

    var stateIcon: String? = null

    var stateId: String? = null

    constructor() {
        state = null
        stateIcon = null
        stateId = null
    }

    /**
     * Reads in writeToParcel's order: state, then icon, then id.
     */
    constructor(p: Parcel) {
        state = ParcelUtils.readFromParcel(p)
        stateIcon = ParcelUtils.readFromParcel(p)
        stateId = ParcelUtils.readFromParcel(p)
    }

    /** 转成Json */
    override fun encode(): ByteArray {
        // A null field is dropped from the JSON, because JSONObject.put with null removes the key.
        val jsonObj = JSONObject()
        jsonObj.put("state", state)
        jsonObj.put("state_icon", stateIcon)
        jsonObj.put("state_id", stateId)
        return jsonObj.toString().toByteArray(Charsets.UTF_8)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, state)
        ParcelUtils.writeToParcel(dest, stateIcon)
        ParcelUtils.writeToParcel(dest, stateId)
    }

    /**
     * Text that is not a JSON object throws JSONException. A missing key becomes an empty string
     * through optString, so a null field returns as "".
     */
    @Throws(JSONException::class)
    constructor(data: ByteArray) {
        val jsonStr = String(data, Charsets.UTF_8)
        val jsonObj = JSONObject(jsonStr)
        state = jsonObj.optString("state")
        stateIcon = jsonObj.optString("state_icon")
        stateId = jsonObj.optString("state_id")
    }


    companion object {

        /**
         * Rebuilds messages through the Parcel constructor and is exposed as the static field that
         * Parcelable needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NearMessage> = object : Parcelable.Creator<NearMessage> {
            override fun createFromParcel(source: Parcel): NearMessage {
                return NearMessage(source)
            }

            override fun newArray(size: Int): Array<NearMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
