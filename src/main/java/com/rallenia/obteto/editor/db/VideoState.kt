/*
 * Video playback stages kept per item; clear() resets to NOMAL.
 */
package com.rallenia.obteto.editor.db

enum class VideoState {
    NOMAL,
    PLAY,
    PAUSE,
    STOP,
    DESTROY
}
