package com.rallenia.obteto.common.theme

/**
 * A view or panel that restyles itself for a light or dark [Mode]. Implementers keep their own
 * mode and call super first; the default does nothing.
 */
interface Themeable {
    fun applyTheme(mode: Mode) {}
}
