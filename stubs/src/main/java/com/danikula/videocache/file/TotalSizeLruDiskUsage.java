// Stands in for AndroidVideoCache's TotalSizeLruDiskUsage (not served): marks a file as used and deletes the
// least recently used files of its folder until the folder fits the limit.
package com.danikula.videocache.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TotalSizeLruDiskUsage implements DiskUsage {
    private final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void touch(File file) {
        if (!file.exists()) return;
        file.setLastModified(System.currentTimeMillis());
        File dir = file.getParentFile();
        File[] listed = dir == null ? null : dir.listFiles();
        if (listed == null) return;
        List<File> files = new ArrayList<>(Arrays.asList(listed));
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            if (total <= maxSize) break;
            long len = f.length();
            if (f.delete()) total -= len;
        }
    }
}
