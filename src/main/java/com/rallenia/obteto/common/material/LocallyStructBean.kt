/*
 * Pairs a version string with a nullable list of local filter records.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LocallyStructBean(val version: String, val item: List<LocalFilterEntity>?) : Serializable
