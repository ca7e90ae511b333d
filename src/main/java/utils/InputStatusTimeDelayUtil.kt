/*
 * Runs per-target delayed callbacks for typing status. Each non-end call to doDelayAction cancels
 * the target's pending task and schedules a new one on that target's Timer, with a delay chosen by
 * typing type; when it fires, every callback registered for the target is told, and the entry is
 * dropped if no newer task replaced it. An end call, removeListener emptying the callbacks, or
 * resetTimerTask cancels pending work.
 */
package utils

import androidx.annotation.Keep
import com.rallenia.obteto.common.chat.TypingType
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

@Keep
class InputStatusTimeDelayUtil {
    companion object {
        /**
         * key:targetId
         * value:TimerDelayBean
         */
        private val actionMap by lazy { ConcurrentHashMap<String, TimerDelayBean>() }

        /**
         * 输入状态阶段性延时任务
         * @param targetId 目标ID
         * @param isEnd 是否为输入状态结束
         * @param type 消息类型
         * @param timerDelayCallback 延时回调
         * @param classHashcode 当前类对象hashcode
         */
        @Synchronized
        fun doDelayAction(
            targetId: String,
            isEnd: Boolean,
            type: String?,
            classHashcode: String,
            timerDelayCallback: TimerDelayCallback?
        ) {

            // Ending typing for an unknown target does nothing; a known one loses its task, its
            // Timer and its entry.
            if (isEnd) {
                actionMap[targetId]?.run {
                    timerTask?.cancel()
                    timer.cancel()
                    actionMap.remove(targetId)
                }
            } else {
                // Unknown or null types give 0 ms, so the callbacks run almost at once.
                val time: Long = when {
                    type == TypingType.TEXT.type -> TEXT_DELAY_TIME
                    type == TypingType.PHOTO.type -> PHOTO_DELAY_TIME
                    type == TypingType.IMAGE.type -> IMAGE_DELAY_TIME
                    type == TypingType.VOICE.type -> VOICE_DELAY_TIME
                    else -> 0L
                }

                (if (actionMap.containsKey(targetId))
                    actionMap[targetId]
                else
                    TimerDelayBean().apply {
                        this.targetId = targetId
                        actionMap[targetId] = this
                    }
                    )?.run {
                    // Cancelling first makes repeated events restart the wait: a TEXT event at 0 s
                    // and another at 2 s fire once, at 5.5 s.
                    timerTask?.cancel()
                    // ConcurrentHashMap rejects null values
                    timerDelayCallback?.let { callbackMap[classHashcode] = it }
                    timerTask = object : TimerTask() {
                        override fun run() {
                            cancel()
                            callbackMap.forEach {
                                it.value?.run {
                                    actionDelayCallback(targetId)
                                }
                            }
                            // Locks the same companion monitor as doDelayAction, and the identity
                            // check keeps the entry when a newer task was scheduled before this
                            // one got the lock.
                            synchronized(InputStatusTimeDelayUtil) {
                                if (this@run.timerTask === this) {
                                    actionMap.remove(this@run.targetId)
                                    this@run.timer.cancel()
                                }
                            }
                        }
                    }
                    // Each bean lazily owns its own Timer thread; it is cancelled once the bean's
                    // entry is dropped.
                    timer.schedule(timerTask, time)
                }
            }
        }

        /**
         * 移除延时回调事件
         */
        fun removeListener(targetId: String, classHashcode: String) {
            // A callback registered again under the same classHashcode replaced the old one, so
            // one removal clears that owner; when none remain the pending task is cancelled and
            // the entry dropped.
            val bean = actionMap[targetId]
            bean?.run {
                callbackMap.remove(classHashcode)
            }

            bean?.run {
                if (callbackMap.size == 0) {
                    timerTask?.cancel()
                    actionMap.remove(targetId)
                }
            }
        }

        /**
         * 取消所有延时任务
         */
        fun resetTimerTask() {
            // Cancels each pending task before clearing, so no task still waiting fires
            // afterwards.
            actionMap.forEach {
                it.value.timerTask?.cancel()
            }
            actionMap.clear()
        }

        /**
         * 各种类型输入状态对应的延时回调时间 单位ms
         */
        private const val TEXT_DELAY_TIME = 3500L
        private const val PHOTO_DELAY_TIME = 15000L
        private const val IMAGE_DELAY_TIME = 20000L
        private const val VOICE_DELAY_TIME = 60000L
    }

    @Keep
    class TimerDelayBean {
        /**
         * 延时任务
         */
        var timerTask: TimerTask? = null

        /**
         * 延时任务通过callbackMap保证线程安全
         * key:class hashcode(唯一)
         * value:TimerDelayCallback(延时回调监听)
         */
        val callbackMap by lazy { ConcurrentHashMap<String, TimerDelayCallback?>() }

        /**
         * targetId
         */
        var targetId = ""

        /**
         * targetId相关的定时器 真正执行定时器回调
         */
        val timer by lazy { Timer() }
    }

    /**
     * Functional interface so callers can pass a lambda taking the targetId.
     */
    fun interface TimerDelayCallback {
        fun actionDelayCallback(targetId: String)
    }
}
