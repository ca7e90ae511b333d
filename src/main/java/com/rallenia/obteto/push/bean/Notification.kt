/*
 * Holds mutable, nullable body, title and image strings; @Keep stops code shrinking from removing
 * or renaming them.
 */
package com.rallenia.obteto.push.bean

import androidx.annotation.Keep

@Keep
data class Notification(
    var _body: String?,
    var _title: String?,
    var _image: String?
)
