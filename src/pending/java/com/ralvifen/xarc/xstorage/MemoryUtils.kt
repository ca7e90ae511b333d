/*
 * In-memory store that keeps values in a two-level concurrent map from domain to key to value,
 * using "default" for a null domain. Values are stored as given and cast back to T on read, and
 * they exist only for the life of the process.
 */
package com.ralvifen.xarc.xstorage

import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class MemoryUtils private constructor() : IStorage {
    companion object {
        @JvmStatic
        val INSTANCE: MemoryUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemoryUtils() }
    }

    //first level is domain, second level is key
    private var memoryMap: ConcurrentHashMap<String, ConcurrentHashMap<String,Any?>> = ConcurrentHashMap()

    /**
     * Domain used when a call passes a null domain.
     */
    private val domain = "default"

    override fun<T> getValue(key: String, domain: String?, defaultValue: T?, tclass: Class<T>): T? {
      try {
          val d = domain ?: this.domain
          // A missing domain, a missing key or a stored null all return defaultValue. The cast to
          // T is unchecked.
          val domianMap =  memoryMap[d] ?: return defaultValue

          val value = domianMap[key] ?: return defaultValue

          return value as T
      }catch (e :Exception){
          return defaultValue;
      }
    }

    override fun <T> putValue(value: T, key: String, domain: String?) {
        val d = domain ?: this.domain
        var domianMap =  memoryMap[d]
        if (domianMap == null){
           domianMap = ConcurrentHashMap()
        }
        // A null value removes the key instead of storing it, because a ConcurrentHashMap rejects
        // null values. For example, putValue(null, "k", null) deletes "k" from the "default"
        // domain.
        if (value == null) domianMap.remove(key) else domianMap[key] = value
        memoryMap[d] = domianMap
    }

    override fun removeAllValues(domain: String?) {
        val d = domain ?: this.domain
        memoryMap.remove(d)
    }

    override fun removeValue(key: String, domain: String?) {
        val d = domain ?: this.domain
        val domianMap =  memoryMap[d]?:return
        domianMap.remove(key)
    }
}
