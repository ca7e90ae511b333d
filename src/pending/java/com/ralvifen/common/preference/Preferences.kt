/*
 * Typed preference handles that each pick one of four storage routes from two constructor flags.
 * With inMemory they use the process-wide maps in this file; otherwise they use the store that
 * MMKV.E returns for a file name, and a null name means the APP_PREFERENCE_NAME store. get returns
 * the handle's default when nothing is stored, set writes through the chosen route, and reset
 * clears the map entry or removes the key so the default shows again. When MMKV.E returns null,
 * the companion readers give 0, false or an empty string rather than the caller's default, and
 * writes and removals do nothing.
 */
package com.ralvifen.common.preference

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

/**
 * Shared by every int handle in the process: a named handle uses name+key as its map key, an
 * unnamed one the bare key, e.g. CommonGloballyName with key_hd_mode becomes
 * CommonGloballyNamekey_hd_mode. TypePreference and IntPreference both use this map, so handles of
 * the two kinds with the same name and key see each other's values.
 */
private val intMap = mutableMapOf<String, Int?>()

private val longMap = mutableMapOf<String, Long?>()

private val stringMap = mutableMapOf<String, String?>()

private val booleanMap = mutableMapOf<String, Boolean?>()

/**
 * Base for objects that group preference handles; it holds no state, and its nested classes and
 * companion helpers work without a subclass.
 */
abstract class Preferences {
    // Stores values of any type as ints, converted through typeToInt/intToType.
    abstract class TypePreference<T>(
        private val name: String? = null,
        private val key: String,
        private val defValue: T,
        private val inMemory: Boolean = false
    ) : Preference<T> {
        /**
         * Every route deals in ints: the default goes through typeToInt before the lookup, and the
         * result, stored or default, goes back through intToType, so the two must be inverses for
         * an unset value to read as defValue.
         */
        override fun get(): T = intToType(
            when {
                // The combined name == null && inMemory case must come before the plain name ==
                // null case, or unnamed in-memory handles would fall through to the global store.
                name == null && inMemory -> intMap[key] ?: typeToInt(defValue)
                name == null -> getIntPreferenceGlobally(key, typeToInt(defValue))
                inMemory -> intMap[name + key] ?: typeToInt(defValue)
                else -> getIntPreferenceLocally(name, key, typeToInt(defValue))
            }
        )

        override fun set(value: T) {
            when {
                // Persistent writes use the apply path of the editor helpers, not commit.
                name == null && inMemory -> intMap[key] = typeToInt(value)
                name == null -> editPreferencesGlobally({ putInt(key, typeToInt(value)) })
                inMemory -> intMap[name + key] = typeToInt(value)
                else -> editPreferencesLocally(name, { putInt(key, typeToInt(value)) })
            }
        }

        override fun reset() {
            when {
                // Storing null is enough to reset, because get turns a null map entry back into
                // the default through the elvis.
                inMemory && name == null -> intMap[key] = null
                inMemory -> intMap[name + key] = null
                name == null -> removePreferenceGlobally(key)
                else -> removePreferenceLocally(name, key)
            }
        }

        /**
         * Called on every value passed to set and on the default in every get.
         */
        abstract fun typeToInt(value: T): Int

        abstract fun intToType(value: Int): T
    }

    // Same four routes on stringMap and MMKV strings; the empty default also matches what the
    // readers return when no store is found.
    class StringPreference(
        private val name: String? = null,
        private val key: String,
        private val defValue: String = "",
        private val inMemory: Boolean = false
    ) : Preference<String> {
        override fun get(): String = when {
            name == null && inMemory -> stringMap[key] ?: defValue
            name == null -> getStringPreferenceGlobally(key, defValue)
            inMemory -> stringMap[name + key] ?: defValue
            else -> getStringPreferenceLocally(name, key, defValue)
        }

        override fun set(value: String) {
            when {
                name == null && inMemory -> stringMap[key] = value
                name == null -> editPreferencesGlobally({ putString(key, value) })
                inMemory -> stringMap[name + key] = value
                else -> editPreferencesLocally(name, { putString(key, value) })
            }
        }

        override fun reset() {
            when {
                inMemory && name == null -> stringMap[key] = null
                inMemory -> stringMap[name + key] = null
                name == null -> removePreferenceGlobally(key)
                else -> removePreferenceLocally(name, key)
            }
        }
    }

    // With the default 0, a missing store and an unset key give the same result, since the int
    // readers also fall back to 0.
    class IntPreference(
        private val name: String? = null,
        private val key: String,
        private val defValue: Int = 0,
        private val inMemory: Boolean = false
    ) : Preference<Int> {
        override fun get(): Int = when {
            name == null && inMemory -> intMap[key] ?: defValue
            name == null -> getIntPreferenceGlobally(key, defValue)
            inMemory -> intMap[name + key] ?: defValue
            else -> getIntPreferenceLocally(name, key, defValue)
        }

        override fun set(value: Int) {
            when {
                name == null && inMemory -> intMap[key] = value
                name == null -> editPreferencesGlobally({ putInt(key, value) })
                inMemory -> intMap[name + key] = value
                else -> editPreferencesLocally(name, { putInt(key, value) })
            }
        }

        override fun reset() {
            when {
                inMemory && name == null -> intMap[key] = null
                inMemory -> intMap[name + key] = null
                name == null -> removePreferenceGlobally(key)
                else -> removePreferenceLocally(name, key)
            }
        }
    }

