/*
 * Base for location workers, holding a context, a callback, a run flag and a polling interval in
 * milliseconds that defaults to 2000. Interval changes restart only a repeating worker that is
 * running.
 */
package com.rallenia.obteto.local.map.work

import android.content.Context

/**
 * 地址定位工作 定位间隔默认两秒
 */

open class LocationWorker(ctx: Context, val isOnce: Boolean = true) {


    var isRunning = false
    private var mapLocationListener: IAMapLocations? = null

    val context: Context = ctx

    var mapInterval: Long = 2 * 1000

    /**
     * Unchanged values return early; a one-shot or stopped worker only records the new value.
     */
    fun onChangeIntervalOption(newInterval: Long) {
        if (mapInterval == newInterval)
            return
        mapInterval = newInterval

        if (!isOnce && isRunning) {

            onStop()
            onStart()
            //修改间隔后 重启工作
        }
    }

    open fun onStart() = Unit

    open fun onStop() {
        // A one-shot worker returns here without clearing isRunning.
        if (isOnce)
            return

        isRunning = false
    }

    open fun setCallback(callback: IAMapLocations) {
        mapLocationListener = callback
    }
}
