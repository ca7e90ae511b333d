/*
 * Wraps a nullable list of result pages, which is null by default.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

@Keep
data class SelectGroupChatResult (

    var result: MutableList<SelectGroupChatBean>?=null

)
