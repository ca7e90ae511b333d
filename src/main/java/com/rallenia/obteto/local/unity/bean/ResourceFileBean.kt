/*
 * One resource file and its config JSON, each with a URL and MD5; Gson skips the transient
 * local_file_path.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep

@Keep
data class ResourceFileBean(
    val file_id: String,
    val file_md5: String,
    val file_url: String,
    val config_json_url: String,
    val config_json_md5: String,
    @Transient
    var local_file_path: String? = null//不在json字段中
)
