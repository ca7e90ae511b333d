/*
 * Base class for observable, chainable tasks. Each task moves from idle to processing and then to
 * successful or failed. start() calls notifyStart, then notifyProcess, then the subclass's
 * onStart, which must end by calling notifySucceed or notifyFail. On success, the result becomes
 * the next task's parameter and that task is started on the same thread. Callbacks are kept per
 * tag, and a callback added late is replayed the current state so it catches up.
 */
package com.rallenia.obteto.ugc.task;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Task 的封装.<br/>
 *
 * 通过 {@link #addCallback(Callback)} 方法实现对任务进程的跟踪回调，<br/>
 * 通过 {@link #setNextTask} 方法实现任务的链式结构。
 */
public abstract class AbsTask<P, R> {

    /**
     * Passed as max with every progress callback; setProgress does not clamp values to it.
     */
    public static final int MAX_PROGRESS = 100;

    /**
     * 空闲
     */
    private static final int STATE_IDLE = 0;
    /**
     * 进行中
     */
    private static final int STATE_PROCESSING = 1;
    /**
     * 成功
     */
    private static final int STATE_SUCCESSFUL = 2;
    /**
     * 失败
     */
    private static final int STATE_FAILED = 3;

    /**
     * Keyed by Callback.tag(), so a second callback with an existing tag is ignored. The
     * concurrent map lets the notify loops iterate while other threads add or remove callbacks,
     * without ConcurrentModificationException.
     */
    private final ConcurrentHashMap<String, Callback> mCallbacks = new ConcurrentHashMap<>();
    /**
     * The fields are volatile so that writes from worker threads are visible to readers;
     * check-then-act sequences such as start() are still not atomic.
     */
    private volatile int mState = STATE_IDLE;
    private volatile int mProgress;
    /**
     * Filled by the previous task's notifySucceed with that task's result just before this task
     * starts.
     */
    private volatile P mParameter;
    private volatile R mResult;
    private volatile Exception mException;
    /**
     * Typed AbsTask<R, ?> so that this task's result type matches the next task's parameter type.
     */
    private volatile AbsTask<R, ?> mNextTask;
    private volatile String name;
    /**
     * Consulted only in notifyFail, and only when handleException returns false.
     */
    private volatile ExceptionHandler mExceptionHandler;

    public AbsTask() {

    }

    public AbsTask(String name) {
        this.name = name;
    }

    /**
     * Builds a chain head whose successor is given at construction time.
     */
    public AbsTask(AbsTask<R, ?> mNextTask) {
        this.mNextTask = mNextTask;
    }

    /**
     * A new callback is replayed the current state: processing gives onProcess plus
     * onProgressChange with the current progress, successful gives onSucceed, failed gives onFail,
     * and idle gives nothing.
     */
    public void addCallback(Callback callback) {
        if (callback == null) {
            return;
        }

        // putIfAbsent returns the existing entry when the tag is taken, and then the new callback
        // is neither stored nor replayed.
        final Callback old = mCallbacks.putIfAbsent(callback.tag(), callback);

        if (old == null) {
            switch (mState) {
                case STATE_IDLE:
                    break;
                case STATE_PROCESSING:
                    // 立马提供任务进程的回调
                    callback.onProcess(this);
                    callback.onProgressChange(this, mProgress, MAX_PROGRESS);
                    break;
                case STATE_SUCCESSFUL:
                    // 立马提供任务成功的回调
                    callback.onSucceed(this);
                    break;
                case STATE_FAILED:
                    // 立马提供任务失败的回调
                    callback.onFail(this);
                    break;
                default:
                    break;
            }
        }
    }

    public Exception getException() {
        return mException;
    }

    /**
     * Walks mNextTask recursively; for a chain A→B→C it returns C, and for a single task it
     * returns the task itself.
     */
    public AbsTask<?, ?> getLastTask() {
        if (mNextTask != null) {
            return mNextTask.getLastTask();
        }
        return this;
    }

    public String getName() {
        return name;
    }

    public AbsTask<R, ?> getNextTask() {
        return mNextTask;
    }

    public P getParameter() {
        return mParameter;
    }

    public int getProgress() {
        return mProgress;
    }

    public R getResult() {
        return mResult;
    }

    /**
     * Callbacks hear onGiveUp before the subclass hook runs. The state is left unchanged.
     */
    public void giveUp() {
        notifyGiveUp();
        onGiveUp();
    }

    /**
     * Hook: returning true keeps the ExceptionHandler from running, but the task still becomes
     * failed and onFail still fires.
     */
    public boolean handleException(Exception e) {
        return false;
    }

    public boolean isFailed() {
        return mState == STATE_FAILED;
    }

    public boolean isIdle() {
        return mState == STATE_IDLE;
    }

    public boolean isProcessing() {
        return mState == STATE_PROCESSING;
    }

    public boolean isSuccessful() {
        return mState == STATE_SUCCESSFUL;
    }

    /**
     * Hook for retry(): true makes even a successful task run again.
     */
    public boolean needRetry() {
        return false;
    }

    /**
     * The exception is stored and the state set before the callbacks run, so they see isFailed()
     * true and getException() filled. The exception may be null, as ConcurrentTask passes.
     */
    public void notifyFail(Exception exception) {
        mException = exception;
        final boolean handled = handleException(exception);

        if (!handled && mExceptionHandler != null) {
            mExceptionHandler.handle(exception);
        }

        setState(STATE_FAILED);

        for (Callback callback : mCallbacks.values()) {
            callback.onFail(this);
        }
    }

    public void notifyGiveUp() {
        for (Callback callback : mCallbacks.values()) {
            callback.onGiveUp(this);
        }
    }

    public void notifyProcess() {
        // The state is set before the callbacks so they observe isProcessing().
        setState(STATE_PROCESSING);

        for (Callback callback : mCallbacks.values()) {
            callback.onProcess(this);
        }
    }

    public void notifyRetry() {
        for (Callback callback : mCallbacks.values()) {
            callback.onRetry(this);
        }
    }

    public void notifyStart() {
        for (Callback callback : mCallbacks.values()) {
            callback.onStart(this);
        }
    }

    /**
     * Order matters: the next task gets its parameter first, then this task is marked successful
     * and callbacks fire, and only then does the next task start, so observers see this success
     * before the successor's events.
     */
    public void notifySucceed() {
        if (mNextTask != null) {
            mNextTask.mParameter = mResult;
        }

        setState(STATE_SUCCESSFUL);

        for (Callback callback : mCallbacks.values()) {
            callback.onSucceed(this);
        }

        if (mNextTask != null) {
            mNextTask.start();
        }
    }

    public abstract void onStart();

    /**
     * By default a retry simply runs onStart again.
     */
    public void onRetry() {
        onStart();
    }

    public void onGiveUp() {

    }

    public void removeCallback(String tag) {
        mCallbacks.remove(tag);
    }

    /**
     * Progress 0 is pushed down the whole chain, firing onProgressChange at each task.
     */
    public void resetProgress() {
        setProgress(0);
        if (mNextTask != null) {
            mNextTask.resetProgress();
        }
    }

    /**
     * A task that is not successful, or whose needRetry() is true, runs again. A successful one
     * reports 100 and passes the retry to its successor, so a chain resumes at its first
     * unfinished task. Example: A succeeded, B failed; A.retry() sets A to 100, then B.retry()
     * reruns B.
     */
    public void retry() {
        // Ignored while running, so there is no second concurrent run.
        if (mState == STATE_PROCESSING) {
            return;
        }
        final boolean rt = needRetry();
        if (rt || mState != STATE_SUCCESSFUL) {
            notifyRetry();
            setProgress(0);
            notifyProcess();
            onRetry();
        } else {
            setProgress(100);
            if (mNextTask != null) {
                mNextTask.retry();
            }
        }
    }

    public void setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.mExceptionHandler = exceptionHandler;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextTask(AbsTask<R, ?> nextTask) {
        mNextTask = nextTask;
    }

    public void setParameter(P parameter) {
        this.mParameter = parameter;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        for (Callback callback : mCallbacks.values()) {
            callback.onProgressChange(this, mProgress, MAX_PROGRESS);
        }
    }

    public void setResult(R result) {
        this.mResult = result;
    }

    /**
     * Public, and sends no callbacks; only the notify methods tell observers.
     */
    public void setState(int state) {
        mState = state;
    }

    /**
     * Only the processing state blocks a start, so a finished or failed task can start again; the
     * result and progress are not reset here.
     */
    public void start() {
        if (mState == STATE_PROCESSING) {
            return;
        }
        notifyStart();
        notifyProcess();
        onStart();
    }

    /**
     * Default task tag, used by toString. Callbacks are keyed by their own tag, not by this one.
     */
    public String tag() {
        return "default";
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Task name is ");
        builder.append(tag());
        builder.append(". Current state is ");

        switch (mState) {
            case STATE_IDLE:
                builder.append("idling");
                break;
            case STATE_PROCESSING:
                builder.append("processing");
                break;
            case STATE_SUCCESSFUL:
                builder.append("successful");
                break;
            case STATE_FAILED:
                builder.append("failed");
                break;
            default:
                break;
        }
        builder.append('.');

        if (mState == STATE_PROCESSING) {
            builder.append(" Current progress is ");
            builder.append(mProgress);
            builder.append('.');
        } else if (mState == STATE_FAILED) {
            builder.append(" Failed reason is ");
            if (mException != null) {
                builder.append(mException.getMessage());
                builder.append('.');
            } else {
                builder.append("unknown.");
            }
        }
        return builder.toString();
    }

    /**
     * Relative share used by ConcurrentTask when it combines subtask progress.
     */
    public int weight() {
        return 1;
    }

    public interface TagListener {

        /**
         * Key under which a callback is stored; equal tags displace nothing and are dropped.
         */
        String tag();
    }

    public interface Callback extends TagListener {

        void onFail(AbsTask<?, ?> task);

        void onGiveUp(AbsTask<?, ?> task);

        void onProcess(AbsTask<?, ?> task);

        void onProgressChange(AbsTask<?, ?> task, int progress, int max);

        void onRetry(AbsTask<?, ?> task);

        void onStart(AbsTask<?, ?> task);

        void onSucceed(AbsTask<?, ?> task);
    }

    /**
     * No-op Callback for overriding single events. Its tag is the instance's hashCode, so separate
     * instances usually get separate keys.
     */
    public static class CallbackAdapter implements Callback {

        @Override
        public void onFail(AbsTask<?, ?> task) {

        }

        @Override
        public void onGiveUp(AbsTask<?, ?> task) {

        }

        @Override
        public void onProcess(AbsTask<?, ?> task) {

        }

        @Override
        public void onProgressChange(AbsTask<?, ?> task, int progress, int max) {

        }

        @Override
        public void onRetry(AbsTask<?, ?> task) {

        }

        @Override
        public void onStart(AbsTask<?, ?> task) {

        }

        @Override
        public void onSucceed(AbsTask task) {

        }

        @Override
        public String tag() {
            return String.valueOf(hashCode());
        }
    }

    /**
     * Receives exceptions the task did not handle itself; the default does nothing.
     */
    public static class ExceptionHandler {

        public void handle(Exception e) {

        }
    }
}
