/*
 * Integer result codes for live room outcomes: joining, publishing, room closure and third-party
 * room token expiry.
 */
package com.rallenia.obteto.live.utils

object LiveCode {
    const val JOIN_ROOM_SUCCESS = 1
    const val JOIN_ROOM_FAIL = 2
    const val PUBLISH_SUCCESS = 3
    const val PUBLISH_FAIL = 4
    const val ROOM_CLOSED = 5

    /**
     * 第三方房间token失效
     */
    const val THIRD_ROOM_TOKEN_INVALID = 6
}
