/*
 * Handles the result of a message lookup: an invite message goes, with the constructor's
 * parameters, to the pet-invite helper, and every other outcome shows the same not-found toast.
 */
package com.ralvifen.local.chat.message.processor

import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.PetInviteMessage
import com.ralvifen.local.chat.message.provider.getPetInviteHelper
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Message
import unnamed.ResourceUtils
import unnamed.ToastUtils

internal class MessageCallback(
    private val parameters: Map<String, Any?>,
) : RongIMClient.ResultCallback<Message>() {
    /**
     * 获取到邀请消息后交给 PetInviteHelper 处理，否则提示未找到信息。
     * */

    override fun onSuccess(message: Message?) {
        // A null message and a message with null content are handled the same way.
        if (message == null || message.content == null) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_information_found))
            return
        }
        val msgContent = message.content
        if (msgContent !is PetInviteMessage) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_information_found))
            return
        }

        getPetInviteHelper().handleInviteMessage(message, parameters as Map<String, Any>)
    }

    /**
     * Every error code is reported the same way, without telling the causes apart.
     */
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        ToastUtils.show(ResourceUtils.getString(R.string.no_information_found))
    }

}
