/*
 * Identifies one music track by id, path, name and duration.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MusicInfo(
    val music_id: String,
    val path: String,
    val name: String,
    val duration: Long
) : Serializable
