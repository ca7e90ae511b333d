package com.ralvifen.local.unity.dialog.event

/**
 * Written from its callers (EventDetailDialog, EventEditActionSetFragment, EventEditBean): an event's action setting,
 * the bean's integer "action_type". 0 means unset (EventDetailDialog.openActionRules); the values are inferred,
 * numbered from 1 as EventStatus is.
 */
enum class ActionType(val value: Int) {
    FREE_MOVEMENT(1), SAME_ACTION(2), LIMITED_ACTIONS(3)
}
