/*
 * Every field is nullable and defaults to null, so a partly filled payload still builds; the
 * counts are held as strings.
 */
package com.rallenia.obteto.unity.bean

import androidx.annotation.Keep

@Keep
data class CaptureUserImageBean(
    val success: Boolean? = null,
    val error: String? = null,
    val scene: String? = null,
    val asset_id: String? = null,
    val human_counts: String? = null,
    val pic_counts: String? = null,
    val pic_dir: String? = null,
    val pic_paths: List<String>? = null
)
