/*
 * Bundles a target id, a member-change type and the related message.
 */
package com.ralvifen.common

import com.ralvifen.common.utils.GroupMemChangeType
import io.rong.imlib.model.Message

class GroupMemberChangeEvent(val targerId: String, val type: GroupMemChangeType, val message: Message)
