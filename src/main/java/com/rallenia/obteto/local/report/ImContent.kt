/*
 * A Parcelable holder of string fields describing a reported message, its author and the original
 * content, each fixed to an empty string.
 */
package com.rallenia.obteto.local.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ImContent: Parcelable {
    val contentId: String = ""
    val content: String = ""
    val userId: String = ""
    val nickname: String = ""
    val avatar: String = ""
    val type: String = ""
    val pushTime: String = ""
    val reportMsgType: String = ""
    val originalContentId: String = ""
    val originalAuthorUid: String = ""
}