    // Uses longMap, so its in-memory values stay apart from int handles even under the same name
    // and key.
    class LongPreference(
        private val name: String? = null,
        private val key: String,
        private val defValue: Long = 0,
        private val inMemory: Boolean = false
    ) : Preference<Long> {
        override fun get(): Long = when {
            name == null && inMemory -> longMap[key] ?: defValue
            name == null -> getLongPreferenceGlobally(key, defValue)
            inMemory -> longMap[name + key] ?: defValue
            else -> getLongPreferenceLocally(name, key, defValue)
        }

        override fun set(value: Long) {
            when {
                name == null && inMemory -> longMap[key] = value
                name == null -> editPreferencesGlobally({ putLong(key, value) })
                inMemory -> longMap[name + key] = value
                else -> editPreferencesLocally(name, { putLong(key, value) })
            }
        }

        override fun reset() {
            when {
                inMemory && name == null -> longMap[key] = null
                inMemory -> longMap[name + key] = null
                name == null -> removePreferenceGlobally(key)
                else -> removePreferenceLocally(name, key)
            }
        }
    }

    // Only this handle exposes key publicly; the other handles keep it private.
    class BooleanPreference(
        private val name: String? = null,
        val key: String,
        private val defValue: Boolean = false,
        private val inMemory: Boolean = false
    ) : Preference<Boolean> {
        override fun get(): Boolean = when {
            name == null && inMemory -> booleanMap[key] ?: defValue
            name == null -> getBooleanPreferenceGlobally(key, defValue)
            inMemory -> booleanMap[name + key] ?: defValue
            else -> getBooleanPreferenceLocally(name, key, defValue)
        }

        override fun set(value: Boolean) {
            when {
                name == null && inMemory -> booleanMap[key] = value
                name == null -> editPreferencesGlobally({ putBoolean(key, value) })
                inMemory -> booleanMap[name + key] = value
                else -> editPreferencesLocally(name, { putBoolean(key, value) })
            }
        }

        override fun reset() {
            when {
                inMemory && name == null -> booleanMap[key] = null
                inMemory -> booleanMap[name + key] = null
                name == null -> removePreferenceGlobally(key)
                else -> removePreferenceLocally(name, key)
            }
        }
    }

    // Contract for every handle: get returns the stored value or the handle's default, set stores
    // a value, and reset makes get return the default again.
    interface Preference<T> {
        fun get(): T
        fun set(value: T)
        fun reset()
    }

    companion object {
        /**
         * With defValue "x" and no store from MMKV.E, this returns "" rather than "x"; the Int,
         * Long, Boolean and Float readers below fall back to 0, 0, false and 0f in the same way.
         */
        fun getStringPreferenceGlobally(key: String, defValue: String): String =
            MMKV.E(
                APP_PREFERENCE_NAME
            )?.getString(
                key,
                defValue
            ) ?: ""

        fun getStringPreferenceLocally(fileName: String, key: String, defValue: String): String =
            MMKV.E(
                fileName
            )?.getString(
                key,
                defValue
            ) ?: ""

        fun getIntPreferenceGlobally(key: String, defValue: Int): Int =
            MMKV.E(
                APP_PREFERENCE_NAME
            )?.getInt(
                key,
                defValue
            ) ?: 0

        fun getIntPreferenceLocally(fileName: String, key: String, defValue: Int): Int =
            MMKV.E(
                fileName
            )?.getInt(
                key,
                defValue
            ) ?: 0

        fun getLongPreferenceGlobally(key: String, defValue: Long): Long =
            MMKV.E(
                APP_PREFERENCE_NAME
            )?.getLong(
                key,
                defValue
            ) ?: 0

        fun getLongPreferenceLocally(fileName: String, key: String, defValue: Long): Long =
            MMKV.E(
                fileName
            )?.getLong(
                key,
                defValue
            ) ?: 0

        fun getBooleanPreferenceGlobally(key: String, defValue: Boolean): Boolean =
            MMKV.E(
                APP_PREFERENCE_NAME
            )?.getBoolean(
                key,
                defValue
            ) ?: false

        fun getBooleanPreferenceLocally(fileName: String, key: String, defValue: Boolean): Boolean =
            MMKV.E(
                fileName
            )?.getBoolean(
                key,
                defValue
            ) ?: false

        fun getFloatPreferenceGlobally(key: String, defValue: Float): Float =
            MMKV.E(
                APP_PREFERENCE_NAME
            )?.getFloat(
                key,
                defValue
            ) ?: 0f

        fun getFloatPreferenceLocally(fileName: String, key: String, defValue: Float): Float =
            MMKV.E(
                fileName
            )?.getFloat(
                key,
                defValue
            ) ?: 0f

        /**
         * Runs action on one new editor, so several puts in one lambda are saved together by a
         * single apply, or by commit when commit is true.
         */
        fun editPreferencesGlobally(
            action: SharedPreferences.Editor.() -> Unit,
            commit: Boolean = false
        ) {
            MMKV.E(
                APP_PREFERENCE_NAME
            )?.let {
                val editor = it.edit()
                editor.action()
                if (commit)
                    editor.commit()
                else
                    editor.apply()
            }
        }

        /**
         * Same as editPreferencesGlobally, but on the store returned for fileName.
         */
        fun editPreferencesLocally(
            fileName: String,
            action: SharedPreferences.Editor.() -> Unit,
            commit: Boolean = false
        ) {
            MMKV.E(
                fileName
            )?.let {
                val editor = it.edit()
                editor.action()
                if (commit)
                    editor.commit()
                else
                    editor.apply()
            }
        }

        /**
         * Removal always uses apply; if the store or editor is null, nothing happens.
         */
        fun removePreferenceGlobally(key: String) {
            MMKV.E(APP_PREFERENCE_NAME)?.edit()?.remove(key)?.apply()
        }

        fun removePreferenceLocally(fileName: String, key: String) {
            MMKV.E(fileName)?.edit()?.remove(key)?.apply()
        }

        /**
         * Store used by every handle built without a name.
         */
        const val APP_PREFERENCE_NAME = "AppGlobally"
    }
}
