/*
 * Two appearance variants, light and dark, carrying no extra data.
 */
package com.rallenia.obteto.live.ui.widget

enum class Style {
    LIGHT,
    DARK
}
