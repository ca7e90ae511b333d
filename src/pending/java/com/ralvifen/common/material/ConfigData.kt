package com.ralvifen.common.material

import androidx.annotation.Keep
import java.io.Serializable

/**
 * config字段
 */
@Keep
data class ConfigData(val strength: Strength?) : Serializable
