/*
 * Supplies ViewModel creation extras for a fragment, preferring a given producer and otherwise the
 * host activity's defaults.
 */
package com.rallenia.obteto.local.googleMap.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        // Falls back when the producer is null or returns null; requireActivity throws if the
        // fragment is not attached.
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
