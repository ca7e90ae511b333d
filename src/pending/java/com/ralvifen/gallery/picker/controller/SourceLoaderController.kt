/*
 * Abstract adapter controller that adds itself as a load callback to the given GallerySourceLoader
 * when it is built, and logs load start, preload finish and load finish. Subclasses supply the
 * adapter and layout. A separate receiver object takes ChangeEvent posts on the main thread, but
 * only between registerEventBus and unregisterEventBus.
 */
package com.ralvifen.gallery.picker.controller

import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.utils.Logger
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdapterController
import unnamed.ChangeEvent

/**
 * 绑定一个 Gallery Source Loader，接收其数据加载回调
 * **/
abstract class SourceLoaderController<T>(
    context: Context,
    private val sourceLoader: GallerySourceLoader
): AdapterController<T>(context), GallerySourceLoader.LoaderCallback {

    private val eventBusReceiver = EventBusReceiver()

    init {
        sourceLoader.addCallback(this)
    }

    fun getSourceLoader(): GallerySourceLoader {
        return sourceLoader
    }

    fun registerEventBus() {
        // The check is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(eventBusReceiver)) {
            EventBus.getDefault().register(eventBusReceiver)
        }
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(eventBusReceiver)
    }

    override fun onLoadStarted() {
        Logger.d("SourceLoaderController", "onLoadStarted")
    }

    override fun onPreloadFinished() {
        Logger.d("SourceLoaderController", "onPreloadFinished")
    }

    override fun onLoadFinished() {
        Logger.d("SourceLoaderController", "onLoadFinished")
    }

    @Keep
    inner class EventBusReceiver {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSourceChanged(event: ChangeEvent<T>) {
            event.getData()
        }
    }

    companion object
}
