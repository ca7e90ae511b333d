/*
 * Runs upload tasks on a fixed pool of four threads, while a separate counter limits how many task
 * runnables are out at once. addTask hands a BaseTask to a pool thread, which appends it to the
 * shared TaskQueue and calls dispatchTask. dispatchTask asks the queue for as many runnables as
 * there are free slots, submits them, and counts each one with consumeThread. Empty runnables from
 * addEmptyTask call dispatchTask(true), which first frees one slot and then refills the pool. A
 * count error or pool rejection during dispatch, or a failed removal in finishOneTask, makes reset
 * stop the pool and install a new singleton.
 */
package com.rallenia.obteto.ugc.upload.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.rallenia.obteto.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatcher {

    private static final String TAG = TaskDispatcher.class.getSimpleName();

    /**
     * Serves as the pool's core size, its maximum size and the cap on mRunningThreadNum, so the
     * number of counted slots matches the number of worker threads.
     */
    private static final int THREAD_POOL_SIZE = 4;
    private static final int BLOCKINGQUEUE_NUM = 20;

    private static volatile TaskDispatcher sInstance;

    private final Context mContext;
    private final Handler mHandler;
    private final ThreadPoolExecutor mExecutor;
    private final TaskQueue mTaskQueue;

    /**
     * Slots handed out. consumeThread and relieveThread keep it between 0 and THREAD_POOL_SIZE by
     * throwing instead of crossing either bound.
     */
    private int mRunningThreadNum;

    private HandlerThread mWorkThread;
    private Handler mWorkHandler;

    /**
     * Reused by dispatchTask and cleared before each collection, because collectRunnables works
     * out how many more it needs from what the list already holds.
     */
    private final List<BaseRunnable> mTempBaseRunnableList = new ArrayList<>();

    /**
     * Runs a dispatch pass that frees the slot it uses; that slot was counted by consumeThread
     * before it was queued.
     */
    private final Runnable mEmptyRunnableWithoutReleaseThread = new Runnable() {

        @Override
        public void run() {
            //release the slot that was consumed when added to the thread pool
            dispatchTask(true);
        }
    };

    private final Runnable mEmptyRunnableWithReleaseThread = new Runnable() {

        @Override
        public void run() {
            dispatchTask(true);
        }
    };

    private TaskDispatcher(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        mTaskQueue = new TaskQueue();

        // With equal core and maximum sizes, four threads stay alive whatever the keep-alive time.
        // Once 20 runnables are waiting, execute throws RejectedExecutionException.
        mExecutor = new ThreadPoolExecutor(THREAD_POOL_SIZE, THREAD_POOL_SIZE, 1200L,
                TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(BLOCKINGQUEUE_NUM),
                new ThreadFactory() {

                    private final AtomicInteger threadIndex = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable r) {
                        // Threads are named with a running index: ":network-lib TaskDispatcher0",
                        // then 1, and so on.
                        Thread t = new Thread(r, ":network-lib " + TaskDispatcher.class.getSimpleName() + threadIndex.getAndIncrement());
                        return t;
                    }
                });

        mWorkThread = new HandlerThread("TaskDispatcher_worker");
        mWorkThread.start();
        mWorkHandler = new Handler(mWorkThread.getLooper());
    }

    public static TaskQueue getTaskQueue(TaskDispatcher taskDispatcher) {
        return taskDispatcher.mTaskQueue;
    }

    //增加正在运行的线程数
    private synchronized void consumeThread() throws TaskDispatchException {
        if (mRunningThreadNum >= THREAD_POOL_SIZE) {
            throw new TaskDispatchException(TaskConstants.THREAD_POOL_FULL);
        }
        mRunningThreadNum++;
    }

    //获得空闲线程数
    private int getIdleThreadNum() {
        return THREAD_POOL_SIZE - mRunningThreadNum;
    }

    //线程池的核心目标，当线程池中有任务结束时，再次调度任务
    public synchronized void dispatchTask(boolean releaseThread) {
        try {
            if (releaseThread) {
                relieveThread();
            }

            int idleThreadNum = getIdleThreadNum();
            if (idleThreadNum == 0) {
                return;
            }

            // 如果有空闲的线程， 则通过mTaskQueue获取对头，
            mTempBaseRunnableList.clear();
            // Example: with 3 slots counted, a release leaves 2 running, so up to 2 runnables are
            // gathered across tasks in queue order.
            mTaskQueue.collectRunnables(mTempBaseRunnableList, idleThreadNum);

            for (int i = 0; i < mTempBaseRunnableList.size(); i++) {
                BaseRunnable baseRunnable = mTempBaseRunnableList.get(i);

                try {
                    // Each runnable is submitted before its slot is counted. A rejection becomes a
                    // TaskDispatchException so that the shared catch resets the dispatcher.
                    mExecutor.execute(baseRunnable);
                } catch (RejectedExecutionException e) {
                    throw new TaskDispatchException(TaskConstants.EXECUTION_REJECTED);
                }
                consumeThread();
            }
        } catch (TaskDispatchException e) {
            reset();
        }
    }

    private synchronized void relieveThread() throws TaskDispatchException {
        if (mRunningThreadNum <= 0) {
            throw new TaskDispatchException(TaskConstants.NO_RUNNING_THREADS);
        }
        mRunningThreadNum--;
    }

    // 实现初始化 -- 单例
    public static synchronized TaskDispatcher getInstance(@NonNull Context context) {
        if (sInstance == null) {
            // Using the application context keeps the long-lived singleton from holding on to the
            // caller's context.
            context = context.getApplicationContext();
            TaskDispatcher.init(context, new Handler(context.getMainLooper()));
        }
        return sInstance;
    }

    public static synchronized void init(Context context, Handler handler) {
        // Only the first call builds the instance; any context or handler passed in later calls is
        // ignored.
        if (sInstance == null) {
            sInstance = new TaskDispatcher(context, handler);
        }
    }

    private void reset() {
        // shutdownNow interrupts the workers and drops waiting runnables. The new instance starts
        // with an empty TaskQueue, zero counted slots and its own worker thread.
        mExecutor.shutdownNow();
        sInstance = new TaskDispatcher(mContext, mHandler);
    }

    public void addEmptyTask(boolean releaseThread) {
        try {
            // Without a release, the call refuses once 16 runnables are waiting; release calls
            // skip this limit.
            if (mExecutor.getQueue().size() >= BLOCKINGQUEUE_NUM - 4 && !releaseThread) {
                LogUtils.d(TAG, "Add Empty task failed, thread pool blocking list is full.");
                return;
            }

            // Without a release, counts the slot before submitting; if the pool rejects the
            // runnable, the count stays raised.
            if (!releaseThread) {
                consumeThread();
            }
            mExecutor.execute(releaseThread ? mEmptyRunnableWithReleaseThread : mEmptyRunnableWithoutReleaseThread);
        } catch (RejectedExecutionException e) {

        } catch (Exception e) {
        }
    }

    public boolean addTask(final BaseTask task) {
        try {
            // Returns false only when 20 runnables are already waiting.
            if (mExecutor.getQueue().size() >= BLOCKINGQUEUE_NUM) {
                LogUtils.e(TAG, "the thread pool's blocking queue is full now, reject to add new task");
                LogUtils.e(TAG, task.toString());
                return false;
            } else {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        getTaskQueue(TaskDispatcher.this).addTask(task);//添加任务
                        // Passes false because this submission never counted a slot.
                        dispatchTask(false);//调度任务，不释放线程
                    }
                });
            }
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
        // Also reached after a rejection, which is only printed.
        return true;
    }

    public void cancelAllTask() {
        if (mTaskQueue != null) {
            mTaskQueue.cancelAll();
        }
    }

    public synchronized void finishOneTask(BaseTask task) {
        try {
            // A task missing from the queue causes a throw only when 20 or more tasks remain, and
            // the dispatcher then resets.
            mTaskQueue.finishTask(task);
        } catch (TaskFinishException e) {
            reset();
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    public Handler getWorkHandler() {
        if (mWorkHandler == null) {
            mWorkThread = new HandlerThread("TaskDispatcher_worker");
            mWorkThread.start();
            mWorkHandler = new Handler(mWorkThread.getLooper());
        }
        return mWorkHandler;
    }
}
