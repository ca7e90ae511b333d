/*
 * Carries user and group details, validity, a friend flag and two code timestamps, filled from
 * JSON by Gson and passed between Android components as a Parcelable.
 */
package com.rallenia.obteto.push.outlink.handle

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FriendInviteCodeInfo(
    var type: Int = 0,
    @SerializedName("userid")
    var userId: String?,
    @SerializedName("isFriend")
    var isFriend: Boolean = true,
    @SerializedName("isValid")
    var isValid: Boolean = false,
    @SerializedName("nickname")
    var nickName: String?,

    @SerializedName("group_id")
    var groupId: String?,
    @SerializedName("group_name")
    var groupName: String?,
    @SerializedName("group_pics")
    var groupPics: Array<String>?,
    @SerializedName("group_count")
    var groupCount: Int = 0,

    @SerializedName("code_ctime")
    var codeCtime: Long?,
    @SerializedName("code_etime")
    var codeEtime: Long?,

    var code: String?,
    var from: Int = 0
) : InvitationInfo(), Parcelable{  }
