/*
 * Base for adapter controllers fed by a GallerySourceLoader and by EventBus media-change events.
 * Construction subscribes the controller to the loader's callbacks, whose default handlers only
 * log. register and unRegister attach a separate receiver object to the default EventBus. While it
 * is attached, each SourceChangedEvent adds, removes or updates one adapter item on the main
 * thread.
 */
package com.rallenia.obteto.gallery.picker.controller

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.gallery.picker.event.SourceChangedEvent
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 资源加载控制器
 *
 */
abstract class SourceLoaderController<T>(
    context: Context,
    val sourceLoader: GallerySourceLoader
) : BaseAdapterController<T>(context), GallerySourceLoader.LoaderCallback {

    companion object {
        const val TAG = "SourceLoaderController"
    }

    private val eventBusReceiver = EventBusReceiver()


    init {
        sourceLoader.addCallback(this)
    }

    override fun onLoadDataStarted() {
        Logger.d(TAG, "onLoadStarted")
    }

    override fun onPreloadFinished() {
        Logger.d(TAG, "onPreloadFinished")
    }


    override fun onLoadDataFinished() {
        Logger.d(TAG, "onLoadFinished")
    }

    fun register() {
        // EventBus rejects a second registration of the same subscriber, so this check makes
        // repeated register calls harmless.
        if (!EventBus.getDefault().isRegistered(eventBusReceiver)) {
            EventBus.getDefault().register(eventBusReceiver)
        }
    }


    fun unRegister() {
        EventBus.getDefault().unregister(eventBusReceiver)
    }

    @Keep
    inner class EventBusReceiver {
        /**
         * 监听到图片或视频发生变化时候回调
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSourceChanged(event: SourceChangedEvent<T>) {
            when (event.type) {
                // 新增
                1 -> {
                    // Type 1 inserts at the top only when the item is absent, so a repeated add
                    // event does not duplicate it; type codes other than 1 to 3 are ignored.
                    if (!baseAdapter.currentDataList.contains(event.t)) {
                        insertItemAtFirst(event.t)
                    }
                }
                // 删除
                2 -> {
                    removeOneItem(event.t)
                }
                // 更新
                3 -> {
                    update(event.t)
                }
            }
        }
    }

}
