/*
 * Holds the details of a group invite code. It extends InvitationInfo, so it inherits that class's
 * Parcelable write and creator.
 */
package com.ralvifen.push.outlink.handle

import androidx.annotation.Keep

@Keep
data class GroupInviteCodeInfo(
    val group_status: Int,//有无群
    val invite_user_status: Int,//是否为好友
    val group_id: String,
    val group_name: String,
    val group_cover: String,
    val share_user_id: String,
    val share_user_name: String,
    val share_code: String,
    val share_sec_code: String,
    val create_time: String,
) : InvitationInfo()
