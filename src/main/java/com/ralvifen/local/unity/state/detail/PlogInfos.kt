/*
 * Wraps a list of PlogInfo records, empty by default.
 */
package com.ralvifen.local.unity.state.detail

import androidx.annotation.Keep

@Keep
data class PlogInfos(
    var plog_info:List<PlogInfo> = listOf()
)
