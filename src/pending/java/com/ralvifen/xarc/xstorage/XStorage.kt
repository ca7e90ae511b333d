package com.ralvifen.xarc.xstorage

import android.content.Context
import kotlin.LazyThreadSafetyMode

/**
 * Dispatches to disk or memory storage per call.
 */
class XStorage {


    private var storage: IStorage? = null


    companion object {
        @JvmStatic
        val instance: XStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XStorage() }
    }

    /**
     * storage is a shared field set before each operation, so concurrent calls with different
     * types can run against the other backend.
     */
    private fun switchType(type: YacStorageType) {
        storage = if (type == YacStorageType.DISK) {
            // Only DISK uses MMKV; every other type goes to memory.
            MMKVManager
        } else {
            MemoryUtils.INSTANCE
        }
    }

    fun  <T> getValue(forkey: String, type: YacStorageType = YacStorageType.DISK, domian: String?, defaultValue: T?, tclass: Class<T>):T? {
        switchType(type);
        return storage?.getValue(forkey, domian, defaultValue, tclass)
    }

    /**
     * Must be called with a Context before DISK operations.
     */
    fun init(context: Context){
        MMKVManager.init(context);
    }

    fun removeAllValues(type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type);
        storage?.removeAllValues(domian);
    }

    fun removeValue(forkey: String, type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type);
        storage?.removeValue(forkey, domian);
    }

    fun<T> setValue(value: T, forkey: String, type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type);
        storage?.putValue(value, forkey, domian);
    }

}
