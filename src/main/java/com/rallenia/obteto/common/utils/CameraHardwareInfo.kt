/*
 * Holds one camera's id, lens-facing value and sensor resolution text.
 */
package com.rallenia.obteto.common.utils

data class CameraHardwareInfo(
    val id: String = "",//相机编号ID
    val type: Int = -1,//相机类型
    val resolution: String = ""//相机分辨率
)
