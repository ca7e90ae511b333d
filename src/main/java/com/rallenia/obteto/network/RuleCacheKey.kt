/*
 * Groups host, region and environment type into one value-equal cache key.
 */
package com.rallenia.obteto.network

data class RuleCacheKey(
    val host:String,
    val region:String,
    val envType: String
)
