/*
 * Forwards each AddressUpdateEvent on the main thread to a weakly held AddressManageActivity and
 * calls loadData, passing true as the second argument only for type 1.
 */
package com.ralvifen.main.print

import androidx.annotation.Keep
import com.ralvifen.event.AddressUpdateEvent
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Keep
class EventBusImpl(activity: AddressManageActivity) {
    private val weakRef = WeakReference(activity)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddressUpdateEvent) {
        weakRef.get()?.run {
            loadData(true, event.type == 1)
        }
    }

}
