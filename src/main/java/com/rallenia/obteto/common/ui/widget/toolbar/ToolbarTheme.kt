/*
 * Declares the two toolbar theme constants BLACK and WHITE.
 */
package com.rallenia.obteto.common.ui.widget.toolbar

enum class ToolbarTheme {
    BLACK,
    WHITE;
}
