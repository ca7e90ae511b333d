/*
 * Runnable the dispatcher executes for one task: it runs the task, reports it finished, then asks
 * the dispatcher to dispatch more tasks.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public class BaseRunnable implements Runnable {

    public final BaseTask task;
    public final TaskDispatcher dispatcher;

    public BaseRunnable(TaskDispatcher dispatcher, BaseTask task) {
        this.task = task;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run(){
        task.runTask();
        dispatcher.finishOneTask(task);
        dispatcher.dispatchTask(true);

    }
}
