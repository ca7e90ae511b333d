package com.ralvifen.common.material

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @description script.json外层包一层，这里是外层，内层是script.json中的item数组
 */
@Keep
data class ScriptConfigData(
        val item: List<ScriptConfigItem>?
) : Serializable
