/*
 * Pairs a hash set of items with a load time, which defaults to construction time in milliseconds.
 */
package com.rallenia.obteto.local.googleMap.bean

class MapDataWrapper<T>(
    var loadTime: Long = System.currentTimeMillis(),
    var dataSet: HashSet<T> = HashSet(),
)
