/*
 * Emits the gift list on giftListFlow, substituting a default GiftListBean for null.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.rallenia.obteto.local.purse.model.GiftListBean

suspend fun LiveViewModel.emitGiftList(result : GiftListBean?){
    (result ?: GiftListBean()).let { giftListFlow.emit(it) }
}
