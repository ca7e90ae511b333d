/*
 * Contract for a typed key-value store whose get, put and remove calls take an optional domain
 * with each key.
 */
package com.rallenia.obteto.xarc.xstorage

internal interface IStorage {

    fun <T> getValue(key: String, domain: String? = null, defaultValue: T? = null, tclass: Class<T>): T?

    fun <T> putValue(value: T, key: String, domain: String? = null)

    fun removeValue(key: String, domain: String? = null)

    fun removeAllValues(domain: String? = null)
}
