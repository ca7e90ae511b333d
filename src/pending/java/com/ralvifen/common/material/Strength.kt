/*
 * Holds a slider range and a value: a null max or min falls back to the companion constants, and
 * the current value reads as default until setCurrentValue is first called.
 */
package com.ralvifen.common.material

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Strength(
    private val max: Float? = MAX_SEEK_VALUE,
    private val min: Float? = MIN_SEEK_VALUE,
    @SerializedName("default")
    var default: Float = MAX_SEEK_VALUE
): Serializable {

    private var currentValue = default

    //已经重新设置了当前值
    private var isChange = false


    //获取最大值
    fun getMax(): Float {
        return max ?: MAX_SEEK_VALUE
    }

    //获取最小值
    fun getMin(): Float {
        return min ?: MIN_SEEK_VALUE
    }

    fun setCurrentValue(value: Float) {
        isChange = true
        currentValue = value
    }

    fun getCurrentValue():Float {
        // Until a value is set, changes to default show through here; after the first set,
        // currentValue wins even if default changes later.
        return if (isChange) {
            currentValue
        } else {
            default
        }
    }

    companion object {

        const val MAX_SEEK_VALUE = 100.0f

        const val MIN_SEEK_VALUE = 0F

        val singleInstance by lazy { Strength(default = MAX_SEEK_VALUE) }
    }

}
