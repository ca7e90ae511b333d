/*
 * Carries one group member change: target id, change type and the message.
 */
package com.rallenia.obteto.common

import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.GroupMemChangeType

class GroupMemberChangeEvent(
    val targerId: String,
    val type: GroupMemChangeType,
    val message: Message
)
