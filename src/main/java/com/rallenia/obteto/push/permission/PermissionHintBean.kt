/*
 * Holds one permission-hint card's texts, icon URLs, badge count, time and requested permission,
 * passed between screens as Gson JSON.
 */
package com.rallenia.obteto.push.permission

import androidx.annotation.Keep

@Keep
data class PermissionHintBean(
    val sceneType: Int,
    val title: String,
    val content: String,
    val title2: String,
    val content2: String,
    val url: String,
    val badge: Int,
    val endUrl: String,
    val time: Long,
    val permission: String,

    val userType: Boolean = false,
    val vipType: Boolean = false,
    val isBff: Boolean = false,
)
