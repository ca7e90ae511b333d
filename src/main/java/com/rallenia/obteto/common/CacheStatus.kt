package com.rallenia.obteto.common

//缓存状态枚举：
enum class CacheStatus {
    /**
     * 没有缓存数据
     */
    STATUS_NO_CACHES,

    /**
     * 缓存数据有效
     */
    STATUS_CACHE_VALID,

    /**
     * 数据已超时
     */
    STATUS_CACHE_TIMEOUT
}
