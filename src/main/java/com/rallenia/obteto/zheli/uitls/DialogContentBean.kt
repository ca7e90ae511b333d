package com.rallenia.obteto.zheli.uitls

import androidx.annotation.Keep

/**
 * 对话框内容
 */
@Keep
data class DialogContentBean(
    var titleFirst:String,
    var contentFirst:String,
    var titleSecond:String,
    var contentSecond:String,
)
