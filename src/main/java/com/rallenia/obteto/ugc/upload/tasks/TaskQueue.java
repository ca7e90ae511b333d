/*
 * Keeps the dispatcher's BaseTask objects in arrival order and hands out their runnables. addTask
 * appends a task, first clearing out every task if the list already holds more than 20.
 * collectRunnables walks the tasks from front to back and gathers up to a requested count.
 * finishTask removes a task that is done. Each method also locks the queue itself, on top of the
 * synchronized list.
 */
package com.rallenia.obteto.ugc.upload.tasks;

import com.rallenia.obteto.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** 队列  */
class TaskQueue {

    /** log TAG */
    public static final String TAG = TaskQueue.class.getSimpleName();
    /** 任务列表 */
    public final List tasks = Collections.synchronizedList(new ArrayList());

    /** 构造函数 */
    public TaskQueue() {
    }

    /**
     * 增加任务
     *
     * @param task task
     */
    public synchronized void addTask(BaseTask task) {

        LogUtils.v(TAG, "addTask  " + task + " before size:" + this.tasks.size());

        int activesize = tasks.size();
        //判断容量
        if (activesize > 20) {
            for (int i = 0; i < activesize; i++) {
                try {
                    BaseTask toRemoveTask = (BaseTask) tasks.get(0);
                    tasks.remove(0);//取第一个
                    toRemoveTask.cancel();
                    toRemoveTask.finishByError(new TaskDispatchException(1));
                    toRemoveTask.notifyAllFinish();
                } catch (Exception e) {
                    break;
                }
            }
        }
        int size = tasks.size();

        // The last queued task and the new task are checked for null only when the list is not
        // empty.
        if (size != 0) {
            Objects.requireNonNull((BaseTask) tasks.get(size - 1));
            Objects.requireNonNull(task);
        }
        tasks.add(size, task);
    }

    /**
     * 取消所有任务
     */
    public synchronized void cancelAll() {
        LogUtils.d(TAG,
                "Cancel tasks count:" + tasks.size() + " threadID:" + Thread.currentThread().getId()
        );
        for (Object aTask : tasks) {
            BaseTask task = (BaseTask) aTask;
            task.cancel();
        }
    }

    /**
     * 收集所有的可运行方法
     *
     * @param runnableList runnableList
     * @param wantNum      size
     */
    public synchronized void collectRunnables(List runnableList, int wantNum) {
        int leftWantNum = wantNum;

        for (int i = 0; i < tasks.size(); i++) {
            BaseTask task = (BaseTask) tasks.get(i);
            task.collectRunnable(runnableList, leftWantNum);
            // Recomputed from the list's size, so the list must be empty on entry. Example:
            // wantNum is 3; the first task adds 2, leaving 1; the second adds 1, and the loop
            // stops.
            leftWantNum = wantNum - runnableList.size();
            if (leftWantNum == 0) {
                break;
            }
        }
    }

    /**
     * 完成任务
     *
     * @param task task
     * @throws TaskFinishException Exception
     */
    public synchronized void finishTask(BaseTask task) throws TaskFinishException {
        boolean getRemovedLab = false;
        getRemovedLab = tasks.remove(task);

        int activesize = tasks.size();
        //判断是否超限
        if ((getRemovedLab == false) && (activesize >= 20)) {
            throw new TaskFinishException(TaskConstants.QUEUE_DELETE_FAILED);
        }
    }

}
