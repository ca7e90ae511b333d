/*
 * Holds one script.json entry: a key, nullable max, min and default values, and string values; the
 * getters replace null with 100 or 0.
 */
package com.ralvifen.common.material

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @description script.json中的索引
 */
@Keep
data class ScriptConfigItem(
        val key: String,
        private var max: Float? = MAX_VALUE,
        private var min: Float? = MIN_VALUE,
        private var default: Float? = MAX_VALUE,
        val values: ArrayList<String>?
) : Serializable {
    /**
     * A null default returns 100, the max fallback, not the min.
     */
    fun getCurrent(): Float = default ?: MAX_VALUE
    fun getMax(): Float = max ?: MAX_VALUE
    fun getMin(): Float = min ?: MIN_VALUE

    companion object {
        const val MAX_VALUE = 100f
        const val MIN_VALUE = 0f
    }
}
