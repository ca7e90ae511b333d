/*
 * Carries two member lists read from JSON by their property names; the second list may be null.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class GroupInviteFriendListResult(
        var tally_friends_list: List<Member>,
        var not_tally_friends_list: List<Member>?
)
