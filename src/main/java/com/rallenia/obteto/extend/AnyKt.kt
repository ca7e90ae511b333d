/*
 * Generic extension that applies the given lambda to its receiver and returns the lambda's result.
 */
package com.rallenia.obteto.extend

inline fun <reified T : Any, R> T.transform(default: (T) -> R): R = default(this)
