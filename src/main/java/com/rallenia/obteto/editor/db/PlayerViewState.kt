/*
 * Playback states of the player view; clear() resets to NOMAL.
 */
package com.rallenia.obteto.editor.db

enum class PlayerViewState {
    NOMAL,
    RESUME,
    PAUSE,
    STOP,
}
