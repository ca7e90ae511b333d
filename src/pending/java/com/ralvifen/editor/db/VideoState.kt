/*
 * Holds the values EditorCacheInfo.videoState can take; NOMAL is its default and its value after
 * clear().
 */
package com.ralvifen.editor.db

enum class VideoState {
    NOMAL,
    PLAY,
    PAUSE,
    STOP,
    DESTROY
}
