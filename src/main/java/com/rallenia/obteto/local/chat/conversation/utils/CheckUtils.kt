package com.rallenia.obteto.local.chat.conversation.utils

/**
 * True when the collection is non-null and has at least one element.
 */
fun checkNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

/**
 * True when the text is non-null and not empty.
 */
fun checkNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

/**
 * True when the collection is null or has no element.
 */
fun checkIsEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
