/*
 * Tracks whether loading is still in progress through a flag that starts as true. Once register2
 * has subscribed the singleton to the default EventBus, a LoadingRealHideEvent clears the flag on
 * the main thread. Nothing shown sets it back to true.
 */
package com.ralvifen.local.cache

import com.ralvifen.local.unity.event.LoadingRealHideEvent
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnityFriendJsonCache {

    /** 加载状态标志 */
    private val loadingFlag = lazy { AtomicBoolean(true) }

    /** 避免重复注册，使用 isRegistered 判断 */
    fun register2() {
        // Registering an already registered subscriber makes EventBus throw, so repeated calls are
        // skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /** 获取加载状态标志 */
    fun isLoading(): Boolean = loadingFlag.value.get()

    /** 加载结束时清除加载状态标志 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissLoading(eventDataB: LoadingRealHideEvent) {
        // Until register2 has run, this handler is never called and isLoading stays true.
        loadingFlag.value.set(false)
    }

    companion object {
        /** 单例实例，使用 Lazy 确保线程安全且懒加载 */
        val instance = lazy { UnityFriendJsonCache() }

        /** 获取单例实例 */
        fun getInstance(): UnityFriendJsonCache = instance.value
    }
}
