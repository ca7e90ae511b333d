/*
 * Binds each layer kind to a cache slot and the class built for it.
 */
package com.rallenia.obteto.local.googleMap.map

enum class ModelMapType(val index: Int, val clazz: Class<out AModelMap<*>>) {
    EXPLORE(1, ExploreModelMap::class.java),
    B_ZONE(2, BZoneModelMap::class.java),
    /**
     * Shares slot 2 with B_ZONE, so both use one instance.
     */
    B_ZONE_BON(2, BZoneModelMap::class.java),
    BUZZ(3, BuzzModelMap::class.java)
}
