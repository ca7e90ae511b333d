/*
 * Holds the values EditorCacheInfo.playerViewState can take; NOMAL is its default and its value
 * after clear().
 */
package com.ralvifen.editor.db

enum class PlayerViewState {
    NOMAL,
    RESUME,
    PAUSE,
    STOP
}
