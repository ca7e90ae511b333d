/*
 * Record of one camera's id, lens-facing value and resolution text.
 */
package com.ralvifen.common.utils

import androidx.annotation.Keep

@Keep
data class CameraHardwareInfo (
    val id: String = "",
    val type: Int = -1,
    val resolution: String = ""
)
