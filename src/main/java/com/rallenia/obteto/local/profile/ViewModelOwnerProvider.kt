/*
 * Adapts an owner-producing lambda to a Function0, calling the lambda anew on every invoke without
 * caching the owner.
 */
package com.rallenia.obteto.local.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
