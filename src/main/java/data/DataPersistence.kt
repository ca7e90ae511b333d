/*
 * Wraps a Preferences store that opens lazily on first use and gives typed put, get and remove
 * calls for one named file. Each public accessor first calls initPreferenceIfNull, so subclasses
 * can read or write at any time without a separate setup step. If the file name is empty the store
 * stays null, writes are skipped and most reads fall back to false, zero or an empty string
 * instead of the given default.
 */
package data

import android.text.TextUtils

import com.rallenia.obteto.utils.Preferences

abstract class DataPersistence @JvmOverloads constructor(
    private val fileName: String,
    private val needNamePrefix: Boolean = true
) {
    /**
     * Stays null until initPreferenceIfNull opens it, then is reused by every later call.
     */
    private var preferences: Preferences? = null

    fun applyBoolean(key: String, value: Boolean) {
        initPreferenceIfNull()
        preferences?.putValue(key, value)
    }

    fun applyFloat(key: String, value: Float) {
        initPreferenceIfNull()
        preferences?.putValue(key, value)
    }

    fun applyInt(key: String, value: Int) {
        initPreferenceIfNull()
        preferences?.putValue(key, value)
    }

    fun applyLong(key: String, value: Long) {
        initPreferenceIfNull()
        preferences?.putValue(key, value)
    }

    fun applyString(key: String, value: String?) {
        initPreferenceIfNull()
        preferences?.putValue(key, value)
    }

    fun applyStringSet(key: String, values: Set<String>?) {
        initPreferenceIfNull()
        preferences?.putStringSet(key, values ?: HashSet())
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        initPreferenceIfNull()
        return preferences?.getValue(key, defValue) ?: false
    }

    fun getFloat(key: String, defValue: Float): Float {
        initPreferenceIfNull()
        // The raw value is cast to Number before converting, so any Number subtype returned passes
        // the cast; the Int and Long readers do the same.
        return (preferences?.getValue(key, defValue) as Number?)?.toFloat() ?: 0F
    }

    fun getInt(key: String, defValue: Int): Int {
        initPreferenceIfNull()
        return (preferences?.getValue(key, defValue) as Number?)?.toInt() ?: 0
    }

    fun getLong(key: String, defValue: Long): Long {
        initPreferenceIfNull()
        return (preferences?.getValue(key, defValue) as Number?)?.toLong() ?: 0
    }

    fun getString(key: String, defValue: String): String {
        initPreferenceIfNull()
        return preferences?.getValue(key, defValue) ?: ""
    }

    fun getStringSet(key: String, defValues: HashSet<String>?): Set<String> {
        initPreferenceIfNull()
        val set = preferences?.getStringSet(key, defValues ?: HashSet())
        // Wrapping the result in a new HashSet hands the caller its own copy, separate from the
        // set the store returned.
        return HashSet(set!!)
    }

    fun initPreferenceIfNull() {
        // Opens the store at most once; with an empty name this check fails every time and
        // preferences stays null.
        if (preferences == null && !TextUtils.isEmpty(fileName)) {
            // With the prefix on, business_info becomes data_persistence_business_info; this local
            // name shadows the field only inside the branch.
            val fileName = if (needNamePrefix) "data_persistence_$fileName" else fileName
            preferences = Preferences.getSP(fileName)
        }
    }

    fun removeKey(key: String) {
        initPreferenceIfNull()
        preferences?.removeKey(key)
    }

}
