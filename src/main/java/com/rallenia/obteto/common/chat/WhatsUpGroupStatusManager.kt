/*
 * Keeps one expiry timer per group target and notifies registered listeners when a target's status
 * lapses. updateTimerTask creates or reuses a TimeInfoBean in timeMap and schedules a task on that
 * bean's own Timer. When the task fires, invalidCallback drops the entry and reports the id. The
 * map and the listener list are concurrent collections because timer threads call back into them.
 */
package com.rallenia.obteto.common.chat

import com.rallenia.obteto.common.chat.listener.IWhatsUpInvalidListener
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class WhatsUpGroupStatusManager private constructor(){

    private val timeMap by lazy { ConcurrentHashMap<String, WhatsUpStatusManager.TimeInfoBean>() }
    private val listenerList by lazy { CopyOnWriteArrayList<IWhatsUpInvalidListener>() }

    companion object {
        val instance: WhatsUpGroupStatusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhatsUpGroupStatusManager()
        }
    }

    private fun refreshCallback(targetIdList: ArrayList<String>) {
        listenerList.forEach {
             it.whatsUpInvalid(targetIdList)
            }
    }

    fun addInvalidListener(listener: IWhatsUpInvalidListener){
        if(!listenerList.contains(listener)) listenerList.add(listener)
    }

    fun invalidCallback(targetId: String){

        if(timeMap.containsKey(targetId)) {
            timeMap[targetId]?.timerTask?.cancel()
            timeMap.remove(targetId)
        }

        // Listeners are notified even when targetId had no entry. They run on the calling thread,
        // which is a Timer thread when an expiry fires.
        refreshCallback(arrayListOf(targetId))
    }

    /**
     * Reports every tracked id in one call, without cancelling timers or removing entries.
     */
    fun refreshAllCallback(){
       var list = arrayListOf<String>()
       timeMap.map {
           list.add(it.key)

       }
        refreshCallback(list)
    }

    fun removeInvalidListener(listener: IWhatsUpInvalidListener){
        listenerList.remove(listener)
    }

       fun resetTimerTask(){
        timeMap.map {
            it.value.timerTask?.cancel()
        }
        timeMap.clear()
        // Listeners are also cleared, so any listener that should stay must register again.
        listenerList.clear()
    }

    fun updateTimerTask(targetId: String,receiveTime: Long){
        val bean = if(timeMap.containsKey(targetId)){
            timeMap[targetId]
        }else{
            val bean = WhatsUpStatusManager.TimeInfoBean()
            bean.targetId = targetId
            timeMap[targetId] = bean
            bean
        }
        bean?.apply {

            timerTask?.cancel()
            // A fresh TimerTask is needed each time because a cancelled task cannot be scheduled
            // again.
            timerTask = object : TimerTask() {
                override fun run() {
                    instance.invalidCallback(bean.targetId)
                }
            }

            // Expire two hours after receiveTime (plus a small margin); if that is already past, expire at once
            val delay = 7200000L - (System.currentTimeMillis() - receiveTime) + 500
            // Example: a receiveTime 30 minutes ago gives 7,200,000 - 1,800,000 + 500 = 5,400,500
            // ms.
            timer.schedule(timerTask, if (delay > 0) delay else 0L)
        }
    }


}
