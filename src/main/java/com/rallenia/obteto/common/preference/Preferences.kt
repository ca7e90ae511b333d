/*
 * Typed preference wrappers that read, write and clear single values, either in MMKV stores or in
 * process-wide maps. Each wrapper picks one of four paths from its name and inMemory fields: an
 * in-memory entry under key, an in-memory entry under name + key, the fixed global MMKV store, or
 * the MMKV store whose ID is name. The companion helpers open the store by ID on every call and do
 * the actual get, put and remove, while the wrappers only route to them. The maps live at file
 * level, so wrappers with the same resolved key share one value for the life of the process.
 * TypePreference reuses the int path and converts values to and from ints.
 */
package com.rallenia.obteto.common.preference

import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

/**
 * Shared by every wrapper of the matching type; a null value marks a reset entry, which get treats
 * the same as an absent one and answers with the default.
 */
private val intMap = mutableMapOf<String, Int?>()
private val longMap = mutableMapOf<String, Long?>()
private val stringMap = mutableMapOf<String, String?>()
private val booleanMap = mutableMapOf<String, Boolean?>()

/**
 * The basic class for various preference types, backed by MMKV.
 * Values are stored either in the global "AppGlobally" store for uniform use
 * or in a named store for a specific scene; in-memory preferences are kept in maps instead.
 */
abstract class Preferences {

    companion object {
        /**
         * Store ID used whenever a wrapper has no name.
         */
        private const val APP_PREFERENCE_NAME = "AppGlobally"

        /**
         * When mmkvWithID yields null, the result is false rather than defValue; every getter
         * below follows this pattern with its type's zero value or an empty string.
         */
        fun getBooleanPreferenceGlobally(key: String, defValue: Boolean): Boolean {
            val preferences = MMKV.mmkvWithID(APP_PREFERENCE_NAME)
            return preferences?.getBoolean(key, defValue) ?: false
        }

        fun getBooleanPreferenceLocally(fileName: String, key: String, defValue: Boolean): Boolean {
            val preferences = MMKV.mmkvWithID(fileName)
            return preferences?.getBoolean(key, defValue) ?: false
        }

        /**
         * Same pattern as the boolean getters: if the store is not obtained, the fallback is 0
         * even when defValue is, say, 5.
         */
        fun getIntPreferenceGlobally(key: String, defValue: Int): Int {
            val preferences = MMKV.mmkvWithID(APP_PREFERENCE_NAME)
            return preferences?.getInt(key, defValue) ?: 0
        }

        fun getIntPreferenceLocally(fileName: String, key: String, defValue: Int): Int {
            val preferences = MMKV.mmkvWithID(fileName)
            return preferences?.getInt(key, defValue) ?: 0
        }

        fun getFloatPreferenceGlobally(key: String, defValue: Float): Float {
            val preferences = MMKV.mmkvWithID(APP_PREFERENCE_NAME)
            return preferences?.getFloat(key, defValue) ?: 0f
        }

        fun getFloatPreferenceLocally(fileName: String, key: String, defValue: Float): Float {
            val preferences = MMKV.mmkvWithID(fileName)
            return preferences?.getFloat(key, defValue) ?: 0f
        }

        fun getLongPreferenceGlobally(key: String, defValue: Long): Long {
            val preferences = MMKV.mmkvWithID(APP_PREFERENCE_NAME)
            return preferences?.getLong(key, defValue) ?: 0L
        }

        fun getLongPreferenceLocally(fileName: String, key: String, defValue: Long): Long {
            val preferences = MMKV.mmkvWithID(fileName)
            return preferences?.getLong(key, defValue) ?: 0L
        }

        fun getStringPreferenceGlobally(key: String, defValue: String): String {
            val preferences = MMKV.mmkvWithID(APP_PREFERENCE_NAME)
            return preferences?.getString(key, defValue) ?: ""
        }

        fun getStringPreferenceLocally(fileName: String, key: String, defValue: String): String {
            val preferences = MMKV.mmkvWithID(fileName)
            return preferences?.getString(key, defValue) ?: ""
        }

        /**
         * The action runs on the editor before the changes are written; commit writes
         * synchronously and its result is discarded, while the default apply does not report
         * success. If the store is null, the action never runs.
         */
        fun editPreferencesGlobally(action: SharedPreferences.Editor.() -> Unit, commit: Boolean = false) {
            MMKV.mmkvWithID(APP_PREFERENCE_NAME)?.edit()?.apply {
                action()
                if (commit) commit() else apply()
            }
        }

        /**
         * Same as the global variant, but targets the store whose ID is fileName.
         */
        fun editPreferencesLocally(fileName: String, action: SharedPreferences.Editor.() -> Unit, commit: Boolean = false) {
            MMKV.mmkvWithID(fileName)?.edit()?.apply {
                action()
                if (commit) commit() else apply()
            }
        }

        /**
         * Deletes the key, so a later get returns the caller's defValue; the write goes through
         * apply.
         */
        fun removePreferenceGlobally(key: String) {
            MMKV.mmkvWithID(APP_PREFERENCE_NAME)?.edit()?.remove(key)?.apply()
        }

        fun removePreferenceLocally(fileName: String, key: String) {
            MMKV.mmkvWithID(fileName)?.edit()?.remove(key)?.apply()
        }
    }



