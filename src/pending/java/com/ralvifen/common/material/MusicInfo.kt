/*
 * An immutable, serializable record of one music track's id, path, name and duration.
 */
package com.ralvifen.common.material

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MusicInfo(
    val music_id: String,
    val path: String,
    val name: String,
    val duration: Long
) : Serializable
