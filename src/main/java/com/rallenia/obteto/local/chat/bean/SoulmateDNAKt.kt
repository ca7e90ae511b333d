/*
 * Declares the compile-time string constant SOULMATE_ID for other chat code.
 */
package com.rallenia.obteto.local.chat.bean

const val SOULMATE_ID = "8krolRjjgqOHW5c"
