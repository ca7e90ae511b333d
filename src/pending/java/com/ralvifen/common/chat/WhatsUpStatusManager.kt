/*
 * Runs one expiry timer per sending user and notifies registered listeners when that user's timer
 * fires. updateTimerTask keeps a TimeInfoBean per user in timeMap, cancels any earlier task and
 * schedules a new one on the bean's Timer. The task calls invalidCallback, which removes the entry
 * and passes the id to each listener. TimeInfoBean is also used by WhatsUpGroupStatusManager.
 */
package com.ralvifen.common.chat

import com.ralvifen.common.chat.listener.IWhatsUpInvalidListener
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.LazyThreadSafetyMode

class WhatsUpStatusManager {

    companion object {

        val instance: WhatsUpStatusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhatsUpStatusManager()
        }

    }

    private val timeMap : ConcurrentHashMap<String,TimeInfoBean> by lazy {
        ConcurrentHashMap<String,TimeInfoBean>()

    }

    private val listenerList : CopyOnWriteArrayList<IWhatsUpInvalidListener> by lazy {
        CopyOnWriteArrayList<IWhatsUpInvalidListener>()
    }


    /**
     * Every listener receives the same list instance; map serves only as a loop and its results
     * are discarded.
     */
    private fun refreshCallback(userIdList : ArrayList<String>) {
        listenerList.map {
            it.whatsUpInvalid(userIdList)
        }
    }


    fun addInvalidListener(listener : IWhatsUpInvalidListener) {
        if(!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun invalidCallback(targetId : String) {
        if(timeMap.containsKey(targetId)) {
            timeMap[targetId]?.timerTask?.cancel()
            timeMap.remove(targetId)
        }
        refreshCallback(arrayListOf(targetId))
    }


    fun refreshAllCallback() {
        val refreshList = ArrayList<String>()
        timeMap.entries.map { refreshList.add(it.key) }
        refreshCallback(refreshList)
    }

    fun removeInvalidListener(listener : IWhatsUpInvalidListener) {
        listenerList.remove(listener)
    }




    /**
     * After this, no listener hears later expiries until one is added again.
     */
    fun resetTimerTask() {
        timeMap.entries.map {
            it.value.timerTask?.cancel()
        }
        timeMap.clear()
        listenerList.clear()
    }

    fun updateTimerTask(sendUserId : String,time : Long) {
        val timeInfo =
            if(timeMap.containsKey(sendUserId)) {
                timeMap[sendUserId]
            } else {
                // The new bean is stored in the map inside apply, before its first task is
                // scheduled.
                TimeInfoBean().apply {
                    this.targetId = sendUserId
                    timeMap[sendUserId] = this
                }
            }
        timeInfo?.let {
            it.timerTask?.cancel()
            it.timerTask =  object  : TimerTask( ) {
                override fun run() {
                    invalidCallback(it.targetId)
                }
            }
            // Here time is the delay itself in milliseconds, not a receive time: time 1000 fires
            // after 1500 ms.
            it.timer.schedule(it.timerTask,time + 500)
        }
    }

    /**
     * Holds the current task for one id; the Timer is created on first use, one per bean, and kept
     * when the task is replaced.
     */
    class TimeInfoBean {
        var timerTask : TimerTask? = null
        var targetId : String = ""
        val timer by lazy { Timer() }
    }


}
