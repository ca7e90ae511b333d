/*
 * Holds a group record that Gson builds from JSON, with each SerializedName key bound to a
 * property and @Keep keeping the names through shrinking. memberList carries the parsed members.
 * isFriend checks the non-self members against the friend-relation manager, and getMember looks up
 * one member by id.
 */
package com.rallenia.obteto.local.floating.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

@Keep
class FloatingGroupBean {

    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("conversation_id")
    var conversationId: String? = null

    @SerializedName("epoch_id")
    var epochId: String? = null

    @SerializedName("floating_id")
    var floatingId: String? = null

    @SerializedName("members")
    var memberList: List<Members>? = null

    /**
     * An example: members [self, friend, stranger] give false, while [self, stranger, friend] give
     * true. A null or empty list, or one holding only the current user, gives false. A member with
     * a null userid counts as another member and sets false.
     */
    val isFriend: Boolean
        get() {
            var hasFriend = false
            memberList?.forEach {
                if(!it.userid.equals(UserInfoServiceManager.getUserId())) {
                    // the result for the last other member wins
                    hasFriend = it.userid?.let { id ->
                        getFriendRelationManager().getFriend(id) != null
                    } ?: false
                }
            }
            return hasFriend
        }

    /**
     * Returns the first member whose userid equals userId and leaves forEach early through the
     * breaker label. It returns null when memberList is null or no member matches.
     */
    fun getMember(userId: String): Members? {
        var member: Members? = null
        run breaker@{
            memberList?.forEach {
                if (it.userid == userId) {
                    member = it
                    return@breaker
                }
            }
        }
        return member
    }

    /**
     * Every field is a nullable String, so a key missing from the JSON leaves that field null.
     */
    @Keep
    class Members {

        @SerializedName("boat_id")
        var boatId: String? = null

        @SerializedName("join_time")
        var joinTime: String? = null

        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("pose")
        var pose: String? = null

        @SerializedName("start_time")
        var startTime: String? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("user_profile")
        var userProfile: String? = null

        @SerializedName("userid")
        var userid: String? = null
    }
}
