/*
 * Constants for the IM compatibility layer: a message-mapping key and a log tag.
 */
package com.elvaren.improxy.compat.imlib

const val MESSAGE_MAPPING_KEY = "moLocalMessageId"

const val TAG = "RongIMClient"
