/*
 * Immutable record for one state entry, except file_info, which is a var whose list may hold null
 * beans and can be replaced.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.ResourcesFileDownBean

@Keep
data class UserCenterVirtualInfoMyStateInfo(
    val state_id: Int,
    val state_text: String,
    val virtual_icon: String,
    val name: String,
    val virtual_profile: String,
    var file_info: List<ResourcesFileDownBean?>
)
