/*
 * Holds user and map state flags for self and for friends.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class RoleStateInfo(
    val my_user_state: Boolean,
    val my_map_state: Boolean,
    val friends_user_state: Boolean,
    val friends_map_state: Boolean,
)
