package com.elvaren.momarsd.clientlike.model.message

import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.elvaren.momarsd.momars_remote_message.MomarsRemote

internal fun MomarsLocal.LpcMsgDirection.toDirection(): MessageDirection {
    return when (this) {
        // Any other local direction value falls back to RECEIVE.
        MomarsLocal.LpcMsgDirection.LpcMsgDirection_Send -> MessageDirection.SEND
        MomarsLocal.LpcMsgDirection.LpcMsgDirection_Received -> MessageDirection.RECEIVE
        else -> MessageDirection.RECEIVE
    }
}
internal fun MessageDirection.toLpcDirection(): MomarsLocal.LpcMsgDirection {
    return when (this) {
        MessageDirection.SEND -> MomarsLocal.LpcMsgDirection.LpcMsgDirection_Send
        MessageDirection.RECEIVE -> MomarsLocal.LpcMsgDirection.LpcMsgDirection_Received
    }
}

internal fun MomarsRemote.PushStrategy.toPushStrategy(): PushStrategy {
    return when (this) {
        // Unrecognised push strategies fall back to DEFAULT.
        MomarsRemote.PushStrategy.DEFAULT_PUSH -> PushStrategy.DEFAULT
        MomarsRemote.PushStrategy.CUSTOM_PUSH -> PushStrategy.CUSTOM_PUSH
        MomarsRemote.PushStrategy.NO_PUSH -> PushStrategy.NO_PUSH
        else -> PushStrategy.DEFAULT
    }
}
