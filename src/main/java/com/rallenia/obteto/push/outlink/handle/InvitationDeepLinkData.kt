package com.rallenia.obteto.push.outlink.handle

import androidx.annotation.Keep

/**
 * Kept from shrinking so field names stay stable; invitationCode is required, id and name default
 * to empty.
 */
@Keep
data class InvitationDeepLinkData(
    //invitationCode 必传
    val invitationCode: String,
    val from: Int,
    val valid: Boolean,
    //邀请码对应的用户id 选传
    val id: String = "",
    //邀请码对应的用户名称 选传
    val name: String = ""
)
