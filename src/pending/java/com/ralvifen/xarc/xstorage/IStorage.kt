/*
 * Common contract for the disk store and the memory store; a null domain selects each store's
 * default domain.
 */
package com.ralvifen.xarc.xstorage

interface IStorage {
    fun<T> getValue(key: String, domain: String?, defaultValue:T?, tclass: Class<T>): T?
    fun<T> putValue(value: T, key: String, domain: String?)
    fun removeAllValues(domain: String?)
    fun removeValue(key: String, domain: String?)
}
