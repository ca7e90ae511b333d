/*
 * Adapts a library result callback to the package's Boolean callback; a null callback silently
 * drops both outcomes.
 */
package com.elvaren.improxy.compat.imlib

internal class ClearConversationsCallback constructor(val callback: RongIMClient.ResultCallback<Boolean>?) :
    io.rong.imlib.RongIMClient.ResultCallback<Any>() {
    override fun onError(p0: io.rong.imlib.RongIMClient.ErrorCode?) {
       callback?.onError(RongIMClient.ErrorCode.convert(p0) )
    }

    override fun onSuccess(p0: Any?) {
       // Expects a non-null Boolean result; anything else makes the cast throw.
       callback?.onSuccess(p0 as Boolean)
    }
}
