/*
 * Contract with a single method that returns a path as a String.
 */
package com.rallenia.obteto.local.chat.entity

interface SnapShotMessage {
    fun findFirstValidPath(): String
}
