/*
 * Keeps one pending expiry timer per sender id and notifies listeners when a sender's status
 * lapses. updateTimerTask replaces any pending task for that id and schedules a new one on the
 * bean's own Timer. That task then calls invalidCallback, which removes the entry and reports the
 * id. The group manager also uses TimeInfoBean.
 */
package com.rallenia.obteto.common.chat

import com.rallenia.obteto.common.chat.listener.IWhatsUpInvalidListener
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class WhatsUpStatusManager private constructor(){

    /**
     * Each bean lazily creates its own Timer, so every scheduled target gets a separate timer
     * thread.
     */
    class TimeInfoBean {
        var timerTask: TimerTask? = null
        var targetId: String = ""
        val timer: Timer by lazy { Timer() }
    }

    private val timeMap by lazy { ConcurrentHashMap<String, TimeInfoBean>() }
    private val listenerList by lazy { CopyOnWriteArrayList<IWhatsUpInvalidListener>() }

    companion object {
        val instance: WhatsUpStatusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhatsUpStatusManager()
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

        refreshCallback(arrayListOf(targetId))
    }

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
        listenerList.clear()
    }

    /**
     * time is a relative delay in milliseconds, not a timestamp. A time of 60000 fires after
     * 60,500 ms. A time below -500 makes schedule throw, because Timer rejects a negative delay.
     */
    fun updateTimerTask(sendUserId: String,time : Long){
        val bean = if(timeMap.containsKey(sendUserId)){
            timeMap[sendUserId]
        }else{
            val bean = TimeInfoBean()
            bean.targetId = sendUserId
            timeMap[sendUserId] = bean
            bean
        }
        bean?.apply {

            timerTask?.cancel()
            timerTask = object : TimerTask() {
                override fun run() {
                    instance.invalidCallback(bean.targetId)
                }
            }
            timer.schedule(timerTask, time + 500)
        }
    }


}
