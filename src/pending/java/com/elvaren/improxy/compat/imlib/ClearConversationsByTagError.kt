/*
 * Forwards an IMError to an optional core ResultCallback<Boolean?>, converting the code through
 * RongIMClient.ErrorCode into an IRongCoreEnum.CoreErrorCode before calling onError. With a null
 * callback nothing happens.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class ClearConversationsByTagError(
val resultCallback: IRongCoreCallback.ResultCallback<Boolean?>?
): (IMError) -> Unit{
  override fun invoke(errorCode: IMError) {
    resultCallback?.onError(
      IRongCoreEnum.CoreErrorCode.valueOf(
        when(errorCode.code){
          // BLOCK_RELATION becomes REJECTED_BY_BLACKLIST, and any other code is looked up by
          // number.
          ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
          ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
          else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
        }.code
      )
    )
  }

}
