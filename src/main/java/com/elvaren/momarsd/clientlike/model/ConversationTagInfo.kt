/*
 * Pairs a TagInfo with an optional boolean flag, both mutable, defaulting to false.
 */
package com.elvaren.momarsd.clientlike.model

data class ConversationTagInfo(
    var tagInfo: TagInfo,
    var boolean: Boolean? = false
)
