/*
 * Single entry point that sends each call to the MMKV disk store for YacStorageType.DISK, or to
 * the in-memory store for any other type. Each data method first points the shared storage field
 * at the chosen store, then forwards the key and domain unchanged. init only passes the Context on
 * to the disk store.
 */
package com.ralvifen.xarc.xstorage

import android.content.Context
import kotlin.LazyThreadSafetyMode

class XStorage {


    /**
     * Set by switchType at the start of every data call; it is null only before the first such
     * call.
     */
    private var storage: IStorage? = null


    companion object {
        @JvmStatic
        val instance: XStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XStorage() }
    }

    /**
     * storage is a shared field set before each operation; callers hold the instance lock
     * so the switch and the use happen together.
     */
    private fun switchType(type: YacStorageType) {
        storage = if (type == YacStorageType.DISK) {
            MMKVManager
        } else {
            MemoryUtils.INSTANCE
        }
    }

    @Synchronized
    fun  <T> getValue(forkey: String, type: YacStorageType = YacStorageType.DISK, domian: String?, defaultValue: T?, tclass: Class<T>):T? {
        switchType(type);
        return storage?.getValue(forkey, domian, defaultValue, tclass)
    }

    fun init(context: Context){
        MMKVManager.init(context);
    }

    @Synchronized
    fun removeAllValues(type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type);
        storage?.removeAllValues(domian);
    }

    @Synchronized
    fun removeValue(forkey: String, type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type);
        storage?.removeValue(forkey, domian);
    }

    @Synchronized
    fun<T> setValue(value: T, forkey: String, type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type);
        storage?.putValue(value, forkey, domian);
    }

}
