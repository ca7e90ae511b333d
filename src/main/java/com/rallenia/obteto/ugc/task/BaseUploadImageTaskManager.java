/*
 * Singleton that builds a UploadUgcImageTask from an UploadConfig, attaches the caller's callback,
 * starts the task and returns it.
 */
package com.rallenia.obteto.ugc.task;

import com.rallenia.obteto.ugc.bean.UploadConfig;

import java.util.LinkedList;
import java.util.List;

public class BaseUploadImageTaskManager {
    public static final BaseUploadImageTaskManager INSTANCE = new BaseUploadImageTaskManager();
    public final List tasks = new LinkedList();

    public static BaseUploadImageTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback is added before start(), so it receives every event from onStart onward without
     * a replay.
     */
    public synchronized UploadUgcImageTask uploadUgcImage(final UploadConfig uploadConfig, AbsTask.Callback callback) {
        UploadUgcImageTask task;
        task = new UploadUgcImageTask(uploadConfig);
        task.addCallback(callback);
        task.start();
        return task;
    }
}
