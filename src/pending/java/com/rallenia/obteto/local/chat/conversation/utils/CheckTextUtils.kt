package com.rallenia.obteto.local.chat.conversation.utils

/**
 * True when the text is non-null and not empty; the text form of checkNotEmpty in CheckUtils.
 */
fun checkNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
