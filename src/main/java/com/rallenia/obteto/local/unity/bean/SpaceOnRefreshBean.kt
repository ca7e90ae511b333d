/*
 * Wraps a single SpaceOnRefreshType value in a data class.
 */
package com.rallenia.obteto.local.unity.bean

data class SpaceOnRefreshBean(
    val type: SpaceOnRefreshType
)
