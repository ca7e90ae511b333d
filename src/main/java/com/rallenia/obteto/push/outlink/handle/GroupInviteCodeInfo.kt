/*
 * Holds one group invite: status codes, group id, name and cover, the sharer, share codes, and a
 * creation time kept as text.
 */
package com.rallenia.obteto.push.outlink.handle

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupInviteCodeInfo(
   val group_status: Int,
   val invite_user_status: Int,
   val group_id: String,
   val group_name: String,
   val group_cover: String,
   val share_user_id: String,
   val share_user_name: String,
   val share_code: String,
   val share_sec_code: String,
   val create_time: String
) : InvitationInfo()
