package com.elvaren.momarsd.clientlike.model.message

import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.MessageFlagItem

/**
 * 持久化图片消息实体类
 */

@MessageFlag(
    [
        MessageFlagItem.DIRECT_PERSISTED_IMAGE,
        MessageFlagItem.GROUP_PERSISTED_IMAGE
    ]
)
/**
 * Same fields and wire format as ImageMessage; only the registered flags differ.
 */
class ImagePersistedMessage : ImageMessage()
