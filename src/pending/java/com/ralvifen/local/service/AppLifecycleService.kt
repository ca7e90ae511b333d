/*
 * Turns process-wide foreground and background transitions into callbacks on registered listeners.
 * registerObserver attaches an observer whose onStart and onStop call dispatchForeground and
 * dispatchBackground, and these walk the listener list in the order the listeners were added.
 * getInstance returns one lazily created instance, so every caller that goes through it shares the
 * same listener list.
 */
package com.ralvifen.local.service

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.ActionResolver
import unnamed.ActionService
import androidx.lifecycle.LifecycleOwner

class AppLifecycleService : ActionService() {
    private val listenerList
        inline get() = lifecycleListenerLazy.value

    /**
     * Created on first access by any method that reads listenerList, so the empty list is
     * allocated only when it is first needed.
     */
    private val lifecycleListenerLazy = lazy {
        arrayListOf<LifecycleListener>()
    }
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            dispatchForeground()
        }

        override fun onStop(owner: LifecycleOwner) {
            dispatchBackground()
        }
    }

    /**
     * add listener
     */
    fun addListener(listener: LifecycleListener) {
        // Skips a listener that is already present, so adding one twice still gives it only one
        // callback per event.
        if (listenerList.contains(listener)) return
        listenerList.add(listener)
    }

    /**
     * register the lifecycle observer
     */
    fun registerObserver(application: Application) {
        ProcessLifecycleOwner.h().lifecycle.a(lifecycleObserver) // addObserver
    }

    /**
     * dispatch the leave event
     */
    fun dispatchBackground() {
        listenerList.forEach {
            it.onBackground()
        }
    }

    /**
     * dispatch the enter event
     */
    fun dispatchForeground() {
        listenerList.forEach {
            it.onForeground()
        }
    }

    /**
     * remove listener
     */
    fun removeListener(listener: LifecycleListener) {
        listenerList.remove(listener)
    }

    // No actions are handled by this service.
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {
    }

    interface LifecycleListener {
        /** on foreground **/
        fun onForeground() {}

        /** on background **/
        fun onBackground() {}
    }

    /**
     * Lets subclasses override only the callbacks they need, and both stay empty otherwise.
     */
    abstract class LifecycleListenerAdapter : LifecycleListener {
        override fun onForeground() {

        }

        override fun onBackground() {

        }
    }

    companion object {
        private val instance = lazy {
            AppLifecycleService()
        }

        fun getInstance() = instance.value
    }
}
