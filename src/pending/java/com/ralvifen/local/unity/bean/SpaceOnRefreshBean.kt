/*
 * Wraps one SpaceOnRefreshType that names a kind of refresh.
 */
package com.ralvifen.local.unity.bean

data class SpaceOnRefreshBean(
    val type: SpaceOnRefreshType
)
