/*
 * Names the group_status values: 0 normal, 1 full and 2 disbanded.
 */
package com.rallenia.obteto.push.outlink.handle

/**
 * 群状态
 */
class GroupState {
    companion object {
        /** 群聊正常 */
        const val NORMAL = 0

        /** 成员满员 */
        const val MEMBER_FULL = 1

        /** 群聊解散 */
        const val GROUP_DISBAND = 2
    }
}
