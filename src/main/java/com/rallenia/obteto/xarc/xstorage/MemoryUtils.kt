package com.rallenia.obteto.xarc.xstorage

import java.util.concurrent.ConcurrentHashMap

class MemoryUtils private constructor() : IStorage {
    /**
     * Outer key is the domain and inner key is the entry key. Contents exist only in this
     * process's memory.
     */
    private var memoryMap = ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>()
    private var domain:String="default"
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
            // A non-null domain is remembered, so later calls that pass null reuse it instead of
            // "default".
            if(domain!=null) this.domain=domain
            val map = memoryMap[this.domain]?:return defaultValue
            // A missing key, or a value that does not cast to T, returns defaultValue.
            return map[key] as T ?: defaultValue
        } catch (e: Exception) {

        }
        return defaultValue
    }

    override fun <T> putValue(value: T, key: String, domain: String?) {
        if(domain!=null) this.domain=domain
        // Creates the domain map on first write and then stores it back into memoryMap.
        val map:ConcurrentHashMap<String, Any> = memoryMap[this.domain]?: ConcurrentHashMap()
        map[key] = value as Any
        memoryMap[this.domain] = map
    }

    override fun removeAllValues(domain: String?) {
        if(domain!=null) this.domain=domain
        // Drops the whole domain map, not only its entries.
        memoryMap.remove(this.domain)
    }

    override fun removeValue(key: String, domain: String?) {
        if(domain!=null) this.domain=domain
        val map = memoryMap[this.domain]?:return
        map.remove(key)
    }
}
