/*
 * Runs one expiry timer per group target and tells registered listeners when a target lapses.
 * updateTimerTask creates or reuses a WhatsUpStatusManager.TimeInfoBean in timeMap and schedules a
 * fresh TimerTask on that bean's own Timer. When the task fires, invalidCallback drops the entry
 * and passes the id to every listener. resetTimerTask cancels pending tasks and empties both the
 * map and the listener list, so listeners must be added again afterwards.
 */
package com.ralvifen.common.chat

import com.ralvifen.common.chat.listener.IWhatsUpInvalidListener
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.LazyThreadSafetyMode

class WhatsUpGroupStatusManager {

    companion object {

        val instance: WhatsUpGroupStatusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhatsUpGroupStatusManager()
        }

    }

    /**
     * Keyed by targetId; an entry lives from updateTimerTask until its task fires, invalidCallback
     * is called for it, or resetTimerTask runs.
     */
    private val timeMap : ConcurrentHashMap<String, WhatsUpStatusManager.TimeInfoBean> by lazy {
        ConcurrentHashMap<String, WhatsUpStatusManager.TimeInfoBean>()

    }

    private val listenerList : CopyOnWriteArrayList<IWhatsUpInvalidListener> by lazy {
        CopyOnWriteArrayList<IWhatsUpInvalidListener>()
    }


    private fun refreshCallback(targetIdList : ArrayList<String>) {
        listenerList.map {
            it.whatsUpInvalid(targetIdList)
        }
    }


    fun addInvalidListener(listener : IWhatsUpInvalidListener) {
        // A listener already in the list is not added again, so each notification reaches it once.
        if(!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    /**
     * Listeners are notified even when targetId has no entry, so a repeated call still sends the
     * id.
     */
    fun invalidCallback(targetId : String) {
        if(timeMap.containsKey(targetId)) {
            timeMap[targetId]?.timerTask?.cancel()
            timeMap.remove(targetId)
        }
        refreshCallback(arrayListOf(targetId))
    }

    fun refreshAllCallback() {
        val refreshList = ArrayList<String>()
        // Keys are only read, so tracked timers keep running; with an empty map listeners get an
        // empty list.
        timeMap.entries.map { refreshList.add(it.key) }
        refreshCallback(refreshList)
    }

    fun removeInvalidListener(listener : IWhatsUpInvalidListener) {
        listenerList.remove(listener)
    }




    fun resetTimerTask() {
        timeMap.entries.map {
            it.value.timerTask?.cancel()
        }
        timeMap.clear()
        listenerList.clear()
    }

    fun updateTimerTask(targetId : String,receiveTime :Long) {
        val timeInfo =
            if(timeMap.containsKey(targetId)) {
                timeMap[targetId]
            } else {
                WhatsUpStatusManager.TimeInfoBean().apply {
                    this.targetId = targetId
                    timeMap[targetId] = this
                }
            }
        timeInfo?.let {
            it.timerTask?.cancel()
            // A new TimerTask is built each time because java.util.Timer rejects a task that was
            // already scheduled or cancelled.
            it.timerTask =  object  : TimerTask( ) {
                override fun run() {
                    invalidCallback(it.targetId)
                }
            }
            // remaining part of the two-hour validity since receiveTime, plus a small margin
            val waitTime = 7200000L - (System.currentTimeMillis() - receiveTime) + 500L
            // Example: receiveTime one hour ago gives 7200000 - 3600000 + 500 = 3600500 ms;
            // anything older than two hours is clamped to 0 and fires at once.
            it.timer.schedule(it.timerTask, if(waitTime > 0)waitTime else 0L)
        }
    }


}
