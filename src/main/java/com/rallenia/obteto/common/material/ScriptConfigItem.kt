/*
 * Holds one script parameter's key, an optional list of string values and a numeric range. The
 * getters replace a null max, min or default with 100, 0 and 100, so callers always get a Float.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
data class ScriptConfigItem(
    val key: String,
    private var max: Float? = MAX_VALUE,
    private var min: Float? = MIN_VALUE,
    private var default: Float? = MAX_VALUE,
    val values: ArrayList<String>?
):Serializable{
    companion object{
        private const val MAX_VALUE = 100f
        private const val MIN_VALUE = 0F
    }

    fun  getMax():Float{
        return max?: MAX_VALUE
    }

    fun getMin():Float{
        return min?: MIN_VALUE
    }

    fun getCurrent():Float{

        return default?: MAX_VALUE
    }

    override fun toString(): String {
        return "ScriptConfigItem(key=$key, max=$max, min=$min, default=$default, values=$values)"
    }

}
