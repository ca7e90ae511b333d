// Stand-in for Tencent LiteAV SDK (TXVodPreloadManager), not served on Maven Central:
// reads the first preloadSizeMB of a url on a background thread and reports the result.
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextTaskId = new AtomicInteger(1);

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) instance = new TXVodPreloadManager();
        return instance;
    }

    public int startPreload(final String url, final float preloadSizeMB, final long preferredResolution,
                            final ITXVodPreloadListener listener) {
        final int taskId = nextTaskId.getAndIncrement();
        executor.execute(() -> {
            long limit = (long) (preloadSizeMB * 1024 * 1024);
            try (InputStream in = new URL(url).openStream()) {
                byte[] buf = new byte[8192];
                long read = 0;
                int n;
                while (read < limit && (n = in.read(buf)) > 0) read += n;
                if (listener != null) main.post(() -> listener.onComplete(taskId, url));
            } catch (Exception e) {
                if (listener != null) main.post(() -> listener.onError(taskId, url, -1, String.valueOf(e.getMessage())));
            }
        });
        return taskId;
    }
}
