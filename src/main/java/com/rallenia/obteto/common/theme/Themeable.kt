package com.rallenia.obteto.common.theme

/**
 * A view or component that restyles itself for a [Mode]; implementers call super first, then set their colours.
 */
interface Themeable {
    fun applyTheme(mode: Mode) {}
}
