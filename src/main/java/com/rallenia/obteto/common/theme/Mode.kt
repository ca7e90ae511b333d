/*
 * Enumerates the two modes, light and dark, in the theme package.
 */
package com.rallenia.obteto.common.theme

enum class Mode {
    LIGHT,DARK
}
