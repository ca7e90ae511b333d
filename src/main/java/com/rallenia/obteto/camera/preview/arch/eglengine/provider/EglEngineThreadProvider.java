package com.rallenia.obteto.camera.preview.arch.eglengine.provider;

import android.os.Handler;

public interface EglEngineThreadProvider {

    /**
     * @return engine's handler
     */
    Handler getHandler();

    /**
     * Whether the current thread is the engine's thread.
     */
    boolean isCurrentThread();

    /**
     * Runs the task on the engine thread, directly when already on it.
     */
    void runOnThread(Runnable runnable);

    void postOnThread(Runnable runnable);
}
