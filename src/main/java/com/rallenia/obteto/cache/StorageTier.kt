/*
 * Device storage size bands, ordered from smallest to largest capacity.
 */
package com.rallenia.obteto.cache

enum class StorageTier {
    TIER_64_MINUS,
    TIER_128,
    TIER_256,
    TIER_512_PLUS
}
