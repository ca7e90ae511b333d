package com.elvaren.improxy.compat.imlib.rongmessage

/**
 * 安全提醒内容的子内容的消息体
 */
data class SafeHelpLink(
    /**
     * 起始下标
     */
    var startIndex: Int = 0,

    /**
     * 结束下标
     */
    var endIndex: Int = 0,

    /**
     * 颜色值
     */
    var color: String? = null,

    /**
     * 链接
     */
    var link: String? = null,

    /**
     * 链接标题
     */
    var linkTitle: String? = null,

    var linkText: String? = null
)
