/*
 * Orders map entries by their String keys, ignoring values.
 */
package com.rallenia.obteto.local.googleMap.fragment

import kotlin.comparisons.compareValues

class EntryKeyComparator<T> : Comparator<Map.Entry<String, T>> {
    override fun compare(o1: Map.Entry<String, T>, o2: Map.Entry<String, T>): Int {
        // compareValues uses String.compareTo, so the order is case-sensitive.
        return compareValues(o1.key, o2.key)
    }
}
