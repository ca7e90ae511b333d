/*
 * Refreshes chat list rows that hold what's-up messages once a minute. startWhatsUpCountDown
 * collects the adapter positions whose message content is a WhatsUpMessage and, if any exist and
 * no timer is running, schedules a repeating task. The task runs on the Timer thread and posts
 * notifyItemChanged for those positions to the UI thread; destroyTimer stops it.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import java.util.Timer
import java.util.TimerTask

/**
 *  What up 消息管理类。主要负责定时刷新状态
 */
class WhatUpMessageManager {
    // 列表中所有what's up消息的索引集合

    var whatsUpMessageList: MutableList<Int> = mutableListOf()

    private var whatsUpTimer: Timer? = null
    private var whatsUpTaskCountdown: WhatsUpTaskCountdown? = null


    /**
     * Both are cancelled and nulled because a cancelled Timer or TimerTask cannot be scheduled
     * again; the null lets the next start create new ones.
     */
    fun destroyTimer(){
        whatsUpTimer?.cancel()
        whatsUpTimer = null
        whatsUpTaskCountdown?.cancel()
        whatsUpTaskCountdown = null


    }


    lateinit var messageListAdapter: MessageListAdapter

    fun startWhatsUpCountDown(adapter: MessageListAdapter) {
        val messages = adapter.mDataList
        this.messageListAdapter = adapter
        if (!messages.isEmpty()) {
            messageListAdapter.data.forEachIndexed { index, block ->
                block.message.run {
                    content?.let {
                        if (it is WhatsUpMessage) {
                            whatsUpMessageList.add(index)
                        }
                    }
                }
            }
        }
        if(whatsUpMessageList.size > 0){
            // An existing timer already covers the list, so a repeat call only adds indices and
            // returns.
            if (whatsUpTimer != null) {
                return
            }
            if (whatsUpTimer == null) {
                whatsUpTimer = Timer()
                whatsUpTaskCountdown = WhatsUpTaskCountdown()
            }
            // Zero delay refreshes at once, then every 60,000 ms.
            whatsUpTimer!!.schedule(whatsUpTaskCountdown, 0, 60 * 1000)

        }

    }

    /**
     * what up 每分钟的UI刷新
     */
    inner class WhatsUpTaskCountdown : TimerTask() {
        override fun run() {
            if (whatsUpMessageList.isEmpty()) return
            // Size is read off the UI thread, and only that many entries are notified later.
            val count = whatsUpMessageList.size
            ThreadUtils.runOnUiThread {
                notifyWhatsUpItems(count,this@WhatUpMessageManager)
            }
        }

        private fun notifyWhatsUpItems(count: Int,manager: WhatUpMessageManager) {
            for (i in 0 until count) {
                manager.messageListAdapter.notifyItemChanged(
                    manager.whatsUpMessageList[i])
            }
        }
    }

}
