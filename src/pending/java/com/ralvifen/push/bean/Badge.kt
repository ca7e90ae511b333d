/*
 * Single-field wrapper for an im_badge count, referenced from Action.badge.
 */
package com.ralvifen.push.bean

import androidx.annotation.Keep

@Keep
data class Badge (
    val im_badge: Int
)
