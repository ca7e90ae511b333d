// Stands in for AndroidVideoCache's SourceInfo (not served).
package com.danikula.videocache.sourcestorage;

public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
