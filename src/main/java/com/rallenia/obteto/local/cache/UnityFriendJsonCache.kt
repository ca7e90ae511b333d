/*
 * Tracks whether a loading phase is still active. The flag starts true and turns false when a
 * LoadingRealHideEvent reaches the main thread. initCacheSetting must run first, because it
 * registers with the default EventBus, and no event can arrive before that.
 */
package com.rallenia.obteto.local.cache

import com.rallenia.obteto.local.unity.event.LoadingRealHideEvent

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnityFriendJsonCache {

    companion object {

        val instance by lazy {
            UnityFriendJsonCache()
        }
    }

    private val onLoading: AtomicBoolean by lazy {
        AtomicBoolean(true)
    }

    fun initCacheSetting() {
        // The check lets repeated calls avoid registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun isLoading(): Boolean {
        return onLoading.get()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissLoading(event: LoadingRealHideEvent) {
        onLoading.set(false)
    }

}
