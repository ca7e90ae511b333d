/*
 * Chooses between buying a gift to send and sending an owned asset.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

@Keep
enum class PresentSendType {
    BUY_SEND,    // 直接购买并赠送
    OWN_SEND        // 资产赠送
}
