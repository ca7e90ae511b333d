/*
 * Abstract conversation-service base on ZapService that holds only a service name, two group-scene
 * values and action strings; it declares no abstract methods of its own.
 */
package com.rallenia.obteto.yac.aninterface.chat

import com.rallenia.obteto.yac.core.zap.ZapService

/**
 * IM会话功能汇总
 */
abstract class IConversationService : ZapService() {

    /**
     * All values are compile-time constants inlined into callers, so changing one requires
     * recompiling the code that uses it.
     */
    companion object {
        const val SERVICE_NAME = "IMConversationService"

        const val START_GROUP_SCENE_LUDO = "Ludo"

        const val START_GROUP_SCENE_VOICE = "VoiceRoom"

        const val ACTION_SHOW_GROUP_CONVERSATION_LIST = "showGroupConversation"

        const val ACTION_HIDE_GROUP_CONVERSATION_LIST = "hideGroupConversation"

        const val ACTION_START_GROUP_CONVERSATION = "startGroupConversation"

        const val ACTION_END_GROUP_CONVERSATION = "endGroupConversation"

        const val ACTION_BLOCK_USER = "blockUser"

        const val ACTION_UNBLOCK_USER = "unBlockUser"

        const val ACTION_UPDATE_PARAMS = "updateParams"

        const val ACTION_UPDATE_GROUP_TAG = "updateGroupTagInfo"

        const val ACTION_STOP_GROUP_IN_TIMER = "stopGroupInTimer"
    }



}
