/*
 * Holds a Gson-parsed friend list made of a timestamp, a group flag and FriendInfo rows that carry
 * both directions of the follow relation, block flags and display fields. Rows feed a multi-type
 * list adapter and travel as Parcelables whose payload is the row's Gson JSON. A row's bff state
 * joins the server's is_bff value with an optional local override.
 */
package com.rallenia.obteto.local.photostudio.model

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.Parceler
import android.os.Parcel
import android.os.Parcelable
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.toJson
import service.UserOnlineStatus
import java.io.Serializable

/**
 * Data is the list:  [list] or [data] both exists.
 */
@Keep
class FriendsInfoListModel: Serializable {

    /**
     * Absent keys keep these defaults: timestamp 0, no groups, and data null rather than an empty
     * list.
     */
    @SerializedName("timestamp")
    var timestamp = 0L

    //是否有群，创群需要为true
    @SerializedName("is_have_groups")
    var isHaveGroups = false

    /**
     * Data is the list:  [list] or [data] both exists.
     */
    @SerializedName(value = "data", alternate = ["list"])
    var data: MutableList<FriendInfo>? = null

    /**
     * Gson builds rows through the no-argument constructor, so every key missing from the JSON
     * keeps its initializer default, such as user_status 100; when a field's main and alternate
     * keys both appear, the last one read wins.
     */
    @Keep
    @Parcelize
    class FriendInfo(): Serializable, Parcelable, MultiItemEntity {
        //朋友用户id
        @SerializedName(value = "friends_userid", alternate = ["relation_userid"])
        var friendsUserid: String = ""
        //是否有免打扰,0:否  1:是
        @SerializedName(value = "disturb_status")
        var muted: Int = 0
        @SerializedName(value = "vip_type")
        var vipType: Int = 0

        //真实昵称
        @SerializedName(value = "nickname")
        val trueNickname = ""
        //备注用户昵称
        @SerializedName(value = "notename")
        var notename = ""
        //在线状态
        @SerializedName(value = "online_status") var onlineStatus: UserOnlineStatus? = null

        //本人与朋友的关系---是否关注，0:未关注，1：已关注
        @SerializedName(value = "follow_status", alternate = ["relation_status"])
        var relationStatus = 0
        //本人与朋友的关系---关注时间
        @SerializedName(value = "relation_time_at", alternate = ["follow_time_at"])
        var relationTimeAt = 0L

        //朋友与本人的关系---是否被朋友关注，0:未关注，1：已关注
        @SerializedName(value = "followed_status", alternate = ["be_relation_status"])
        var beRelationStatus = 0
        //朋友与本人的关系---朋友关注本人时间
        @SerializedName(value = "be_relation_time_at", alternate = ["followed_time_at"])
        var beRelationTimeAt = 0L

        //本人与朋友的关系---与朋友相互关注的时间
        @SerializedName(value = "mutual_relation_time_at", alternate = ["mutual_follow_time_at"])
        var mutualRelationTimeAt = 0L

        //现在是否拉黑（屏蔽对方）：0/1
        @SerializedName(value = "block_status")
        var blockedStatus = 0
        //是否被拉黑
        @SerializedName(value = "be_block_status")
        var beBlockedStatus = 0
        //用户类型(users的user_type)
        @SerializedName(value = "user_type")
        var userType = 0
        //好婶好友度：对用户那边：0/1
        @SerializedName(value = "is_bff")
        private var isBff = 0
        @SerializedName(value = "is_bff_at")
        private var isBffAt = 0L
        //朋友头像URL
        @SerializedName(value = "profile")
        var profile: String? = ""
        //对好友的昵称备注头像---临时
        @SerializedName(value = "apose")
        var aPose: String? = ""

        //用户状态。0刚创建，100：false
        @SerializedName(value = "user_status")
        var friendsStatus: Int? = 100
        // Local override of the server's is_bff flag
        @Transient
        var bff : Boolean? = null

        /** Whether the friend is the bff: the local override when set, else the server's is_bff. */
        val bff_2: Boolean
            get() = bff ?: (isBff == 1)

        /**
         * Every row reports type 100, so the adapter treats all friends as one item type.
         */
        override val itemType: Int
            get() = 100



        /**
         * Sets only the server flag; a non-null override in bff still decides getBff and bff_2.
         */
        fun setBff(isBff: Int) {
            this.isBff = isBff
        }

        fun isBff(): Int {
            return isBff
        }

        fun setBffAt(isBffAt: Long) {
            this.isBffAt = isBffAt
        }

        fun isBffAt(): Long {
            return isBffAt
        }

        /**
         * User types 6 and 8 count as bots, 9 as officer, and any other value as neither.
         */
        fun isBot(): Boolean {
            return userType == 6 || userType == 8
        }

        fun isOfficer(): Boolean {
            return userType == 9
        }

        fun isVip() : Boolean {
           return vipType == 1
        }

        /**
         * An empty notename falls back to trueNickname, while a notename of "Boss" is shown
         * instead.
         */
        val nickname: String
            get() = if (notename.isEmpty()) trueNickname else notename


        /**
         * Same rule as bff_2: with no override, isBff 2 gives false because only 1 counts.
         */
        fun getBff(): Boolean {
            return if (bff == null) isBff == 1 else bff!!
        }

        fun setBff(bff: Boolean) {
            this.bff = bff
        }

        /**
         * Parcelize writes only primary-constructor properties, and this class has none, so a
         * parcel carries the row as the same JSON the friend cache stores.
         */
        companion object : Parceler<FriendInfo> {
            /**
             * Gson skips the transient bff field, so the local override is lost across a parcel
             * while the private isBff and isBffAt values survive.
             */
            override fun FriendInfo.write(parcel: Parcel, flags: Int) = parcel.writeString(toJson())

            /**
             * If fromJson returns null, a FriendInfo with default values is created instead.
             */
            override fun create(parcel: Parcel) = fromJson<FriendInfo>(parcel.readString()) ?: FriendInfo()
        }
    }
}
