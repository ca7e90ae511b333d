package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback

/**
 * A DB write callback whose success reaches onSuccessInternal; failures keep the default handling.
 */
abstract class BaseIllegalOptListener : ResultCallback<Boolean>() {

    abstract fun onSuccessInternal()

    override fun onSuccess(data: Boolean) {
        onSuccessInternal()
    }
}
