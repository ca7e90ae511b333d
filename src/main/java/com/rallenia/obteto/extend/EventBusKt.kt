/*
 * Ties an EventBus subscriber's registration on the default bus to the life of an activity,
 * fragment or view. Activities and fragments go through withLifecycle, which registers once and
 * hands a DelegateLifecycleObserver the subscriber and the bus. Views have no Lifecycle here, so a
 * view registers while attached to a window and unregisters from an attach-state listener on
 * detach. A view that is not yet attached waits for its first attach before doing the same.
 */
package com.rallenia.obteto.extend

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus

/**
 * Register Event Bus with Lifecycle
 */
fun FragmentActivity.registerEventBusWithLifecycle(subscriber: Any) {
    EventBus.getDefault().withLifecycle(lifecycle, subscriber)
}

/**
 * Register Event Bus with Lifecycle
 */
fun Fragment.registerEventBusWithLifecycle(subscriber: Any) {
    // A fragment that is not added gets no registration at all; the call is dropped, not deferred.
    if (isAdded) {
        EventBus.getDefault().withLifecycle(lifecycle, subscriber)
    }
}

/**
 * Register Event Bus with Lifecycle
 */
fun View.registerEventBusWithLifecycle(subscriber: Any) {
    if (isAttachedToWindow) {
        // The guard keeps a second call from registering twice, but each call made while attached
        // still adds its own detach listener below.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }

        if (!isAttachedToWindow) {
            EventBus.getDefault().unregister(subscriber)
        } else {
            this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // The listener removes itself first so it acts on one detach only; a later
                    // re-attach does not register again.
                    this@registerEventBusWithLifecycle.removeOnAttachStateChangeListener(this)
                    EventBus.getDefault().unregister(subscriber)
                }
            })
        }
    } else {
        this@registerEventBusWithLifecycle.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                // This listener fires once: after the first attach it is gone, and the
                // register-then-watch-for-detach steps match the attached branch above.
                this@registerEventBusWithLifecycle.removeOnAttachStateChangeListener(this)
                if (!EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().register(subscriber)
                }
                val view = this@registerEventBusWithLifecycle
                if (!view.isAttachedToWindow) {
                    EventBus.getDefault().unregister(subscriber)
                } else {
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            EventBus.getDefault().unregister(subscriber)
                        }
                    })
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}

/**
 * Register Event Bus with Lifecycle
 */
fun EventBus.withLifecycle(lifecycle: Lifecycle, subscriber: Any) {
    // Returning here also skips adding the observer, so repeated calls add one observer per
    // registration, not one per call.
    if (isRegistered(subscriber)) {
        return
    }
    register(subscriber)
    lifecycle.addObserver(DelegateLifecycleObserver(subscriber, this))
}

/**
 * Function form of [View.registerEventBusWithLifecycle] for callers that pass the view.
 */
@JvmName("registerEventBusWithViewLifecycle")
fun registerEventBusWithLifecycle(view: View, subscriber: Any) = view.registerEventBusWithLifecycle(subscriber)
