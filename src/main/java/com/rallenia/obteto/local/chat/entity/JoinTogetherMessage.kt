/*
 * Holds seven nullable strings as a chat message payload and converts them in two ways. encode and
 * the ByteArray constructor turn them into JSON bytes and back under snake_case keys.
 * writeToParcel, the Parcel constructor and CREATOR move them through an Android Parcel. Each pair
 * must use the same keys or the same field order, so a change on one side must be made on the
 * other. obtain builds a filled instance to send.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(value = "ZL:JoinTogether", flag = 3)
class JoinTogetherMessage : MessageContent {
    var togetherId: String? = null
    var stateId: String? = null
    var state: String? = null
    var inviteUserId: String? = null
    var stateIcon: String? = null
    var inviteName: String? = null
    var inviteProfile: String? = null


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinTogetherMessage> = object : Parcelable.Creator<JoinTogetherMessage> {
            override fun createFromParcel(parcel: Parcel): JoinTogetherMessage {
                return JoinTogetherMessage(parcel)
            }

            override fun newArray(size: Int): Array<JoinTogetherMessage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Takes only non-null arguments, and its parameter order (state before inviteUserId and
         * stateId) differs from the field declaration order, so positional callers must follow
         * this signature.
         */
        fun obtain(togetherId: String, state: String, inviteUserId: String, stateId: String, stateIcon: String, inviteName: String, inviteProfile: String): JoinTogetherMessage {
            return JoinTogetherMessage().apply {
                this.togetherId = togetherId
                this.stateId = stateId
                this.state = state
                this.inviteUserId = inviteUserId
                this.stateIcon = stateIcon
                this.inviteName = inviteName
                this.inviteProfile = inviteProfile
            }
        }
    }


    constructor()

    /**
     * Reads in the exact order writeToParcel writes: togetherId, state, inviteUserId, stateId,
     * stateIcon, inviteProfile, inviteName. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) {
        togetherId = ParcelUtils.readFromParcel(parcel)
        state = ParcelUtils.readFromParcel(parcel)
        inviteUserId = ParcelUtils.readFromParcel(parcel)
        stateId = ParcelUtils.readFromParcel(parcel)
        stateIcon = ParcelUtils.readFromParcel(parcel)
        inviteProfile = ParcelUtils.readFromParcel(parcel)
        inviteName = ParcelUtils.readFromParcel(parcel)

    }

    constructor(data: ByteArray) {
        // Malformed bytes make the JSONObject constructor throw JSONException, which this
        // constructor does not catch. optString yields an empty string for an absent key, so a
        // field that was null when encoded comes back as "".
        val json = JSONObject(String(data))
        togetherId = json.optString("together_id")
        state = json.optString("state")
        inviteUserId = json.optString("invite_userid")
        stateId = json.optString("state_id")
        stateIcon = json.optString("state_icon")
        inviteProfile = json.optString("invite_profile")
        inviteName = json.optString("invite_name")


    }

    override fun describeContents(): Int {
        return 0
    }


    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        // JSONObject.put with a null value removes the key rather than writing null, so unset
        // fields are left out; e.g. togetherId = null encodes with no together_id key.
        jsonObject.put("together_id", togetherId)
        jsonObject.put("state", state)
        jsonObject.put("invite_userid", inviteUserId)
        jsonObject.put("state_id", stateId)
        jsonObject.put("state_icon", stateIcon)
        jsonObject.put("invite_profile", inviteProfile)
        jsonObject.put("invite_name", inviteName)


        return jsonObject.toString().toByteArray()


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, togetherId)
        ParcelUtils.writeToParcel(parcel, state)
        ParcelUtils.writeToParcel(parcel, inviteUserId)
        ParcelUtils.writeToParcel(parcel, stateId)
        ParcelUtils.writeToParcel(parcel, stateIcon)
        ParcelUtils.writeToParcel(parcel, inviteProfile)
        ParcelUtils.writeToParcel(parcel, inviteName)


    }
}
