package com.ralvifen.common.preference

/**
 * Values are kept per key with nullable types, so a key can map to null.
 */
private val intMap = mutableMapOf<String, Int?>()

private val longMap = mutableMapOf<String, Long?>()

private val stringMap = mutableMapOf<String, String?>()

private val booleanMap = mutableMapOf<String, Boolean?>()
