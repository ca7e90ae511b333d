/*
 * A process-wide registry that passes each incoming IM message to every registered
 * OnReceiveListener, in the order they were added. addListener ignores a listener that is already
 * registered, so each listener is called once per message.
 */
package com.rallenia.obteto.common.chat

import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import java.util.concurrent.CopyOnWriteArrayList

class IMMessageReceiveListener {

    companion object {

        private val listeners: CopyOnWriteArrayList<OnReceiveListener> =
            CopyOnWriteArrayList<OnReceiveListener>()

        fun addListener(listener: OnReceiveListener) {
            if (listeners.contains(listener)) {
                return
            }
            listeners.add(listener);
        }

        fun onReceiveMessage(message: IMMessageWrapper, model: BaseChatModel?) {
            // The loop walks a snapshot of the list, so a listener removed during dispatch still
            // receives the current message.
            for (item in listeners) {
                item.onReceiveMessage(message, model)
            }
        }

        fun removeListener(listener: OnReceiveListener) {
            listeners.remove(listener)
        }
    }


}
