/*
 * Registers a gift summary IM message under the tag ZL:GiftSummaryMsg, carrying an
 * ObtetoImBody.GiftSummaryMsg body through the generic CommonProtocoMessage base.
 */
package com.rallenia.obteto.local.chat.bean

import android.annotation.SuppressLint
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.MessageTag
import com.rallenia.obteto.local.chat.entity.CommonProtocoMessage

@MessageTag(flag = 3, value = "ZL:GiftSummaryMsg")
@SuppressLint("ParcelCreator")
class GiftSummaryMsg(message: ObtetoImBody.GiftSummaryMsg): CommonProtocoMessage<ObtetoImBody.GiftSummaryMsg>(message)
