/*
 * Callback for deletes whose outcome is ignored: success and error both do nothing.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.IMClient

class IgnoreDeleteConversationCallback : IMClient.ResultCallback<Boolean>() {
    override fun onSuccess(t: Boolean) = Unit

    override fun onError(e: IMClient.ErrorCode) = Unit
}
