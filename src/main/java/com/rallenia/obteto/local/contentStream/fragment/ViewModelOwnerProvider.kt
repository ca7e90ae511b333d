/*
 * Wraps an owner-producing lambda. Each invoke calls that lambda again, so nothing is cached here.
 */
package com.rallenia.obteto.local.contentStream.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
