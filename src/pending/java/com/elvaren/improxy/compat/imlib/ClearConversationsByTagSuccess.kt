/*
 * The success lambda carries no result, so it reports onSuccess(true) to the optional core
 * ResultCallback.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.IRongCoreCallback

class ClearConversationsByTagSuccess(
  private val resultCallback: IRongCoreCallback.ResultCallback<Boolean?>?
): () -> Unit{
  override fun invoke() {
    resultCallback?.onSuccess(true)
  }
}
