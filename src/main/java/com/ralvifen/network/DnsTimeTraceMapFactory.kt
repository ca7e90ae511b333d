/*
 * Singleton supplier function; every call hands back a fresh, empty thread-safe String-to-Long
 * concurrent map.
 */
package com.ralvifen.network

import java.util.concurrent.ConcurrentHashMap

internal object DnsTimeTraceMapFactory : () -> ConcurrentHashMap<String, Long> {

    override fun invoke(): ConcurrentHashMap<String, Long> {
        return ConcurrentHashMap()
    }
}
