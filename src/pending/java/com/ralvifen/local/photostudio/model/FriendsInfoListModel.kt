/*
 * Gson-mapped friend list response: a list of FriendInfo entries, a groups flag and a timestamp.
 * Each FriendInfo holds ids, names, and relation, bff, block and mute fields. Several fields
 * accept either of two JSON keys, so payloads using either name parse into the same class.
 * FriendInfo is also a MultiItemEntity for list adapters, and it derives its shown name and its
 * bff state from pairs of fields.
 */
package com.ralvifen.local.photostudio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class FriendsInfoListModel : Serializable {

    /**
     * Gson accepts either "data" or "list" as the key for this array.
     */
    @SerializedName(value = "data", alternate = ["list"])
    var data: List<FriendInfo>? = null

    @SerializedName("is_have_groups")
    var isHaveGroups = false

    @SerializedName("timestamp")
    var timestamp: Long = 0

    @Keep
    class FriendInfo : Serializable, Parcelable, MultiItemEntity {
        companion object CREATOR : Parcelable.Creator<FriendInfo> {
            override fun createFromParcel(parcel: Parcel): FriendInfo {
                return FriendInfo().apply { parcel.readInt() }
            }

            override fun newArray(size: Int): Array<FriendInfo?> {
                return arrayOfNulls(size)
            }
        }

        @SerializedName(value = "friends_userid", alternate = ["relation_userid"])
        var friendsUserid = ""

        @SerializedName(value = "notename")
        var notename: String = ""

        @SerializedName("nickname")
        val trueNickname: String= ""

        /**
         * The remark name wins when it is non-empty. For example, notename "" with nickname "Ann"
         * returns "Ann".
         */
        fun getNickname(): String {
            return if (notename.isEmpty()) trueNickname else notename
        }

        @SerializedName(value = "follow_status", alternate = ["relation_status"])
        var relationStatus = 0

        @SerializedName("followed_status", alternate = ["be_relation_status"])
        var beRelationStatus = 0

        @SerializedName("is_bff")  // 是否是bff
        var isBff = 0

        /**
         * Transient, so neither Java serialization nor Gson's default setup writes or reads it. It
         * only holds a local override of isBff.
         */
        @Transient
        var bff: Boolean? = null

        @SerializedName("is_bff_at")  // 添加bff时间
        var isBffAt: Long = 0

        /**
         * Returns the override when one is set, otherwise maps isBff. For example, isBff 1 with
         * bff null gives true, and after setBff(false) it gives false.
         */
        fun getBff_2(): Boolean {
            return bff ?: (isBff == 1)
        }

        fun setBff(bff: Boolean) {
            this.bff = bff
        }

        @SerializedName("block_status")
        var blockedStatus = 0

        @SerializedName("be_block_status")
        var beBlockedStatus = 0

        @SerializedName("disturb_status")
        var muted = 0

        @SerializedName("user_status")
        var friendsStatus: Int? = 100

        @SerializedName(value = "relation_time_at", alternate = ["follow_time_at"])
        var relationTimeAt: Long = 0

        @SerializedName(value = "mutual_relation_time_at", alternate = ["mutual_follow_time_at"])
        var mutualRelationTimeAt: Long = 0

        @SerializedName(value = "be_relation_time_at", alternate = ["followed_time_at"])
        var beRelationTimeAt: Long = 0


        @SerializedName("profile")
        var profile: String? = ""

        @SerializedName("apose")
        var aPose: String? = ""
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * Every entry reports the same item type, 100, so a multi-item adapter treats all entries
         * as one view type.
         */
        override fun getItemType(): Int {
            return 100
        }
    }
}
