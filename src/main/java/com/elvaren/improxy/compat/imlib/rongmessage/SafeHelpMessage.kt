package com.elvaren.improxy.compat.imlib.rongmessage

/**
 * 安全提醒，融云消息模型
 */
data class SafeHelpMessage(

    var title: String? = null,

    var content: String? = null,

    var nickName: String? = null,

    /**
     * 链接
     */
    var links: List<SafeHelpLink?>? = null,

    var titleKey: String? = null,

    var contentKey: String? = null
)
