/*
 * Declares, as a ZapService, a key-value store contract with save and get methods for String,
 * Boolean, Int, Float and Long, each getter taking a default of the same type, plus deletion of
 * one key or of everything. UnityStorageService implements it by delegation.
 */
package com.rallenia.obteto.unity.zap

import com.rallenia.obteto.yac.core.zap.ZapService

abstract class IUnityStore: ZapService() {

    abstract fun saveString(key: String, defValue: String)

    abstract fun saveBoolean(key: String, defValue: Boolean)

    abstract fun saveInt(key: String, defValue: Int)

    abstract fun saveFloat(key: String, defValue: Float)

    abstract fun saveLong(key: String, defValue: Long)

    abstract fun getString(key: String, defValue: String): String

    abstract fun getBoolean(key: String, defValue: Boolean): Boolean

    abstract fun getInt(key: String, defValue: Int): Int

    abstract fun getFloat(key: String, defValue: Float): Float

    abstract fun getLong(key: String, defValue: Long): Long

    abstract fun deleteValue(key: String)

    abstract fun deleteAll()
}
