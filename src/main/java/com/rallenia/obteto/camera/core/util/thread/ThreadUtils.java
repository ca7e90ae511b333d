/*
 * Lazily creates one shared pool and submits NamedRunnable tasks to it. With no core threads, no
 * practical thread limit and a SynchronousQueue that holds nothing, each task runs on an idle
 * pooled thread or on a newly started one.
 */
package com.rallenia.obteto.camera.core.util.thread;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static volatile ThreadPoolExecutor executor;

    public static ThreadPoolExecutor getExecutor() {
        // Double-checked locking; the volatile field makes a pool built inside the lock visible to
        // threads that skip the lock.
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                            60L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            return new Thread(runnable, "Thread-CameraSDK");
                        }
                    });
                }
            }
        }
        return executor;
    }
    
    public static void execute2(NamedRunnable runnable) {
        if (runnable == null) {
            return;
        }
        getExecutor().execute(runnable);
    }

}
