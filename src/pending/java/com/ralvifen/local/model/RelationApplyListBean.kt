/*
 * Wraps a nullable list of applications with a Long timestamp that defaults to zero.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class RelationApplyListBean(
    var data: List<RelationApplyBean>? = null,
    var timestamp: Long = 0L
)
