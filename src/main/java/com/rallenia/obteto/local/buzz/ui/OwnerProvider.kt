/*
 * Adapts an untyped producer into a ViewModelStoreOwner supplier; the cast throws
 * ClassCastException otherwise.
 */
package com.rallenia.obteto.local.buzz.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
