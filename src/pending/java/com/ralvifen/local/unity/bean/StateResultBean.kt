/*
 * Combines the role flags with the StateInfo of self and of the target.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class StateResultBean(
    val role: RoleStateInfo,
    val my: StateInfo,
    val target: StateInfo
)
