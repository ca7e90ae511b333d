package com.rallenia.obteto.xarc.xstorage

/**
 * Where XStorage keeps a value: DISK is MMKV, MEMORY is the in-process map. value is the number
 * that callers of the xstorage service send as storageType.
 */
enum class YacStorageType(val value: Int) {
    DISK(0),
    MEMORY(1)
}
