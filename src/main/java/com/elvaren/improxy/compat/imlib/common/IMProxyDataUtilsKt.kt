/*
 * Holds the stored mapping's key and a millisecond re-query interval.
 */
package com.elvaren.improxy.compat.imlib.common

/**
 * 关系Map的key
 */
const val KEY_GROUP_ID_CONVERSATION_ID_MAP = "groupIdConversationIDMap"

const val MIN_QUERY_INTERVAL = 2000L
