/*
 * Keep-annotated data holder carrying a single integer user_status value.
 */
package com.ralvifen.local.unity.state.detail

import androidx.annotation.Keep

@Keep
data class UserStatus(
    val user_status: Int
)
