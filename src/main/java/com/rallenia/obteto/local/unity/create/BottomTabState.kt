/*
 * Models the bottom tab state: solid color or gradient, each with an open flag, or None.
 */
package com.rallenia.obteto.local.unity.create

/**
 * 纯色、颜色梯度tab
 */
sealed class BottomTabState {
    data class Color(val isOpen: Boolean) : BottomTabState()
    data class ColorGradient(
        val isOpen: Boolean,
        val isSelectedSolidColor: Boolean = true
    ) : BottomTabState()

    object None : BottomTabState()
}
