package com.elvaren.momarsd.clientlike.model.message

import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.MessageFlagItem

/**
 * Reuses TextMessage encoding and parceling unchanged; only the message flags differ.
 */
@MessageFlag(
    values = [MessageFlagItem.DIRECT_PERSISTED_TEXT,
        MessageFlagItem.GROUP_PERSISTED_TEXT]
)
class TextPersistedMessage : TextMessage() {


}
