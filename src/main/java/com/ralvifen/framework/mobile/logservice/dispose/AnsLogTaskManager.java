/*
 * Keeps one process-wide pair of unbounded task queues and hands Runnables from producers to a
 * consumer. The usePrimaryQueue flag decides which queue enqueue, poll and take use, so both sides
 * must see the same flag value to meet. Exceptions are logged and swallowed instead of being
 * thrown to callers.
 */
package com.ralvifen.framework.mobile.logservice.dispose;

import com.ralvifen.framework.mobile.logservice.utils.YdLog;

import java.util.concurrent.LinkedBlockingQueue;

public class AnsLogTaskManager {
  /**
   * This is read on every call, so changing it sends later enqueues and reads to the other queue,
   * and tasks already in the first queue stay there.
   */
  public boolean usePrimaryQueue = true;
  public final LinkedBlockingQueue primaryQueue = new LinkedBlockingQueue();
  public final LinkedBlockingQueue secondaryQueue = new LinkedBlockingQueue();
  public static AnsLogTaskManager instance;

  public static synchronized AnsLogTaskManager getInstance() {
    try {
      if (instance == null) {
        instance = new AnsLogTaskManager();
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
    return instance;
  }

  public void enqueue(Runnable runnable) {
    try {
      if (usePrimaryQueue) {
        // put on an unbounded LinkedBlockingQueue never waits for space. If the thread is
        // interrupted, the exception is logged and the task is lost.
        primaryQueue.put(runnable);
      } else {
        secondaryQueue.put(runnable);
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
  }

  public Runnable poll() {
    Runnable result;
    try {
      if (usePrimaryQueue) {
        // poll returns null at once when the chosen queue is empty.
        result = (Runnable) primaryQueue.poll();
        return result;
      }
      result = (Runnable) secondaryQueue.poll();
      return result;
    } catch (Exception e) {
      YdLog.logException(e);
    }
    return null;
  }

  public Runnable take() {
    Runnable result = null;
    try {
      if (this.usePrimaryQueue) {
        // take blocks until a task arrives. If the thread is interrupted, the exception is logged
        // and null is returned.
        result = (Runnable) this.primaryQueue.take();
      } else {
        result = (Runnable) this.secondaryQueue.take();
      }
    } catch (Exception e) {
      YdLog.logException(e);
      return result;
    }
    return result;
  }
}
