/*
 * Routes each storage request either to MMKV-backed disk storage or to the in-memory store, chosen
 * per call by a YacStorageType that defaults to DISK. Every public call first points the shared
 * storage field at the chosen backend and then forwards to it.
 */
package com.rallenia.obteto.xarc.xstorage

import android.content.Context

class XStorage {
    companion object {
        @JvmStatic
        val instance: XStorage by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            XStorage()
        }
    }

    private var storage: IStorage? = null
    private fun switchType(type: YacStorageType) {
        // Any type other than DISK selects the in-memory store.
        storage = if (type == YacStorageType.DISK) MMKVManager else MemoryUtils.INSTANCE
    }

    /**
     * Initializes MMKV; needed before any DISK call.
     */
    fun init(context: Context) {
        MMKVManager.init(context)
    }

    /**
     * Synchronized so that one thread's backend switch cannot change the storage field while
     * another thread's call is using it.
     */
    @Synchronized
    fun <T> getValue(
        forkey: String,
        type: YacStorageType = YacStorageType.DISK,
        domian: String?,
        defaultValue: T?,
        tclass: Class<T>
    ): T? {
        switchType(type)
        return storage?.getValue(forkey, domian, defaultValue,tclass)
    }

    @Synchronized
    fun <T> setValue(
        value: T,
        forkey: String,
        type: YacStorageType = YacStorageType.DISK,
        domian: String?
    ) {
        switchType(type)
        storage?.putValue(value,forkey,domian)
    }

    @Synchronized
    fun removeAllValues(type: YacStorageType = YacStorageType.DISK, domian: String?) {
        switchType(type)
        storage?.removeAllValues(domian)
    }

    @Synchronized
    fun removeValue(
        forkey: String,
        type: YacStorageType = YacStorageType.DISK,
        domian: String?
    ) {
        switchType(type)
        storage?.removeValue(forkey, domian)
    }
}

/** The shared XStorage, for callers that reach it through its getter name. */
fun getXStorageManager(): XStorage = xStorageManager
