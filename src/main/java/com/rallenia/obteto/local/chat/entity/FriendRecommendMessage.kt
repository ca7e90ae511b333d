/*
 * Carries a friend recommendation as a chat message: the recommended user's ID, nickname and
 * profile value, plus a count of shared friends. The four fields travel two ways. encode and the
 * ByteArray constructor convert them to and from a JSON object with snake_case keys. writeToParcel
 * and the Parcel constructor move them through an Android Parcel in one fixed order. The companion
 * holds the Parcelable CREATOR, an obtain factory that sets all four fields, and two string
 * constants.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.news.util.Util
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "ZL:FriendRecommend", flag = 3)
class FriendRecommendMessage : MessageContent {

    /**
     * 被推荐的好友用户ID
     */
    var friendUserId: String? = null

    /**
     * 被推荐的好友昵称
     */
    var friendNickname: String? = null

    /**
     * 被推荐的好友头像
     */
    var friendProfile: String? = null

    /**
     * 共同好友数量
     */
    var commonFriendsCount: Int? = null

    /**
     * Org.json's put removes a key when its value is null, so an unset field is left out of the
     * JSON rather than written as null.
     */
    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        jsonObject.put("friend_userid", friendUserId)
        jsonObject.put("friend_nickname", friendNickname)
        jsonObject.put("friend_profile", friendProfile)
        jsonObject.put("common_friends_count", commonFriendsCount)
        return jsonObject.toString().toByteArray()
    }

    constructor()

    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {

        // Malformed JSON makes this constructor throw JSONException. A missing key falls back to
        // optString's empty string or optInt's 0. For example, a message encoded with
        // commonFriendsCount null decodes with 0, and null strings come back as empty strings.
        val jsonObject = JSONObject(String(data))
        friendUserId = jsonObject.optString("friend_userid")
        friendNickname = jsonObject.optString("friend_nickname")
        friendProfile = jsonObject.optString("friend_profile")
        commonFriendsCount = jsonObject.optInt("common_friends_count")
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other hands every later field the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        friendUserId = ParcelUtils.readFromParcel(parcel)
        friendNickname = ParcelUtils.readFromParcel(parcel)
        friendProfile = ParcelUtils.readFromParcel(parcel)
        commonFriendsCount = ParcelUtils.readIntFromParcel(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, friendUserId)
        ParcelUtils.writeToParcel(parcel, friendNickname)
        ParcelUtils.writeToParcel(parcel, friendProfile)
        ParcelUtils.writeToParcel(parcel, commonFriendsCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FriendRecommendMessage> =
            object : Parcelable.Creator<FriendRecommendMessage> {
                override fun createFromParcel(parcel: Parcel): FriendRecommendMessage {
                    return FriendRecommendMessage(parcel)
                }

                override fun newArray(size: Int): Array<FriendRecommendMessage?> {
                    return arrayOfNulls(size)
                }
            }

        fun obtain(
            friendUserId: String, friendNickname: String,
            friendProfile: String, commonFriendsCount: Int
        ): FriendRecommendMessage {
            val message = FriendRecommendMessage()
            message.friendUserId = friendUserId
            message.friendNickname = friendNickname
            message.friendProfile = friendProfile
            message.commonFriendsCount = commonFriendsCount
            return message
        }

        /**
         * Resolved once, when the companion object is first initialized, rather than on each
         * access.
         */
        val MESSAGE_TITLE: String = Util.getString(R.string.recommend_friends_to_you)
        const val EXPANSION_KEY_HANDLE_FLAG = "handle_flag"
    }
}
