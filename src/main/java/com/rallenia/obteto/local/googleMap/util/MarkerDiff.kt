/*
 * Joins every appended key's text and hashes the result, giving one Int per sequence.
 */
package com.rallenia.obteto.local.googleMap.util

class MarkerDiff {
    val stringBuilder = StringBuilder()

    fun add(key: Any){
        stringBuilder.append(key)
    }

    fun genKey(): Int{
        return stringBuilder.toString().hashCode()
    }
}
