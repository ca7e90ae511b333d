package com.elvaren.momarsd.clientlike.model

/**
 * Constants are ordered; their ordinal positions change if entries are reordered.
 */
enum class ConversationType {
    Private // 私聊
    , Group // 群
    , System // 系统会话
    , Notice // 公告会话
    , Cmd // 命令会话
}
