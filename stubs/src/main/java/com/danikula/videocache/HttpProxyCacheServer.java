// Stands in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served). No local proxy
// runs here: a url whose file is in the cache folder is played from that file, any other url as it is.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.headers.HeaderInjector;

import java.io.File;
import java.io.IOException;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;
    private final HeaderInjector headerInjector;

    private HttpProxyCacheServer(Builder b) {
        cacheRoot = b.cacheRoot;
        fileNameGenerator = b.fileNameGenerator;
        diskUsage = b.diskUsage;
        headerInjector = b.headerInjector;
    }

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (file.exists()) {
            try {
                diskUsage.touch(file);
            } catch (IOException ignored) {
            }
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public void shutdown() {
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private DiskUsage diskUsage = new TotalSizeLruDiskUsage(512 * 1024 * 1024);
        private HeaderInjector headerInjector = new EmptyHeadersInjector();

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) { cacheRoot = file; return this; }

        public Builder fileNameGenerator(FileNameGenerator generator) { fileNameGenerator = generator; return this; }

        public Builder diskUsage(DiskUsage usage) { diskUsage = usage; return this; }

        public Builder maxCacheSize(long bytes) { diskUsage = new TotalSizeLruDiskUsage(bytes); return this; }

        public Builder headerInjector(HeaderInjector injector) { headerInjector = injector; return this; }

        public HttpProxyCacheServer build() { return new HttpProxyCacheServer(this); }
    }
}
