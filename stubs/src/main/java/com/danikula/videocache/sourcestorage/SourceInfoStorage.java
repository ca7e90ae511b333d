// Stands in for AndroidVideoCache's SourceInfoStorage (not served).
package com.danikula.videocache.sourcestorage;

public interface SourceInfoStorage {
    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
