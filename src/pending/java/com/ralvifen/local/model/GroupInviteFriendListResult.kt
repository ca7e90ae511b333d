/*
 * Splits invitable friends into a non-null tally list and a nullable remainder.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class GroupInviteFriendListResult(
    var tally_friends_list: List<Member>,
    var not_tally_friends_list: List<Member>?,
)
