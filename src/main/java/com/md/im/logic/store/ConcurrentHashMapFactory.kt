/*
 * Supplies a new, empty ConcurrentHashMap each time it is invoked as a function.
 */
package com.md.im.logic.store

import java.util.concurrent.ConcurrentHashMap

internal object ConcurrentHashMapFactory : () -> ConcurrentHashMap<Any, Any> {
    override fun invoke(): ConcurrentHashMap<Any, Any> = ConcurrentHashMap<Any, Any>()
}
