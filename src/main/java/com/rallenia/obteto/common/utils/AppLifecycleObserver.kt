package com.rallenia.obteto.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners when the whole app moves to the foreground (first activity started) or to the
 * background (last activity stopped), from the process lifecycle. [register] must run once on the
 * main thread at start-up.
 */
class AppLifecycleObserver private constructor() : DefaultLifecycleObserver {

    interface OnAppLifecycleListener {
        fun appInForeground()
        fun appInBackground()
    }

    private val listeners = CopyOnWriteArrayList<OnAppLifecycleListener>()

    fun addOnAppLifecycleListener(listener: OnAppLifecycleListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnAppLifecycleListener(listener: OnAppLifecycleListener) {
        listeners.remove(listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.forEach { it.appInForeground() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.forEach { it.appInBackground() }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: AppLifecycleObserver by lazy { AppLifecycleObserver() }

        @JvmStatic
        fun getInstance(): AppLifecycleObserver = instance

        @JvmStatic
        fun register() {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(instance)
            ProcessLifecycleOwner.get().lifecycle.addObserver(instance)
        }
    }
}
