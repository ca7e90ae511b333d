/*
 * Serializes an ImagePersistedMessage to a JSON string through the shared JsonUtils helper.
 */
@file:JvmName("ImagePersistedMessageKt")

package com.elvaren.improxy.compat.imlib.rongmessage

import com.elvaren.improxy.compat.imlib.common.JsonUtils

fun ImagePersistedMessage.toJson(): String {
    return JsonUtils.toJson(this)
}
