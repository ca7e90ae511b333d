// Stands in for AndroidVideoCache's DiskUsage (not served).
package com.danikula.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {
    void touch(File file) throws IOException;
}
