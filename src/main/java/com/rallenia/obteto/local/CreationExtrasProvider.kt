/*
 * Supplies CreationExtras lazily on each call, preferring the caller's producer and falling back
 * to the activity's defaults.
 */
package com.rallenia.obteto.local

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [extrasProducer], or the activity's default [CreationExtras].
 */
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducerValue = extrasProducer?.invoke()
        // Both a missing producer and a producer that returns null end up with the activity's
        // default extras.
        return extrasProducerValue ?: run {
            activity.defaultViewModelCreationExtras
        }
    }
}
