/*
 * Immutable capture result whose fields are all nullable and default to null, so a partly filled
 * instance can be built; counts are held as strings and paths as a list.
 */
package com.ralvifen.unity.bean

import androidx.annotation.Keep

@Keep
data class CaptureUserImageBean(val success: Boolean? = null,
                                val error: String? = null,
                                val scene: String? = null,
                                val asset_id: String? = null,
                                val human_counts: String? = null,
                                val pic_counts: String? = null,
                                val pic_dir: String? = null,
                                val pic_paths: List<String>? = null)
