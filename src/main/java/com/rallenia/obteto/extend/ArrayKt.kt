/*
 * Returns a new array without the elements the predicate matches; the original array stays
 * unchanged.
 */
package com.rallenia.obteto.extend

inline fun IntArray.removeAt(block: (Any) -> Boolean) : IntArray = filterNot(block).toIntArray()
