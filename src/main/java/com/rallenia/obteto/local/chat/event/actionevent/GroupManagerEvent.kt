package com.rallenia.obteto.local.chat.event.actionevent

/**
 * Posted on the EventBus when a group's settings or members change; type names the change.
 */
class GroupManagerEvent(val type: String) {
    /** The change types GroupDetailActivity names; the other screens pass the same strings. */
    companion object {
        const val GROUP_MANAGER_EVENT_TYPE_CLEAN_HISTORY = "group_manager_event_type_clean_history"
        const val GROUP_MANAGER_EVENT_TYPE_UPDATE_NAME = "group_manager_event_type_update_name"
        const val GROUP_MANAGER_EVENT_TYPE_DISTURB = "group_manager_event_type_disturb"
        const val GROUP_MANAGER_EVENT_TYPE_ONLY_OWNER_INVITE_MEMBER = "group_manager_event_type_only_owner_invite_member"
        const val GROUP_MANAGER_EVENT_TYPE_DISBAND_GROUP = "group_manager_event_type_disband_group"
        const val GROUP_MANAGER_EVENT_TYPE_EXIT_GROUP = "group_manager_event_type_exit_group"
    }
}
