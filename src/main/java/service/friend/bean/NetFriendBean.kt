/*
 * Describes the JSON response of a friend request so that Gson can parse it into nested objects.
 * The envelope holds status fields and an optional result, which carries friend entries, unread
 * friend entries, asset info and the user's own info. The snake_case JSON keys are mapped to
 * camelCase properties. Keep stops code shrinking from renaming these classes or fields.
 */
package service.friend.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NetFriendBean {
    var code: Int? = null
    var status: String? = null
    var msg: String? = null
    var reason: String? = null
    /**
     * Stays null when the JSON has no result key, so callers must null-check it before reading any
     * list.
     */
    var result: ResultDTO? = null

    @Keep
    class ResultDTO {
        @SerializedName("asset_info")
        var assetInfo: NetFriendAssetsBean.ResultDTO? = null
        @SerializedName("friend_list")
        var friendList: MutableList<FriendListDTO>? = null
        @SerializedName("unread_friend")
        var unreadFriend: MutableList<FriendListDTO>? = null
        @SerializedName("self_user_info")
        var selfUserInfo: SelfUserInfoDTO? = null
    }

    @Keep
    class FriendListDTO {
        @SerializedName("user_id")
        var userId: String? = null
        @SerializedName("friend_userid")
        var friendUserid: String? = null
        @SerializedName("msg_id")
        var msgId: String? = null
        @SerializedName("followed_list")
        var followedList: MutableList<String>? = null
    }

    @Keep
    class SelfUserInfoDTO {
        @SerializedName("user_id")
        var userId: String? = null
        @SerializedName("new_user")
        var newUser: Int? = null
        @SerializedName("mix_follow_list")
        var mixFollowList: MutableList<String>? = null
    }
}
