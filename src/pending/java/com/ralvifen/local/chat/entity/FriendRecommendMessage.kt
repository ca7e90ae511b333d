/*
 * Represents a friend recommendation as a custom Rong IM message with flag 3: user id, nickname,
 * profile and common friend count. createMessage builds outgoing messages. encode and the
 * ByteArray constructor convert it to and from JSON with snake_case keys. writeToParcel and the
 * Parcel constructor move the four fields in the same order. The companion also holds a title
 * string read from resources and a key name for message expansion.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.local.chat.R

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import kotlin.jvm.JvmField

import org.json.JSONObject

import unnamed.ResourceUtils

@MessageTag(value = "ZL:FriendRecommend",flag = 3)
class FriendRecommendMessage : MessageContent {
    companion object {
        /**
         * Resolved only once, when the companion object is first initialized, and then kept for
         * the life of the process.
         */
        val MESSAGE_TITLE = ResourceUtils.getString(R.string.recommend_friends_to_you)

        fun createMessage(
            friendUserId: String,
            friendNickname: String,
            friendProfile: String,
            commonFriendsCount: Int
        ): FriendRecommendMessage {
            val recommendMsg = FriendRecommendMessage()
            recommendMsg.apply {
                this.friendUserId = friendUserId
                this.friendNickname = friendNickname
                this.friendProfile = friendProfile
                this.commonFriendsCount = commonFriendsCount
            }
            return recommendMsg
        }

        const val EXPANSION_KEY_HANDLE_FLAG = "handle_flag"

        @JvmField
        val CREATOR: Parcelable.Creator<FriendRecommendMessage> = object : Parcelable.Creator<FriendRecommendMessage> {
            override fun createFromParcel(source: Parcel): FriendRecommendMessage = FriendRecommendMessage(source)
            override fun newArray(size: Int): Array<FriendRecommendMessage?> = arrayOfNulls(size)
        }
    }

    var friendUserId: String? = null
    var friendNickname: String? = null
    var friendProfile: String? = null
    var commonFriendsCount: Int? = null

    override fun describeContents(): Int = 0

    constructor()

    override fun encode(): ByteArray {
        // JSONObject.put with a null value removes the key, so any null field is simply absent
        // from the payload.
        val jsonObj = JSONObject()
        jsonObj.put("friend_userid", friendUserId)
        jsonObj.put("friend_nickname", friendNickname)
        jsonObj.put("friend_profile", friendProfile)
        jsonObj.put("common_friends_count", commonFriendsCount)
        return jsonObj.toString().toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, friendUserId)
        ParcelUtils.writeToParcel(parcel, friendNickname)
        ParcelUtils.writeToParcel(parcel, friendProfile)
        ParcelUtils.writeToParcel(parcel, commonFriendsCount)
    }

    constructor(data: ByteArray){
        val jsonObj = JSONObject(String(data))
        // Missing keys come back as "" from optString and 0 from optInt. A message sent with
        // commonFriendsCount null is therefore received as 0, and null strings arrive as empty
        // strings.
        friendUserId = jsonObj.optString("friend_userid")
        friendNickname = jsonObj.optString("friend_nickname")
        friendProfile = jsonObj.optString("friend_profile")
        commonFriendsCount = jsonObj.optInt("common_friends_count")
    }

    /**
     * Delegates to the empty constructor, then reads the four values in the order writeToParcel
     * wrote them.
     */
    constructor(parcel: Parcel) : this() {
        friendUserId = ParcelUtils.readFromParcel(parcel)
        friendNickname = ParcelUtils.readFromParcel(parcel)
        friendProfile = ParcelUtils.readFromParcel(parcel)
        commonFriendsCount = ParcelUtils.readIntFromParcel(parcel)
    }

}
