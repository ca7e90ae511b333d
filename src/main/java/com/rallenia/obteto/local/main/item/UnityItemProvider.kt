/*
 * Supplies a home list row of view type 100 whose bind step does nothing, and ties itself to the
 * owner's lifecycle so it listens for events while the owner is alive. Building it adds it as a
 * lifecycle observer. onCreate then registers it with the event manager and onDestroy unregisters
 * it, so it does not stay subscribed after the owner is destroyed. Events are delivered on the
 * main thread and are told apart only by their name.
 */
package com.rallenia.obteto.local.main.item

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.XEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnityItemProvider(
    val lifecycleOwner: LifecycleOwner,
    private val currentPage: String = ""
) : BaseItemProvider<MultiItemEntity>(), DefaultLifecycleObserver {

    init {
        // Adding the observer here lets the owner's lifecycle drive registration in onCreate and
        // removal in onDestroy without the adapter having to call them.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override val itemViewType: Int get() {
        return 100
    }

    override val layoutId: Int get() {
        return R.layout.item_home_unity_layout
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        XEventManager.register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        XEventManager.unRegister(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEvent(event: XBaseEvent) {
        // The event name string is the only field read to pick which event this is.
        val eventCode = event.name
        if (eventCode == "XEventNearbyAvatarData") {
        }
    }
}
