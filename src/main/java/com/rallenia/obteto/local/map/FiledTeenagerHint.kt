/*
 * Adapts the teenager space hint logic to a field group conversation by converting incoming
 * messages with the group bean. The signed-in user counts as owner when their id equals the
 * group's owner id. The init block marks the chat list as loaded and a message as received up
 * front.
 */
package com.rallenia.obteto.local.map

import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.local.eventSpace.TeenagerSpaceHintHelper
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.local.floating.bean.convertToFieldMessage
import com.rallenia.obteto.local.map.bean.FieldGroupBean
import utils.UserInfoServiceManager

class FiledTeenagerHint(
    var groupBean: FieldGroupBean,
    targetId: String,
    conversationType: Conversation.ConversationType
) :
    TeenagerSpaceHintHelper(targetId, conversationType) {


    init {
        hasLoadChatListSuccess = true
        hasReceiveMsgOnce = true
    }

    override fun Message.convertToSpaceMessage(): SpaceChatMessage? {
        return convertToFieldMessage(groupBean)
    }

    override fun isGroupOwner(): Boolean {
        return groupBean.ownerUserId == UserInfoServiceManager.getUserId()
    }
}
