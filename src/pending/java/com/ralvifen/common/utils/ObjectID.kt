/*
 * Hands out increasing Int ids from a shared atomic counter; the first id after start or reset is
 * 2.
 */
package com.ralvifen.common.utils

import java.util.concurrent.atomic.AtomicInteger

object ObjectID {
    const val START_VALUE = 1
    const val INVALID_VALUE = Int.MIN_VALUE
    @JvmField
    val id = AtomicInteger(1)
    @Synchronized
    fun getId(): Int  = id.incrementAndGet()
    @Synchronized
    fun reset() = id.set(1)
}
