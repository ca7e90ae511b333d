/*
 * Four enums name the playback quality, rate, error and state values. Only PlayerError carries a
 * number, exposed as errorCode. The other three have no fields, so callers can tell their values
 * apart only by name or declaration order.
 */
package com.ralvifen.local.video

class PlayerConstants {

    enum class PlaybackQuality {
        UNKNOWN,
        SMALL,
        MEDIUM,
        LARGE,
        HD720,
        HD1080,
        HIGH_RES,
        DEFAULT
    }

    enum class PlaybackRate {
        UNKNOWN,
        RATE_0_25,
        RATE_0_5,
        RATE_1,
        RATE_1_5,
        RATE_2
    }

    /**
     * The error codes are not consecutive, so a code cannot be mapped to its entry by ordinal. It
     * has to be matched against errorCode.
     */
    enum class PlayerError(val errorCode: Int) {
        UNKNOWN(1),
        INVALID_PARAMETER_IN_REQUEST(2),
        HTML_5_PLAYER(5),
        VIDEO_NOT_FOUND(100),
        VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER1(101),
        VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER2(150)
    }

    enum class PlayerState {
        UNKNOWN,
        UNSTATED,
        PLAYING,
        ENDED,
        PAUSED,
        STOP,
        BUFFERING,
        VIDEO_CUED
    }
}
