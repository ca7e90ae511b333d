package com.rallenia.obteto.local.chat.message.cache;

import android.util.LruCache;

/**
 * A memory cache that holds at most maxSize entries and drops the least recently used one first.
 */
public class RongCache<K, V> extends LruCache<K, V> {

    public RongCache(int maxSize) {
        super(maxSize);
    }
}
