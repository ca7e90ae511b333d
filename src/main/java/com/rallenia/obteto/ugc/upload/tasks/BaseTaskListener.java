/*
 * Callbacks for a task: onAllFinish after any ending, onCancel on cancellation.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public interface BaseTaskListener<T extends BaseTask> {
    void onAllFinish(T task);
    /**
     * 任务取消时回调
     */
    void onCancel();
}
