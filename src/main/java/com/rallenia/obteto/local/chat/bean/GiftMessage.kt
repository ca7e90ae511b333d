/*
 * Registers a gift IM message under the tag ZL:GiftMsg, carrying an ObtetoImBody.GiftMsg body
 * through the generic CommonProtocoMessage base.
 */
package com.rallenia.obteto.local.chat.bean

import android.annotation.SuppressLint
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.MessageTag
import com.rallenia.obteto.local.chat.entity.CommonProtocoMessage

@MessageTag(flag = 3, value = "ZL:GiftMsg")
@SuppressLint("ParcelCreator")
class GiftMessage(message: ObtetoImBody.GiftMsg): CommonProtocoMessage<ObtetoImBody.GiftMsg>(message)
