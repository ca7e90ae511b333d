// Stand-in for libpag's org.libpag.PAGFile (libpag is not served): a loaded animation file; no frames are decoded.
package org.libpag;

import java.io.File;

public class PAGFile extends PAGComposition {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** The file at the path, or null when there is none (as libpag answers for an unreadable file). */
    public static PAGFile Load(String path) {
        if (path == null || path.isEmpty() || !new File(path).isFile()) return null;
        return new PAGFile(path);
    }

    public String path() {
        return path;
    }
}
