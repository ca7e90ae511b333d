/*
 * Holds a version string and nullable list of local filter entries.
 */
package com.ralvifen.common.material

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LocallyStructBean(
        val version: String,
        val item: List<LocalFilterEntity>?
) : Serializable
