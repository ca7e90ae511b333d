/*
 * Pairs a SwitchButton with a Boolean state in one data class value.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.ralvifen.local.widget.switchbutton.SwitchButton

@Keep
data class BlockSwitchBean(
    val view: SwitchButton,
    val state: Boolean
)
