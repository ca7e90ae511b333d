/*
 * Holds a group's id, name, optional avatar color and avatar list, and a mutable group type.
 */
package com.ralvifen.local.model

import com.google.errorprone.annotations.Keep

@Keep
class AssociationActivityGroupEvent(
    val groupId: String,
    val groupName: String,
    val avatarColor: String?,
    val groupAvatar: List<String>?,
    var groupType: String?
)
