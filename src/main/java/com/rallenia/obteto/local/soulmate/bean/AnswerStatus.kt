/*
 * Integer codes for answer progress, from not started through closed.
 */
package com.rallenia.obteto.local.soulmate.bean

object AnswerStatus {
    const val NOT_STARTED = 0
    const val WAITING_FOR_ANSWER = 1
    const val LOADING_RESULT = 2
    const val PROCESS_RESULT = 3
    const val CLOSED = 4
}
