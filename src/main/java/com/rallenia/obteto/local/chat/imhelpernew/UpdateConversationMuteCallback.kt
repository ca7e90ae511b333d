/*
 * Wraps an optional callback so mute-update results are forwarded through runOnUiThreadV2 rather
 * than on the calling thread.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import com.md.im.logic.store.ResultCallback
import com.rallenia.obteto.common.utils.runOnUiThreadV2

/**
 * 更新会话免打扰的回调，结果切到主线程回调
 */
class UpdateConversationMuteCallback(private val callback: ResultCallback<Boolean>?) : ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean) {
        runOnUiThreadV2 {
            callback?.onSuccess(t)
        }
    }

    override fun onFail(errorMsg: String?, targetId: String?) {
        // The parent's onFail runs first; the wrapped callback then receives empty strings, not
        // the original message or target id.
        super.onFail(errorMsg, targetId)
        runOnUiThreadV2 {
            callback?.onFail("", "")
        }
    }
}
