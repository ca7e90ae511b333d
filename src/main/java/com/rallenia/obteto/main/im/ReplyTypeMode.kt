/*
 * Integer constants naming the three reply modes, numbered 0 to 2.
 */
package com.rallenia.obteto.main.im

object ReplyTypeMode {
    const val FLOATING = 0
    const val MAP_EXCHANGE = 1
    const val REPLAY_AR_PAPER = 2
}
