package com.rallenia.obteto.local.dialog

/**
 * Which side of an exchange the current user is on.
 */
enum class ImWhatsUpState {
    //正常的准备状态
    NormalState,
    //我给别人送了
    ISendState,
    //收到别人发来什么呢
    IReceive
}
