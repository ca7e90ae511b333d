/*
 * Holds back the first setValue or postValue from observers: that value is only stored in
 * pendingValue and returned by getValue. Each later call clears pendingValue and the cached value
 * before delegating. setCachedValue overrides what getValue returns, without notifying observers,
 * until the next set or post.
 */
package com.rallenia.obteto.editor.lightEditor

import androidx.lifecycle.MutableLiveData

/**
 * 重写MutableLiveData的setValue和postValue
 */
open class CustomMutableLiveData<T> : MutableLiveData<T>() {
    @JvmField
    var awaitingFirstValue = true
    @JvmField
    var hasCachedValue = false
    @JvmField
    var cachedValue: Any? = null
    @JvmField
    var pendingValue: Any? = null

    fun setCachedValue(value: Any?) {
        this.cachedValue = value
        this.hasCachedValue = true
    }

    override fun getValue(): T? {
        // A null first value leaves pendingValue null, so getValue falls through to the cached
        // value or the LiveData value.
        if (this.pendingValue != null) {
            return this.pendingValue as T
        } else if (this.hasCachedValue) {
            return this.cachedValue as T
        } else {
            return super.getValue()
        }
    }

    override fun postValue(value: T?) {
        if (awaitingFirstValue) {
            // Ignore 1st post
            pendingValue = value
            awaitingFirstValue = false
        } else {
            pendingValue = null
            hasCachedValue = false
            cachedValue = null
            // The fields are cleared at once, but the posted value reaches super only on the main
            // thread, so getValue meanwhile returns the previous LiveData value.
            super.postValue(value)
        }
    }

    override fun setValue(value: T?) {
        if (awaitingFirstValue) {
            // Ignore 1st post
            pendingValue = value
            awaitingFirstValue = false
        } else {
            pendingValue = null
            hasCachedValue = false
            cachedValue = null
            super.setValue(value)
        }
    }
}
