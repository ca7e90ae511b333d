/*
 * Forwards an IMError to an optional RongIMClient.OperationCallback, passing the
 * RongIMClient.ErrorCode itself with no core enum step.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class CleanHistoryMessagesError(
  private val callback: RongIMClient.OperationCallback?,
):(IMError) -> Unit{
  override fun invoke(errorCode: IMError) {
    callback?.onError(
      when(errorCode.code){
        // BLOCK_RELATION becomes REJECTED_BY_BLACKLIST, and any other code is looked up by number.
        ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
        ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
        else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
      }
    )
  }
}
