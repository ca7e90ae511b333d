/*
 * Forwards completion to the optional core OperationCallback's onSuccess. A null callback makes
 * invoke a no-op.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.IRongCoreCallback

class AddTagSuccess(
  private val operationCallback: IRongCoreCallback.OperationCallback?
): () -> Unit{
  override fun invoke() {
    operationCallback?.onSuccess()
  }
}
