/*
 * Runs a dispatch loop that moves tasks from the shared AnsLogTaskManager queue onto a
 * single-thread executor, so queued tasks run one at a time in queue order. While stopRequested is
 * false it blocks in take. Once the flag is set, the loop below empties the queue with
 * non-blocking polls.
 */
package com.ralvifen.framework.mobile.logservice.dispose;

import com.ralvifen.framework.mobile.logservice.utils.YdLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnsThreadManager implements Runnable {
  public AnsLogTaskManager taskManager;
  public ExecutorService executor;
  public boolean stopRequested = false;

  public AnsThreadManager() {
    try {
      this.taskManager = AnsLogTaskManager.getInstance();
      this.executor = Executors.newFixedThreadPool(1);
    } catch (Exception e) {
      YdLog.logException(e);
    }
  }

  public void run() {
    try {
      while (!stopRequested) {
        Runnable command = this.taskManager.take();
        // After an interrupt, take returns null, and execute rejects null with a
        // NullPointerException, which ends the loop through the catch below.
        this.executor.execute(command);
      }
      // After a stop request, drain what is left in the queue and shut down
      while (true) {
        Runnable runnable = this.taskManager.poll();
        if (runnable == null) {
          this.executor.shutdown();
          return;
        }
        this.executor.execute(runnable);
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

}
