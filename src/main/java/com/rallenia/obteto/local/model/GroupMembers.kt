/*
 * Represents one group member as Gson reads it and as a Parcelable. The stored nickname is
 * private, so callers read it through getNickname. If the nickname is empty, getNickname fills it
 * from the localized string for usernameKey, then passes it through the runtime remark lookup.
 * Selection and @-all flags are mutable UI state kept on the same object.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import kotlinx.parcelize.Parcelize
import service.UserOnlineStatus

/**
 * Keep stops shrinking from renaming this class, so Gson's reflective field mapping still works.
 */
@Keep
@Parcelize
data class GroupMembers(
        val userid: String = "",
        private var nickname: String = "",
        val profile: String = "",
        @SerializedName("join_time") val joinTime: Long = 0,
        @SerializedName("color_id") val colorId: Int = 0,
        @SerializedName("color_code") val colorCode: String? = "",
        var isSelected: Boolean = false,
        var isAtAll: Boolean = false,
        @SerializedName("user_nickname")
        var username: String = "",
        @SerializedName("nickname_key") var usernameKey: String = "",
        @SerializedName("user_type")
        var userType: Int = 0,
        @SerializedName("vip_type")
        var vipType: Int = 0
) : Parcelable {
    /**
     * Declared in the body, so it is not written to the Parcel and is outside equals, hashCode and
     * copy.
     */
    @SerializedName("online_status")
    var onlineStatus: UserOnlineStatus? = null

    // Falls back to the localized name for usernameKey, then applies the runtime remark
    fun getNickname(): String {
       // The localized value is written back, so later calls skip the lookup unless the lookup
       // itself returned an empty string.
       if (TextUtils.isEmpty(nickname)){
           setNickname(getString(MainApp.instance, usernameKey))
       }
        // The remark result is returned but not stored, so the field keeps the raw or localized
        // name.
        return GroupManagerService.getRemarkWhenRunTime(userid, nickname)
    }

    /**
     * nickname is a constructor property, so this write also changes what equals and hashCode
     * return.
     */
    fun setNickname(nickname: String) {
        this.nickname = nickname
    }
}
