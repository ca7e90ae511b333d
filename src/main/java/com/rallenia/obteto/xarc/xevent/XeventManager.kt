/*
 * Wraps the default EventBus in a lazily created, synchronized singleton. post, register and
 * unRegister all forward to EventBus.getDefault(), so anything registered here receives XBaseEvent
 * posts on that bus.
 */
package com.rallenia.obteto.xarc.xevent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XeventManager {
    companion object {
        @JvmStatic
        val INSTANCE: XeventManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XeventManager()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(event: XBaseEvent?) {

    }

    fun post(event: XBaseEvent){
        EventBus.getDefault().post(event)
    }

    fun register(subscriber:Any){
        EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber:Any){
        EventBus.getDefault().unregister(subscriber)
    }
}
