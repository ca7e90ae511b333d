/*
 * Receive listener that ignores each message: onReceived returns false whatever the type, sync or
 * offline flag.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import com.md.imlib.IMClient
import com.md.imlib.model.Message

/**
 * 这个文件用于收消息的监听
 */
internal class SoulmateOnReceiveListener : IMClient.OnReceiveMessageWrapperListener() {

    override fun onReceived(msg: Message, type: Int, isSync: Boolean, isOffline: Boolean): Boolean {
        return false
    }
}
