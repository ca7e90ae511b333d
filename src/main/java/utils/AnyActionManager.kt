/*
 * Process-wide registry of named actions that are currently running, with listeners told when an
 * action they watch starts or ends. Callers pair onStart and onEnd, and isActionRunning reads the
 * same set. Each notification is sent synchronously on the caller's thread after the set is
 * updated.
 */
package utils

import com.rallenia.obteto.common.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap

object AnyActionManager {
    private const val TAG = "AnyActionManager"

    const val ACTION_DNA = "action_dna"

    const val ACTION_FLOATING = "action_floating"

    const val ACTION_POST_GUIDE = "action_post_guide"

    interface ActionListener {
        fun onActionChanged(action: String, isRunning: Boolean)
    }

    // 存储正在执行的 Action 集合
    private val actionStarting = mutableSetOf<String>()

    /**
     * Maps each listener to the actions it watches; registering the same listener again replaces
     * its set.
     */
    private val actionListeners = ConcurrentHashMap<ActionListener, Set<String>>()

    // 添加 Action 事件监听器
    fun addActionListener(actions: Set<String>, onChanged: ActionListener) {
        actionListeners[onChanged] = actions
    }

    // 移除 Action 事件监听器
    fun removeActionListener(onChanged: ActionListener) {
        actionListeners.remove(onChanged)
    }

    /**
     * True if any given action is running; with no arguments it returns false.
     */
    fun isActionRunning(
        vararg actions: String,
    ): Boolean = actions.any { actionStarting.contains(it) }

    // 通知所有监听器某个 Action 结束
    fun onEnd(action: String) {
        actionStarting.remove(action)
        actionListeners.forEach { (listener, monitoredActions) ->
            if (monitoredActions.contains(action)) {
                listener.onActionChanged(action, false)
            }
        }
        LogUtils.i(TAG, "Action ended: $action")
    }

    // 通知所有监听器某个 Action 开始
    fun onStart(action: String) {
        actionStarting.add(action)
        actionListeners.forEach { (listener, monitoredActions) ->
            if (monitoredActions.contains(action)) {
                listener.onActionChanged(action, true)
            }
        }
        LogUtils.i(TAG, "Action started: $action")
    }
}
