/*
 * Serializes a SafeHelpMessage, including its link list, to JSON through JsonUtils.
 */
@file:JvmName("SafeHelpMessageKt")

package com.elvaren.improxy.compat.imlib.rongmessage

import com.elvaren.improxy.compat.imlib.common.JsonUtils

fun SafeHelpMessage.toJson(): String {
    return JsonUtils.toJson(this)
}