    // Boolean wrapper; name null selects the global store, and inMemory keeps the value only in
    // booleanMap.
    class BooleanPreference(
        private val name: String? = null,
        val key: String,
        private val defValue: Boolean = false,
        private val inMemory: Boolean = false
    ) : Preference<Boolean> {

        override fun set(value: Boolean) {
            if (name == null) {
                if (inMemory) booleanMap[key] = value
                else editPreferencesGlobally({ putBoolean(key, value) })
            } else {
                // The in-memory key is name followed by key, so a named preference does not share
                // an entry with an unnamed one that has the same key.
                if (inMemory) booleanMap[name + key] = value
                else editPreferencesLocally(name, { putBoolean(key, value) })
            }
        }

        /**
         * For in-memory preferences, both a missing and a null entry yield defValue. For stored
         * ones, the MMKV lookup supplies defValue when the key is absent.
         */
        override fun get(): Boolean {
            return if (name == null) {
                if (inMemory) booleanMap[key] ?: defValue
                else getBooleanPreferenceGlobally(key, defValue)
            } else {
                if (inMemory) booleanMap[name + key] ?: defValue
                else getBooleanPreferenceLocally(name, key, defValue)
            }
        }

        /**
         * In-memory reset writes null instead of removing the entry, which get then maps to
         * defValue. Stored reset removes the key from the MMKV store.
         */
        override fun reset() {
            if (inMemory) {
                if (name == null) booleanMap[key] = null
                else booleanMap[name + key] = null
            } else {
                if (name == null) removePreferenceGlobally(key)
                else removePreferenceLocally(name, key)
            }
        }

    }



    // Int wrapper, routed the same way as BooleanPreference but through intMap and putInt.
    class IntPreference(
        private val name: String? = null,
        private val key: String,
        private val defValue: Int = 0,
        private val inMemory: Boolean = false
    ) : Preference<Int> {

        override fun set(value: Int) {
            if (name == null) {
                // intMap is also used by TypePreference, so an IntPreference and a TypePreference
                // with the same name and key read and write one entry.
                if (inMemory) intMap[key] = value
                else editPreferencesGlobally({ putInt(key, value) })
            } else {
                if (inMemory) intMap[name + key] = value
                else editPreferencesLocally(name, { putInt(key, value) })
            }
        }

        /**
         * Returns defValue for an absent or null in-memory entry, or for an unset stored key.
         */
        override fun get(): Int {
            return if (name == null) {
                if (inMemory) intMap[key] ?: defValue
                else getIntPreferenceGlobally(key, defValue)
            } else {
                if (inMemory) intMap[name + key] ?: defValue
                else getIntPreferenceLocally(name, key, defValue)
            }
        }

        /**
         * After reset, get returns defValue again on either path.
         */
        override fun reset() {
            if (inMemory) {
                if (name == null) intMap[key] = null
                else intMap[name + key] = null
            } else {
                if (name == null) removePreferenceGlobally(key)
                else removePreferenceLocally(name, key)
            }
        }
    }



