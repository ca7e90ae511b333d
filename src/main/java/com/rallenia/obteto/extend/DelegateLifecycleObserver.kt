/*
 * Unregisters a subscriber from the given EventBus once the observed lifecycle reaches ON_DESTROY.
 */
package com.rallenia.obteto.extend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

internal class DelegateLifecycleObserver(subscriber: Any, val bus: EventBus) : LifecycleObserver {
    /**
     * Holding the subscriber weakly keeps this observer from keeping it alive.
     */
    private val reference = WeakReference(subscriber)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        bus.unregister(reference.get())
    }
}
