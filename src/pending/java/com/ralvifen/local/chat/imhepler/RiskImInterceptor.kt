/*
 * Holds back outgoing messages whose MessageTag value is listed in checkImMessageType until
 * RiskMessageChecker has passed them. An unpassed message is intercepted and sent to checkRisk,
 * whose callback either resends it or posts a RiskMessageEvent on EventBus.
 */
package com.ralvifen.local.chat.imhepler

import com.ralvifen.common.chat.MessageInterceptorObjWrapper
import io.rong.imlib.MessageTag
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus
import unnamed.BaseMessageInterceptor
import unnamed.RiskMessageChecker
import unnamed.RiskMessageEvent

class RiskImInterceptor : BaseMessageInterceptor() {
    private val checkImMessageType: ArrayList<String> = arrayListOf(
        "RC:TxtMsg", "RC:VcMsg", "RC:ImgMsg", "RC:HQVCMsg", "ZL:ActiveAction",
        "ZL:PersistenActiveAction", "ZL:SayHiEmoji", "ZL:FriendRecommend"
    )

    /**
     * 需要检测的消息
     */
    private fun isRiskCheckedMessage(message: Message?): Boolean {
        // A null message is never checked; otherwise the tag comes from the MessageTag annotation
        // on the content's class and must match a list entry exactly.
        if (message == null) {
            return false
        }
        val messageTag: MessageTag =
            message.content.javaClass.getAnnotation(MessageTag::class.java)
        val msg = "check message tag:" + messageTag.value
        return checkImMessageType.contains(messageTag.value)
    }

    override fun interceptImageMessage(message: MessageInterceptorObjWrapper?): Boolean {
        if (message == null) {
            return false
        }

        // For a listed, unpassed image message, this starts the same check-and-resend flow and
        // reports intercepted whatever that call returns.
        if (isRiskCheckedMessage(message.message) && !RiskMessageChecker.instance.isPassed(message.message)) {
            interceptOnSendMessage(message)
            return true
        }

        return false
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper?): Boolean {
        if (!isRiskCheckedMessage(msg?.message)) {
            return false
        }

        val message = msg!!.message

        if (RiskMessageChecker.instance.isPassed(message)) {
            return false
        }

        // The callback re-reads isPassed, so a message is resent only if the check marked it
        // passed.
        RiskMessageChecker.instance.checkRisk(message) {
            if (RiskMessageChecker.instance.isPassed(message)) {
                resendMessage(msg)
            } else {
                EventBus.getDefault().post(RiskMessageEvent(message))
            }
        }

        // Reports intercepted whether or not the check callback has already run.
        return true
    }
}
