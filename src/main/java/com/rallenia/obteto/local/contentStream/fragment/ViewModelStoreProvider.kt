/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is resolved on the first call
 * and the same instance is reused afterwards.
 */
package com.rallenia.obteto.local.contentStream.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
