/*
 * Picks one bottom tip for the profile page by asking each registered NotifyHandle in turn whether
 * its tip applies. Handles are registered on ON_CREATE; each ON_RESUME runs the checks on IO in
 * scope, lets the first handle that answers yes fill container, and hides container when none
 * does.
 */
package com.ralvifen.local.profile.helper

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ralvifen.common.utils.makeGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NotifyHandle

/**
 * 我的页面-通知底tip调度
 */
class ProfileBottomNotifyScheduler: LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        handles.add(BindMailHandle())
        handles.add(UnlockSpacePanelHandle())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (state == 1) return
        scope.launch(Dispatchers.IO) {
            var gone = true
            for (handle in handles) {
                // Awaited at once, so handles are checked one after another in list order, not in
                // parallel.
                if (async {
                        handle.shouldShowBindTip(tipKey)
                    }.await()) {
                    gone = false
                    handle.handle(container)
                    // Once a tip has been shown, stop checking the remaining handles
                    cancel()
                }
            }
            if (gone) {
                withContext(Dispatchers.Main) {
                    container.makeGone()
                }
            }
        }
    }

    /**
     * scope, tipKey and container must be set before the first ON_RESUME, or reading these
     * lateinit properties throws.
     */
    lateinit var scope: CoroutineScope
    var state: Int = 0
    lateinit var tipKey: String
    lateinit var container: ViewGroup
    private val handles: MutableList<NotifyHandle> = mutableListOf()
}
