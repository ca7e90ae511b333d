/*
 * Forwards an IMError to the core OperationCallback's onError, mapping the code through
 * RongIMClient.ErrorCode into an IRongCoreEnum.CoreErrorCode. The callback is public here and may
 * be null, in which case nothing happens.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class AddTagError(
val operationCallback: IRongCoreCallback.OperationCallback?
): (IMError) -> Unit{

  override fun invoke(errorCode: IMError) {
    operationCallback?.onError(
      IRongCoreEnum.CoreErrorCode.valueOf(
        when(errorCode.code){
          // BLOCK_RELATION maps to REJECTED_BY_BLACKLIST, and any other code is looked up by
          // number.
          ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
          ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
          else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
        }.code
      )
    )
  }
}
