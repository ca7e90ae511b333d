/*
 * Calls the given block once, synchronously, within the caller's coroutine.
 */
package com.elvaren.improxy.compat.imlib

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.syncGetIdMappingThird(block: () -> Unit) {
    block()
}
