// Stands in for AndroidVideoCache's SourceInfoStorageFactory (not served): an in-memory storage instead of SQLite.
package com.danikula.videocache.sourcestorage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SourceInfoStorageFactory {
    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return new SourceInfoStorage() {
            private final Map<String, SourceInfo> map = new HashMap<>();

            @Override
            public synchronized SourceInfo get(String url) { return map.get(url); }

            @Override
            public synchronized void put(String url, SourceInfo sourceInfo) { map.put(url, sourceInfo); }

            @Override
            public synchronized void release() { map.clear(); }
        };
    }

    public static SourceInfoStorage newEmptySourceInfoStorage() {
        return newSourceInfoStorage(null);
    }
}