    // Long wrapper, routed like IntPreference through longMap and putLong.
    class LongPreference(
        private val name: String? = null,
        private val key: String,
        private val defValue: Long = 0L,
        private val inMemory: Boolean = false
    ) : Preference<Long> {

        override fun set(value: Long) {
            if (name == null) {
                if (inMemory) longMap[key] = value
                else editPreferencesGlobally({ putLong(key, value) })
            } else {
                if (inMemory) longMap[name + key] = value
                else editPreferencesLocally(name, { putLong(key, value) })
            }
        }

        /**
         * The same fallback rules as IntPreference apply, with 0L as the zero value if the store
         * is unavailable.
         */
        override fun get(): Long {
            return if (name == null) {
                if (inMemory) longMap[key] ?: defValue
                else getLongPreferenceGlobally(key, defValue)
            } else {
                if (inMemory) longMap[name + key] ?: defValue
                else getLongPreferenceLocally(name, key, defValue)
            }
        }

        /**
         * Clears via null in longMap or key removal in MMKV.
         */
        override fun reset() {
            if (inMemory) {
                if (name == null) longMap[key] = null
                else longMap[name + key] = null
            } else {
                if (name == null) removePreferenceGlobally(key)
                else removePreferenceLocally(name, key)
            }
        }
    }



    // String wrapper, routed like the others through stringMap and putString.
    class StringPreference(
        private val name: String? = null,
        private val key: String,
        private val defValue: String = "",
        private val inMemory: Boolean = false
    ) : Preference<String> {

        override fun set(value: String) {
            if (name == null) {
                if (inMemory) stringMap[key] = value
                else editPreferencesGlobally({ putString(key, value) })
            } else {
                if (inMemory) stringMap[name + key] = value
                else editPreferencesLocally(name, { putString(key, value) })
            }
        }

        /**
         * An unset stored key yields defValue; an empty string comes back only when the store
         * itself is unavailable.
         */
        override fun get(): String {
            return if (name == null) {
                if (inMemory) stringMap[key] ?: defValue
                else getStringPreferenceGlobally(key, defValue)
            } else {
                if (inMemory) stringMap[name + key] ?: defValue
                else getStringPreferenceLocally(name, key, defValue)
            }
        }

        /**
         * Reset sets the map entry to null or removes the stored key, so the next get returns
         * defValue.
         */
        override fun reset() {
            if (inMemory) {
                if (name == null) stringMap[key] = null
                else stringMap[name + key] = null
            } else {
                if (name == null) removePreferenceGlobally(key)
                else removePreferenceLocally(name, key)
            }
        }
    }



    /**
     * A preference whose values are stored as ints and mapped to and from [T].
     */
    abstract class TypePreference<T>(
        private val name: String? = null,
        private val key: String,
        private val defValue: T,
        private val inMemory: Boolean = false
    ) : Preference<T> {

        /**
         * Called on every get to turn the stored int back into T.
         */
        abstract fun intToType(value: Int): T
        /**
         * Called on every set, and on every get for defValue, so it must accept the default value
         * as well as any value passed to set.
         */
        abstract fun typeToInt(value: T): Int

        /**
         * Converts before storing, so only the int is kept in intMap or MMKV.
         */
        override fun set(value: T) {
            if (name == null) {
                if (inMemory) intMap[key] = typeToInt(value)
                else editPreferencesGlobally({ putInt(key, typeToInt(value)) })
            } else {
                if (inMemory) intMap[name + key] = typeToInt(value)
                else editPreferencesLocally(name, { putInt(key, typeToInt(value)) })
            }
        }

        override fun get(): T {
            // The default is passed in converted form. For example, if typeToInt(defValue) is 3,
            // an unset key yields intToType(3), so defValue is returned only if the pair
            // round-trips.
            val value: Int
            if (name == null) {
                value = if (inMemory) intMap[key] ?: typeToInt(defValue)
                else getIntPreferenceGlobally(key, typeToInt(defValue))
            } else {
                value = if (inMemory) intMap[name + key] ?: typeToInt(defValue)
                else getIntPreferenceLocally(name, key, typeToInt(defValue))
            }
            // Conversion happens even when the default was used.
            return intToType(value)
        }

        /**
         * Clears the same int entry that set writes.
         */
        override fun reset() {
            if (inMemory) {
                if (name == null) intMap[key] = null
                else intMap[name + key] = null
            } else {
                if (name == null) removePreferenceGlobally(key)
                else removePreferenceLocally(name, key)
            }
        }
    }



    // Contract shared by all wrappers: set stores a value, get returns it or the wrapper's
    // default, and reset clears it so get returns the default again.
    interface Preference<T> {
        fun set(value: T)
        fun get(): T
        fun reset()
    }

}
