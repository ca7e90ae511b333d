/*
 * Pairs a resource file with its config JSON, each with a URL and an MD5; local_file_path is
 * transient and starts as null.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import kotlin.jvm.Transient

@Keep
data class ResourceFileBean(
    val file_id: String,
    val file_md5: String,
    val file_url: String,
    val config_json_url: String,
    val config_json_md5: String,
    /** 本地路径 */
    @Transient
    var local_file_path: String? = null,
)
