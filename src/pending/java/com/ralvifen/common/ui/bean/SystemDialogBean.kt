/*
 * Immutable dialog item where every field except ItemId has a default.
 */
package com.ralvifen.common.ui.bean

data class SystemDialogBean(
    val title: String = "",
    val ItemId: Int,
    val group: Int = 1,
    val textColorResId: Int = 0,
    val imageRes: Int = 0
)
