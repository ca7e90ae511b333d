package com.ralvifen.local.unity.bean

/**
 *  更新状态
 */
data class UpdateStateAvatar(
    /** 更新的状态 */
    val update: Boolean = false
)
