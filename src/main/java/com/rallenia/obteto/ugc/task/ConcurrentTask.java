/*
 * Runs a set of subtasks in parallel on the disk-IO executor and gives each the same parameter.
 * Each subtask's result goes into an AtomicReferenceArray at the index where that subtask was
 * added. Progress is the weighted average of the subtasks' progress. The composite succeeds when
 * all subtasks succeed and fails once all have settled with at least one failure. Subtasks must be
 * added before start, because the result array is sized then.
 */
package com.rallenia.obteto.ugc.task;

import com.rallenia.obteto.common.ExecutorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class ConcurrentTask<P> extends AbsTask<P, AtomicReferenceArray<Object>> {

    public final List<AbsTask<?, ?>> subTasks = new ArrayList<>();
    public int totalWeight;

    public ConcurrentTask() {
        this(null);
    }

    public ConcurrentTask(AbsTask<AtomicReferenceArray<Object>, ?> nextTask) {
        super(nextTask);
    }

    /**
     * Sums progress × weight / totalWeight. Example: weights 17 and 80 (total 97) at progress 100
     * and 50 give 1700/97 + 4000/97 ≈ 58.76, truncated to 58. With no subtasks the loop does not
     * run and 0 is returned.
     */
    public final synchronized int computeProgress() {
        float p = 0;
        for (int i = 0; i < subTasks.size(); i++) {
            final AbsTask<?, ?> task = subTasks.get(i);
            p += task.getProgress() * (float) task.weight() / weight();
        }
        return (int) p;
    }

    /**
     * Synchronized because subtasks report from their own executor threads. The early return keeps
     * notifySucceed from firing twice.
     */
    public final synchronized void updateState() {
        if (isSuccessful()) {
            return;
        }
        boolean fin = true;
        boolean failed = false;
        for (int i = 0; i < subTasks.size(); i++) {
            final AbsTask<?, ?> task = subTasks.get(i);
            if (!task.isSuccessful()) {
                fin = false;
            }
            // Despite its name, this flag marks that some subtask is still idle or processing,
            // which blocks the failure branch below.
            if (!failed && (task.isIdle() || task.isProcessing())) {
                failed = true;
            }
        }
        // Example: [succeeded, processing] does nothing; [succeeded, succeeded] succeeds;
        // [succeeded, failed] calls notifyFail(null). An empty subtask list counts as all
        // succeeded.
        if (fin) {
            notifySucceed();
        } else if (!failed) {
            notifyFail(null);
        }
    }

    /**
     * The index is captured when the subtask is added, so each result keeps its slot whatever
     * order the subtasks finish in.
     */
    public synchronized void addTask(AbsTask<?, ?> task) {
        subTasks.add(task);
        totalWeight += task.weight();
        final int index = subTasks.size() - 1;
        task.addCallback(new CallbackAdapter() {
            @Override
            public void onFail(AbsTask<?, ?> ignore) {
                updateState();
            }

            @Override
            public void onProcess(AbsTask<?, ?> ignore) {
                updateState();
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> ignore, int ignore2, int ignore3) {
                // Any subtask's progress change recomputes and reports the combined value.
                setProgress(computeProgress());
            }

            @Override
            public void onSucceed(AbsTask task) {
                // The array is the one created in onStart.
                final AtomicReferenceArray<Object> r = getResult();
                r.set(index, task.getResult());
                updateState();
            }
        });
    }

    @Override
    public boolean handleException(Exception e) {
        // 任一子任务处理了自身的异常，即视为整体已处理
        for (int i = 0; i < subTasks.size(); i++) {
            if (subTasks.get(i).handleException(subTasks.get(i).getException())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized int weight() {
        return totalWeight;
    }

    @Override
    public void onGiveUp() {
        for (int i = 0; i < subTasks.size(); i++) {
            subTasks.get(i).giveUp();
        }
    }

    /**
     * retry() has already marked this task processing. Each subtask retries on the executor:
     * successful ones report 100 and keep their results, and the others run again.
     */
    @Override
    public void onRetry() {
        final int l = subTasks.size();
        for (int i = 0; i < l; i++) {
            final AbsTask<?, ?> task = subTasks.get(i);
            ExecutorHelper.getInstance().diskIO().execute(task::retry);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        // 防止重启 Task 的时候覆盖已有的结果
        if (getResult() == null) {
            // Sized to the current subtask count, so subtasks added after the first start have no
            // slot.
            setResult(new AtomicReferenceArray<>(subTasks.size()));
        }
        final int l = subTasks.size();
        for (int i = 0; i < l; i++) {
            final AbsTask<?, ?> task = subTasks.get(i);
            ((AbsTask<P, ?>) task).setParameter(getParameter());
            ExecutorHelper.getInstance().diskIO().execute(() -> {
                task.start();
            });
        }
    }

    @Override
    public void resetProgress() {
        for (int i = 0; i < subTasks.size(); i++) {
            subTasks.get(i).resetProgress();
        }
        super.resetProgress();
    }

    @Override
    public String tag() {
        return "ConcurrentTask";
    }
}
