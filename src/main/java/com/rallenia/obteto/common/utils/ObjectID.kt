/*
 * Hands out increasing integer ids shared across the process. The first call returns 2 because
 * incrementing starts from 1, and reset restores that starting point.
 */
package com.rallenia.obteto.common.utils

import java.util.concurrent.atomic.AtomicInteger

object ObjectID {
    private const val START_VALUE = 1
    private val id = AtomicInteger(START_VALUE)
    const val INVALID_VALUE = Integer.MIN_VALUE

    @Synchronized
    fun getId(): Int = id.incrementAndGet()

    @Synchronized
    fun reset() {
        id.set(START_VALUE)
    }
}
