/*
 * Declares the two constants LEFT and RIGHT for title icon placement.
 */
package com.rallenia.obteto.common.ui.widget.toolbar

enum class TitleIconPosition {
    LEFT,
    RIGHT;
}
