/*
 * Holds three nullable strings (state, stateIcon, stateId) as a chat message payload. encode and
 * the ByteArray constructor convert them to and from JSON bytes. writeToParcel and the Parcel
 * constructor used by CREATOR convert them to and from a Parcel. obtain fills a new instance for
 * sending.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(value = "ZL:GoNear", flag = 3)
class NearMessage : MessageContent {
    var stateId: String? = null
    var state: String? = null
    var stateIcon: String? = null


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearMessage> = object : Parcelable.Creator<NearMessage> {
            override fun createFromParcel(parcel: Parcel): NearMessage {
                return NearMessage(parcel)
            }

            override fun newArray(size: Int): Array<NearMessage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Argument order is state, stateIcon, stateId, which differs from the field declaration
         * order.
         */
        fun obtain(state: String, stateIcon: String, stateId: String): NearMessage {
            return NearMessage().apply {
                this.stateId = stateId
                this.state = state
                this.stateIcon = stateIcon
            }
        }
    }


    constructor()

    /**
     * Must read in the same order writeToParcel writes: state, stateIcon, stateId.
     */
    constructor(parcel: Parcel) {
        state = ParcelUtils.readFromParcel(parcel)
        stateIcon = ParcelUtils.readFromParcel(parcel)
        stateId = ParcelUtils.readFromParcel(parcel)

    }

    constructor(data: ByteArray) {
        // A missing key becomes "" via optString, and invalid JSON throws JSONException out of
        // this constructor.
        val json = JSONObject(String(data))
        state = json.optString("state")
        stateIcon = json.optString("state_icon")
        stateId = json.optString("state_id")


    }

    override fun describeContents(): Int {
        return 0
    }


    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        // JSONObject.put drops keys whose value is null, so null fields are left out and decode
        // back as empty strings.
        jsonObject.put("state", state)
        jsonObject.put("state_icon", stateIcon)
        jsonObject.put("state_id", stateId)


        return jsonObject.toString().toByteArray()


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, state)
        ParcelUtils.writeToParcel(parcel, stateIcon)
        ParcelUtils.writeToParcel(parcel, stateId)

    }
}
