/*
 * Describes one camera change: an x, y, z or size value, a type code choosing which of these is
 * moved, a mode code from ADD, PLUS or NONE, and a stop flag.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class ChangeCameraPositionBean(val x: Float = 0f,
        val y:Float = 0f,
        val z: Float = 0f,
        /**标识镜头缩放*/
        val size: Float = 0f,
        /**加，减，无*/
        val mode:Int,
        /**移动类型{@see x y z}*/
        val type: Int,
        val isStop: Boolean = false) {
    companion object {
        /**
         * Codes for the type field start at 1, so 0 matches none of them.
         */
        const val X = 1
        const val Y = 2
        const val Z = 3
        const val SIZE = 4

        /**1*/
        const val ADD = 1
        /**2*/
        const val PLUS = 2
        /**3*/
        const val NONE = 3
    }
}
