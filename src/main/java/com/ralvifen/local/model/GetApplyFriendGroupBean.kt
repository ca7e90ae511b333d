/*
 * Carries a user's mobile, a friend's mobile and optional label groups.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class GetApplyFriendGroupBean(
    val user_mobile: String,
    val friends_mobile: String,
    val group_list: List<LabelBean>?
)
