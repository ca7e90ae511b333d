/*
 * A lazily created singleton that forwards posting, registration and unregistration to
 * EventBus.getDefault(), so all callers share one bus.
 */
package com.ralvifen.xarc.xevent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessage

class XeventManager {

    fun postEvent(event: EventMessage) {
        EventBus.getDefault().post(event)
    }

    fun register3(any: Any) {
        EventBus.getDefault().register(any)
    }

    fun unregister2(any: Any) {
        EventBus.getDefault().unregister(any)
    }

    /**
     * Receives EventMessage posts on the main thread only if this instance has been registered;
     * the handler does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(event: EventMessage?) {

    }

    companion object {

        /**
         * Created once, on the first getInstance call, with initialisation guarded by a lock.
         */
        @JvmStatic
        private val lazyInstance: Lazy<XeventManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XeventManager()
        }

        @JvmStatic
        fun getInstance(): XeventManager {
            return lazyInstance.value
        }
    }
}
