/*
 * Holds a file-level TAG constant, exposed to Java as SendAudioManagerKt.
 */
@file:JvmName("SendAudioManagerKt")

package com.rallenia.obteto.local.chat.imhepler

private const val TAG = "SendAudioManager"
