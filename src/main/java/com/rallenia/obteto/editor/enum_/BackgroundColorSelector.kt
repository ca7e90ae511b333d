/*
 * Holds two integer constants, NORMAL and REVERT, used as background colour selector values.
 */
package com.rallenia.obteto.editor.enum_

object BackgroundColorSelector {
    const val NORMAL = 0

    const val REVERT = 1
}
