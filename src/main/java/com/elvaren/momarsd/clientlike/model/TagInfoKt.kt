/*
 * Converts tags between the model types and the generated MomarsLocal builder messages, in both
 * directions.
 */
package com.elvaren.momarsd.clientlike.model

import com.elvaren.momarsd.momars_local_message.MomarsLocal

fun MomarsLocal.LpcConvTagInfo.toConversationTagInfo(): ConversationTagInfo {
    return ConversationTagInfo(
        TagInfo(tagId, tagName),
        isTop
    )
}

fun ConversationTagInfo.toLpcConvTagInfo(): MomarsLocal.LpcConvTagInfo {
    return MomarsLocal.LpcConvTagInfo.newBuilder().apply {
        tagId = tagInfo.tagId
        // Generated builder setters reject null, so the name is copied only when present and is
        // otherwise left at the builder's default.
        tagInfo.tagName?.let {
            tagName = it
        }
        // Qualified because inside apply the plain this is the builder. A null boolean is written
        // as false.
        isTop = this@toLpcConvTagInfo.boolean ?: false
    }.build()
}

fun TagInfo.toLpcTag(): MomarsLocal.LpcTag {
    return MomarsLocal.LpcTag.newBuilder().apply {
        tagId = this@toLpcTag.tagId
        this@toLpcTag.tagName?.let {
            tagName = it
        }
    }.build()
}

fun MomarsLocal.LpcTag.toTagInfo(): TagInfo {
    return TagInfo(
        tagId = tagId,
        tagName = tagName
    )
}
