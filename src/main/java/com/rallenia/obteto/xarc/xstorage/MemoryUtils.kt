package com.rallenia.obteto.xarc.xstorage

import java.util.concurrent.ConcurrentHashMap

class MemoryUtils private constructor() : IStorage {
    /**
     * Outer key is the domain and inner key is the entry key. Contents exist only in this
     * process's memory.
     */
    private var memoryMap = ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>()
    private val domain:String="default"
    companion object {
        @JvmStatic
        val INSTANCE: MemoryUtils by lazy (LazyThreadSafetyMode.SYNCHRONIZED)
        {
            MemoryUtils()
        }
    }

    override fun <T> getValue(
        key: String,
        domain: String?,
        defaultValue: T?,
        tclass: Class<T>
    ): T? {
        try {
            // A null domain means "default".
            val map = memoryMap[domain ?: this.domain]?:return defaultValue
            // A missing key, or a value that does not cast to T, returns defaultValue.
            return map[key] as T ?: defaultValue
        } catch (e: Exception) {

        }
        return defaultValue
    }

    override fun <T> putValue(value: T, key: String, domain: String?) {
        val d = domain ?: this.domain
        // Creates the domain map on first write and then stores it back into memoryMap. A null
        // value removes the key, since the map holds no nulls.
        val map:ConcurrentHashMap<String, Any> = memoryMap[d]?: ConcurrentHashMap()
        if (value == null) map.remove(key) else map[key] = value
        memoryMap[d] = map
    }

    override fun removeAllValues(domain: String?) {
        // Drops the whole domain map, not only its entries.
        memoryMap.remove(domain ?: this.domain)
    }

    override fun removeValue(key: String, domain: String?) {
        val map = memoryMap[domain ?: this.domain]?:return
        map.remove(key)
    }
}
