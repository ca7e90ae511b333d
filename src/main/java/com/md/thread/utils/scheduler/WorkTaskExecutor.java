package com.md.thread.utils.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Named work pools (see ThreadCommonConstant): the same name always gives the same single-threaded
 * pool, so tasks handed to one pool run in the order they were given.
 */
public class WorkTaskExecutor {
    private static final Map<String, WorkTaskExecutor> executors = new ConcurrentHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ExecutorService service;

    private WorkTaskExecutor(String name) {
        service = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    public static WorkTaskExecutor get(String name) {
        return executors.computeIfAbsent(name, WorkTaskExecutor::new);
    }

    public void executeOnBackgroundThread(Runnable runnable) {
        service.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
