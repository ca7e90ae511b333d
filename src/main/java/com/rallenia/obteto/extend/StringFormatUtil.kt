/*
 * Fills the getString(resId) format with the receiver, using "" for null.
 */
package com.rallenia.obteto.extend

fun String?.formatString(resId: Int): String = String.format(getString(resId), this ?: "")
