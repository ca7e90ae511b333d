package com.rallenia.obteto.common.preference

/**
 * Each value type has one map shared by every preference of that type, so two preferences with the
 * same name see the same stored value.
 */
private val intMap = mutableMapOf<String, Int>()
private val longMap = mutableMapOf<String, Long>()
private val stringMap = mutableMapOf<String, String?>()
private val booleanMap = mutableMapOf<String, Boolean>()

/**
 * Preference is not shown, so how name and defaultValue are used is left to it.
 */
class IntPreference(name: String? = null, defaultValue: Int) : Preference<Int>(name, defaultValue, intMap)
class LongPreference(name: String? = null, defaultValue: Long) : Preference<Long>(name, defaultValue, longMap)
class StringPreference(name: String? = null, defaultValue: String? = null) : Preference<String?>(name, defaultValue, stringMap)
class BooleanPreference(name: String? = null, defaultValue: Boolean) : Preference<Boolean>(name, defaultValue, booleanMap)
