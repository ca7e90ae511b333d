/*
 * Singleton supplier function: each invoke returns a new, empty concurrent map from String keys to
 * Long values.
 */
package com.ralvifen.network

import java.util.concurrent.ConcurrentHashMap

internal object CallTimeTraceMapFactory : () -> ConcurrentHashMap<String, Long> {

    override fun invoke(): ConcurrentHashMap<String, Long> {
        return ConcurrentHashMap()
    }
}
