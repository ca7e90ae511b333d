/*
 * Unregisters a subscriber from an EventBus once the observed lifecycle reaches ON_DESTROY. It
 * holds the subscriber only through a weak reference, so this observer does not keep the
 * subscriber alive.
 */
package com.ralvifen.extend

import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class DelegateLifecycleObserver(subscriber: Any, val bus: EventBus): LifecycleObserver {

    val subscriberRef = WeakReference<Any>(subscriber)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        bus.unregister(subscriberRef.get())
    }
}
