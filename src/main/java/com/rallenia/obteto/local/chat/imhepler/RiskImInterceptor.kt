/*
 * Holds back outgoing messages whose MessageTag value is in the filter list until RiskSliderHelper
 * reports them as cleared. A message that is not yet cleared starts a slider check. If the check
 * ends still uncleared, a RecoverInputMessageEvent is posted so the typed content can be restored.
 * The send hook then returns what checkHighRiskAndToast returns.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.im.MDLog
import com.md.imlib.MessageTag
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.local.chat.event.RecoverInputMessageEvent

import common.risk.RiskSliderHelper

import org.greenrobot.eventbus.EventBus

/**
 * 通过MessageInterceptor 拦截需要风控校验的消息，消息类型见riskMessageFilters
 */
class RiskImInterceptor: AsyncMessageInterceptor() {
    private val riskMessageFilters = arrayListOf(
        "RC:TxtMsg",
        "RC:VcMsg",
        "RC:ImgMsg",
        "RC:HQVCMsg",
        "ZL:ActiveAction",
        "ZL:PersistenActiveAction",
        "ZL:SayHiEmoji",
        "ZL:FriendRecommend"
    )

    private fun checkInterceptor(message: Message?): Boolean {
        if(message == null){
            return false
        }
        val messageTag = message.content.javaClass.getAnnotation(MessageTag::class.java)
        MDLog.d("RiskImInterceptor", "check message tag:${messageTag.value}")
        // This matches on the tag string of the content class, not on the class itself.
        return riskMessageFilters.contains(messageTag.value)
    }

    override fun interceptImageMessage(message: MessageInterceptorObjWrapper?): Boolean {
        if (message == null) {
            return false
        }
        if (checkInterceptor(message.message) && !RiskSliderHelper.checkImRiskSuccess(message.message)) {
            // Image messages that are in the list and not cleared go through the same send-time
            // logic.
            return interceptOnSendMessage(message)
        }
        return false
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper?): Boolean {
        if (!checkInterceptor(msg?.message)) {
            return false
        }
        // This point is reached only when checkInterceptor returned true, which needs a non-null
        // message.
        val message = msg!!.message
        if (RiskSliderHelper.checkImRiskSuccess(message)) {
            return false
        }
        // The callback runs when the check finishes and looks again at whether the message has
        // been cleared.
        RiskSliderHelper.onImRiskCheck(message) {
            if (!RiskSliderHelper.checkImRiskSuccess(message)) {
                //还原输入的消息
                EventBus.getDefault().post(RecoverInputMessageEvent(message))
            }
        }
        // The check above runs in the background; this return value alone decides whether the
        // current send is blocked.
        return RiskSliderHelper.checkHighRiskAndToast(message)
    }

}
