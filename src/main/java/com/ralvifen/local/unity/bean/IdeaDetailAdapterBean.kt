/*
 * Holds one comment row's display data; content and isDelete can change after creation, and
 * isShowSoft is left out of equals, hashCode and copy.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class IdeaDetailAdapterBean(
        val userName: String,
        var content: String?,
        val comment: String?,
        val comment_id: String?,
        val user_id: String?,
        val reply_user_nickname: String?,
        var isDelete: Int) {

    var isShowSoft = false
}
