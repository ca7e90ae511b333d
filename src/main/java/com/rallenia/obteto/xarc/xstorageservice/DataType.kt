/*
 * Each constant pairs a supported value type with the string tag requests carry.
 */
package com.rallenia.obteto.xarc.xstorageservice

enum class DataType(var value: String) {
    STRING("String"),
    INT("Int"),
    BOOL("Bool"),
    FLOAT("Float")
}
