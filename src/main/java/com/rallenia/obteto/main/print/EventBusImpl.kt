/*
 * Reloads the address activity on the main thread when an AddressUpdateEvent arrives. The weak
 * reference lets the activity be collected while this subscriber stays registered.
 */
package com.rallenia.obteto.main.print

import androidx.annotation.Keep
import com.rallenia.obteto.event.AddressUpdateEvent
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Keep
class EventBusImpl(activity : AddressManageActivity) {

    private val weakRef: WeakReference<AddressManageActivity> = WeakReference(activity)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(event: AddressUpdateEvent) {
        val activity = weakRef.get()
        if (activity != null) {
            // Type 1 marks a default change.
            activity.loadData(true, event.type == 1)
        }
    }
}
