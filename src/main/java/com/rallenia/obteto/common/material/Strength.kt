/*
 * Holds a filter strength range and value. A null max or min falls back to 100 or 0, and
 * currentValue follows default until it is first assigned.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * description:滤镜强度参数
 */
@Keep
data class Strength(
    private val max: Float? = MAX_SEEK_VALUE,
    private val min: Float? = MIN_SEEK_VALUE,
    @SerializedName("default")
    var default: Float = 100F
):Serializable{

    private var isChange = false //强度有过调整，使用当前强度，反之采用默认强度

    //为了区分当前值与默认值的关系  特此封装
    var currentValue: Float = default
        get() {
            // For example, with default 80 this reads 80. After currentValue = 50 it reads 50,
            // even if default later changes.
            return if (isChange) field else default
        }
        set(value) {
            isChange = true
            field = value
        }

    companion object{
         private const val MAX_SEEK_VALUE = 100F
         private const val MIN_SEEK_VALUE = 0F

         /**
          * One shared mutable instance with range 0 to 100 and default 100, so a currentValue set
          * through it is seen by every user.
          */
         val singleInstance: Strength by lazy { Strength(MAX_SEEK_VALUE, MIN_SEEK_VALUE, MAX_SEEK_VALUE) }
    }

    fun  getMax():Float{
        return max?: MAX_SEEK_VALUE
    }

    fun getMin():Float{
        return min?: MIN_SEEK_VALUE
    }

    override fun toString(): String {
        return "Strength(max=$max, min=$min, default=$default)"
    }


}
