/*
 * Holds two title-and-content text pairs for a dialog.
 */
package com.ralvifen.zheli.uitls

import androidx.annotation.Keep

@Keep
data class DialogContentBean(
    var titleFirst: String,
    var contentFirst: String,
    var titleSecond: String,
    var contentSecond: String
)
