/*
 * Gives each layer kind a cache index and a class; B_ZONE and B_ZONE_BON share both.
 */
package com.ralvifen.local.googleMap.map

enum class ModelMapType(val index: Int, val clazz: Class<out AModelMap<*>>) {
    COMMON(0, CommonModelMap::class.java),
    EXPLORE(1, ExploreModelMap::class.java),
    B_ZONE(2, BZoneModelMap::class.java),
    B_ZONE_BON(2, BZoneModelMap::class.java),
    BUZZ(3, BuzzModelMap::class.java)
}
