/*
 * Join-together message carrying seven nullable strings: together id, state, inviter id, state id,
 * state icon, inviter avatar and inviter name. encode builds snake_case JSON by hand with
 * org.json, and the byte-array constructor reads the same keys back. writeToParcel and the Parcel
 * constructor that CREATOR calls move the seven fields in one fixed order.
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

@MessageTag(value = "ZL:JoinTogether", flag = MessageTag.ISPERSISTED or MessageTag.ISCOUNTED)
class JoinTogetherMessage : MessageContent {

    // 结伴id
    var togetherId: String? = null

    // 结伴状态
    var state: String? = null

    // 邀请人id
    var inviteUserId: String? = null

    // 去向id
    var stateId: String? = null

    // 去向图标
    var stateIcon: String? = null

    // 邀请人头像
    var inviteProfile: String? = null

    // 邀请人姓名
    var inviteName: String? = null

    /**
     * Sets every field to null explicitly, matching the initializers.
     */
    constructor() {
        togetherId = null
        state = null
        inviteUserId = null
        stateId = null
        stateIcon = null
        inviteProfile = null
        inviteName = null
    }

    /**
     * Reads in the same order writeToParcel writes, so the two lists must stay aligned field by
     * field.
     */
    constructor(p: Parcel) {
        togetherId = ParcelUtils.readFromParcel(p)
        state = ParcelUtils.readFromParcel(p)
        inviteUserId = ParcelUtils.readFromParcel(p)
        stateId = ParcelUtils.readFromParcel(p)
        stateIcon = ParcelUtils.readFromParcel(p)
        inviteProfile = ParcelUtils.readFromParcel(p)
        inviteName = ParcelUtils.readFromParcel(p)
    }

    /** 转成Json */
    override fun encode(): ByteArray {
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // JSON entirely.
        val jsonObj = JSONObject()
        jsonObj.put("together_id", togetherId)
        jsonObj.put("state", state)
        jsonObj.put("invite_userid", inviteUserId)
        jsonObj.put("state_id", stateId)
        jsonObj.put("state_icon", stateIcon)
        jsonObj.put("invite_profile", inviteProfile)
        jsonObj.put("invite_name", inviteName)
        return jsonObj.toString().toByteArray(Charsets.UTF_8)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, togetherId)
        ParcelUtils.writeToParcel(dest, state)
        ParcelUtils.writeToParcel(dest, inviteUserId)
        ParcelUtils.writeToParcel(dest, stateId)
        ParcelUtils.writeToParcel(dest, stateIcon)
        ParcelUtils.writeToParcel(dest, inviteProfile)
        ParcelUtils.writeToParcel(dest, inviteName)
    }

    /**
     * JSONObject throws JSONException when the text is not a JSON object. optString returns an
     * empty string for a missing key, so a field that was null when encoded comes back as ""
     * instead of null.
     */
    @Throws(JSONException::class)
    constructor(data: ByteArray) {
        val jsonStr = String(data, Charsets.UTF_8)
        val jsonObj = JSONObject(jsonStr)
        togetherId = jsonObj.optString("together_id")
        state = jsonObj.optString("state")
        inviteUserId = jsonObj.optString("invite_userid")
        stateId = jsonObj.optString("state_id")
        stateIcon = jsonObj.optString("state_icon")
        inviteProfile = jsonObj.optString("invite_profile")
        inviteName = jsonObj.optString("invite_name")
    }



    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JoinTogetherMessage> = object : Parcelable.Creator<JoinTogetherMessage> {
            override fun createFromParcel(source: Parcel): JoinTogetherMessage {
                return JoinTogetherMessage(source)
            }

            override fun newArray(size: Int): Array<JoinTogetherMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
