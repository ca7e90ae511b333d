/*
 * Pairs a SwitchButton with a boolean state for it.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.rallenia.obteto.local.widget.switchbutton.SwitchButton

@Keep
data class BlockSwitchBean(val view: SwitchButton, val state: Boolean)
