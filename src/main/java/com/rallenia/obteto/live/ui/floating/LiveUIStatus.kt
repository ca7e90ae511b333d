/*
 * Enumerates the two display modes, full screen and floating.
 */
package com.rallenia.obteto.live.ui.floating

enum class LiveUIStatus {
    FULL_SCREEN, FLOATING
}
