package com.rallenia.obteto.local.googleMap.manager

/**
 * A LinkedHashMap in access order that drops its least recently used entry once it holds more than
 * maxSize entries.
 */
class LRULinkedHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(16, 0.75f, true) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        return size > maxSize
    }
}
