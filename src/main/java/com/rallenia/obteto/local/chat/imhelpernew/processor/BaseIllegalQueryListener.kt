package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback

/**
 * A DB query callback whose result reaches onQueryInternal; failures keep the default handling.
 */
abstract class BaseIllegalQueryListener<T> : ResultCallback<T>() {

    abstract fun onQueryInternal(data: T)

    override fun onSuccess(data: T) {
        onQueryInternal(data)
    }
}
