/*
 * Calls the task listener's onCancel; the task and its listener must both be non-null.
 */
package com.rallenia.obteto.ugc.upload.tasks;

class BaseTaskCancelRunnable implements Runnable {
    public BaseTask task;

    @Override
    public void run() {
        BaseTask.setFinishFlagOf(this.task, true);
        this.task.getListener().onCancel();
    }
}
