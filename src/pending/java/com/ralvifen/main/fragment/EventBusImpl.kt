/*
 * Relays EventBus events to the given WeekPrintFragment on the main thread; register and
 * unRegister must be called in pairs around the fragment's life so delivery stops once it is torn
 * down.
 */
package com.ralvifen.main.fragment

import androidx.annotation.Keep
import com.ralvifen.event.AddressUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import unnamed.RefreshEvent

@Keep
class EventBusImpl(private val weekPrintFragment: WeekPrintFragment) {

    fun register() {
        EventBusManager.getInstance().register(this)
    }

    fun unRegister() {
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressUpdateEvent(event: AddressUpdateEvent) {
        if (weekPrintFragment.isLoading()) {
            return
        }
        weekPrintFragment.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        if (!weekPrintFragment.isLoading()) {
            weekPrintFragment.loadData()
        }
        // Unlike address updates, the payload is passed on even while a load is running.
        weekPrintFragment.onRefresh(event.payload())
    }
}
