package com.ralvifen.framework.mobile.logservice.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs log upload requests off the caller's thread, one at a time, so uploads stay in order.
 */
public class HttpTaskManager {

  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

  public static void execute(Runnable task) {
    EXECUTOR.execute(task);
  }
}
