/*
 * Base unit of work run by TaskDispatcher: a subclass overrides doWork, and runTask drives it
 * through the States lifecycle, records a BaseTaskResult and posts onAllFinish to a Handler. State
 * moves from INIT to HAS_DISPATCH when collectRunnable wraps the task in a BaseRunnable, to
 * IS_RUNNING inside runTask, and to HAS_FINISHED through one of the finish methods. cancel,
 * bindThread and clearThread share the task's lock, so a cancel either stops the task before it
 * starts or interrupts the thread running it.
 */
package com.rallenia.obteto.ugc.upload.tasks;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.rallenia.obteto.common.utils.LogUtils;

import java.util.List;

/**
 * 一个任务，负载一件简单的事情
 * 同一个任务类可产生多个任务实例
 */
public class BaseTask {
    public static final String TAG = "BaseTask";

    public static boolean debug = false;
    public States state;
    public Context context;
    public Handler handler;
    public volatile BaseTaskResult result;
    public boolean cancelled;
    public volatile boolean finishPending;
    public volatile BaseTaskListener listener;
    public Thread thread;

    /**
     * Exceptions from interrupt are ignored; a doWork that is already running stops early only if
     * it reacts to the interrupt or to cancelled.
     */
    public synchronized void cancel() {
        LogUtils.d(TAG, "flagCancel  " + this);
        this.cancelled = true;

        if (this.thread != null) {
            try {
                this.thread.interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true when the task was cancelled before starting; otherwise records the current
     * thread so cancel can interrupt it.
     */
    public final synchronized boolean bindThread() {
        if (this.cancelled) {
            return true;
        } else {
            this.thread = Thread.currentThread();
            return false;
        }
    }

    // 子类需重写此方法
    public void doWork() throws TaskDispatchException, TaskExecuteException, TaskCancelException {
        // The base version throws NullPointerException, which runTask records as a failure.
        throw null;
    }

    public void finishByCancel() {
        LogUtils.d(TAG, "finishByCancel  " + this);
        this.result = new BaseTaskResult(1);
        this.state = States.HAS_FINISHED;
    }

    public void finishByError(TaskException exception) {
        LogUtils.d(TAG, "finishByError  " + this + " error:" + exception.getMessage());
        this.result = new BaseTaskResult(exception);
        this.state = States.HAS_FINISHED;
    }

    public void finishSuccess() {
        state = States.HAS_FINISHED;
        result = new BaseTaskResult(0);
    }

    public Handler getHandler() {
        return this.handler == null ? TaskDispatcher.getInstance(this.context).getHandler() : this.handler;
    }

    public BaseTaskListener getListener() {
        return this.listener;
    }

    /**
     * Only an INIT task is added, so a task is wrapped and dispatched at most once.
     */
    public synchronized void collectRunnable(List runnables, int index) {
        if (this.state == States.INIT) {
            runnables.add(new BaseRunnable(TaskDispatcher.getInstance(this.context), this));
            this.state = States.HAS_DISPATCH;
        }

    }

    public final void setFinishFlag(boolean finished) {
        if (!finished) {
            this.finishPending = true;
        }

    }

    /**
     * The listener callback runs on the handler's thread; the listener is read again there because
     * it may have been cleared after posting.
     */
    public void notifyAllFinish() {
        if (this.listener != null) {
            this.setFinishFlag(false);
            this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    BaseTask.setFinishFlagOf(BaseTask.this, true);
                    if (BaseTask.this.getListener() != null) {
                        BaseTask.this.getListener().onAllFinish(BaseTask.this);
                    }

                }
            });
        }

    }

    public void onPostRun() {
    }

    public final synchronized void clearThread() {
        this.thread = null;
    }

    public void runTask() {
        LogUtils.v(TAG, "run  " + this);
        if (this.bindThread()) {
            this.finishByCancel();
            this.notifyAllFinish();
        } else {
            this.state = States.IS_RUNNING;

            try {
                this.doWork();
                this.finishSuccess();
            } catch (Throwable e) {
                // In debug mode the error is rethrown wrapped, which skips finishByError,
                // onPostRun and notifyAllFinish; clearThread still runs.
                if (debug) {
                    throw new IllegalArgumentException(e);
                }

                String message = e.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    LogUtils.e(TAG, message);
                }

                for (StackTraceElement element : e.getStackTrace()) {
                    if (element != null) {
                        LogUtils.e(TAG, element.getFileName() + element.getMethodName() + element.getLineNumber());
                    }
                }
                LogUtils.printStackTrace(e);
                // Every throwable ends here as a TaskExecuteException built with code 2, so even a
                // TaskCancelException from doWork is recorded as a failure rather than through
                // finishByCancel.
                this.finishByError(new TaskExecuteException(2));

            } finally {
                // Runs before onPostRun, so a later cancel no longer interrupts this thread.
                this.clearThread();
            }

            this.onPostRun();
            this.notifyAllFinish();
        }

    }

    public static void setFinishFlagOf(BaseTask task, boolean finished) {
        task.setFinishFlag(finished);
    }

    @Override
    public String toString() {
        Thread current = Thread.currentThread();
        return this.getClass().getCanonicalName() + this.hashCode() + " threadID:" + current.getId() + " id: ";
    }

    public enum States {
        INIT,
        HAS_DISPATCH,
        IS_RUNNING,
        HAS_FINISHED
    }
}
