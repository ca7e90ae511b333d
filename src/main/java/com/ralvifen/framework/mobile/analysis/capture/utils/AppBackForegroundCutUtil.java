package com.ralvifen.framework.mobile.analysis.capture.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the analysis SDK when the app goes to the background or comes back, by counting started
 * minus stopped activities; registered once on the Application by AnsImpl.init.
 */
public final class AppBackForegroundCutUtil {

  public static final AppBackForegroundCutUtil INSTANCE = new AppBackForegroundCutUtil();

  public interface AppBackForegroundChangeListener {
    void onBackground();

    /**
     * @param isMain true for the first foreground after registering (the launch), false when
     *     coming back from the background
     */
    void onForegound(boolean isMain);
  }

  private AppBackForegroundChangeListener listener;
  private int startedCount = 0;
  private boolean registered = false;
  private boolean launched = false;

  private AppBackForegroundCutUtil() {
  }

  public void setListener(AppBackForegroundChangeListener listener) {
    this.listener = listener;
  }

  public synchronized void register(Application application) {
    if (registered) {
      return;
    }
    registered = true;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && listener != null) {
          listener.onForegound(!launched);
        }
        launched = true;
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
          startedCount = 0;
          if (listener != null) {
            listener.onBackground();
          }
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }
}
