package com.ralvifen.common

/**
 * Three states: no cache, cache still fresh, cache expired.
 */
enum class CacheStatus {
    STATUS_NO_CACHES,//缓存为空
    STATUS_CACHE_VALID,//缓存没有超时
    STATUS_CACHE_TIMEOUT//缓存超时
}
