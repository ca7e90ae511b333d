/*
 * Serializable holder for a nullable list of ScriptConfigItem entries.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ScriptConfigData(
    val item: List<ScriptConfigItem>?
): Serializable
