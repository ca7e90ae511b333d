package com.ralvifen.local.dialog

/**
 * Keep new states at the end if ordinal values are stored.
 */
enum class ImWhatsUpState {
    NormalState, //正常状态
    ISendState, //我发出的
    IReceive //我收到的
}
