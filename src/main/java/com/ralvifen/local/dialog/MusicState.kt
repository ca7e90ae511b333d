/*
 * Enumerates music playback and parsing states, each paired with a fixed integer code.
 */
package com.ralvifen.local.dialog

enum class MusicState(val value: Int) {
    PREPARE(0),
    PARSE_PROGRESS(1),
    PARSE_FAIL(2),
    PLAYING(3),
    PAUSE(4),
    LOADING(5),
    ERROR_FORMAT(6),
    NONE(7)
}
