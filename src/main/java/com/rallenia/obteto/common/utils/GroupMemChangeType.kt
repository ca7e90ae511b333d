package com.rallenia.obteto.common.utils

/**
 * What changed in a group chat's membership or state; carried by GroupMemberChangeEvent.
 */
enum class GroupMemChangeType {
    CREATGROUP,
    ADDGROUP,
    EXITGROUP,
    DISSOLVEGROUP,
    MODIFYNAMEGROUP,
    TRANSFERGROUPNAME,
    GROUPSTATUECHANGE
}
