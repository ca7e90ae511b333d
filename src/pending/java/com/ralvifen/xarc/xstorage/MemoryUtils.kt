package com.ralvifen.xarc.xstorage

import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

/**
 * In-process store that is lost when the process ends.
 */
class MemoryUtils private constructor() : IStorage {
    companion object {
        @JvmStatic
        val INSTANCE: MemoryUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemoryUtils() }
    }

    //first level is domain, second level is key
    private var memoryMap: ConcurrentHashMap<String, ConcurrentHashMap<String,Any?>> = ConcurrentHashMap()

    /**
     * The last non-null domain is remembered, so a later null-domain call uses that domain, not
     * "default".
     */
    private var domain = "default"

    override fun<T> getValue(key: String, domain: String?, defaultValue: T?, tclass: Class<T>): T? {
      try {
          if (domain != null){
              this.domain = domain
          }
          val domianMap =  memoryMap[this.domain] ?: return defaultValue

          val value = domianMap[key] ?: return defaultValue

          // Unchecked cast; a type mismatch shows up at the caller, not in the catch here.
          return value as T
      }catch (e :Exception){
          return defaultValue;
      }
    }

    override fun <T> putValue(value: T, key: String, domain: String?) {
        if (domain != null){
            this.domain = domain
        }
        // Read, create and put are not atomic, so two threads writing a new domain at once can
        // lose one map's entries.
        var domianMap =  memoryMap[this.domain]
        if (domianMap == null){
           domianMap = ConcurrentHashMap()
        }
        domianMap[key] = value
        memoryMap[this.domain] = domianMap
    }

    override fun removeAllValues(domain: String?) {
        if (domain != null){
            this.domain = domain
        }
        // Drops the whole domain map in one step.
        memoryMap.remove(this.domain)
    }

    override fun removeValue(key: String, domain: String?) {
        if (domain != null){
            this.domain = domain
        }
        val domianMap =  memoryMap[this.domain]?:return
        domianMap.remove(key)
    }
}
