/*
 * Push strategies, each mapped onto the remote protobuf enum.
 */
package com.elvaren.momarsd.clientlike.model.message

import com.elvaren.momarsd.momars_remote_message.MomarsRemote

enum class PushStrategy(value: Int) {
    DEFAULT(0),
    CUSTOM_PUSH(1),
    NO_PUSH(2);

    /**
     * The when is exhaustive, so a new constant needs a branch here to compile; DEFAULT becomes
     * DEFAULT_PUSH and the others keep their names.
     */
    fun toLpcPushStrategy(): MomarsRemote.PushStrategy {
        return when (this) {
            DEFAULT -> {
                MomarsRemote.PushStrategy.DEFAULT_PUSH
            }

            CUSTOM_PUSH -> {
                MomarsRemote.PushStrategy.CUSTOM_PUSH
            }

            NO_PUSH -> {
                MomarsRemote.PushStrategy.NO_PUSH
            }
        }
    }
}
