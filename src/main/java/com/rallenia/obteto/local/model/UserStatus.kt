/*
 * Integer status codes in steps of 100, from GUEST at 0 to DESTROY at 500.
 */
package com.rallenia.obteto.local.model

class UserStatus {
    companion object {
        const val GUEST = 0
        const val NORMAL = 100
        const val MUTE = 200
        const val FREEZE = 300
        const val BAN = 400
        const val DESTROY = 500
    }
}
