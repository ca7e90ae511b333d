/*
 * Holds a user's nickname, avatar, master, ids and sex; only avatar can be reassigned.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val nickname: String,
    var avatar: String?,
    val master: Int,
    val user_id: String?,
    val sex: Int,
    val truely_id: String?
)
