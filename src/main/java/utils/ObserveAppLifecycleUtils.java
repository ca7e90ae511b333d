/*
 * Tracks whether an activity is in the resumed state, through one shared instance whose fields the
 * lifecycle callbacks update. registerLifecycleCallbacks must be called on the Application first;
 * until then, resumed stays false.
 */
package utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ObserveAppLifecycleUtils {
	public boolean resumed = false;
	public String activityName = null;

	public ObserveAppLifecycleUtils() {
	}

	/**
	 * The instance is created when this holder class is first accessed through getInstance.
	 */
	public static class SingletonHolder {
		public final static ObserveAppLifecycleUtils INSTANCE = new ObserveAppLifecycleUtils();
	}

	public static ObserveAppLifecycleUtils getInstance() {
		return ObserveAppLifecycleUtils.SingletonHolder.INSTANCE;
	}


	public boolean isResumed() {
		return resumed;
	}

	public void registerLifecycleCallbacks(Application application) {
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
				activityName = activity.getClass().getSimpleName();
				resumed = true;
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// Only a pause of the activity that was last resumed clears the flag. So if B
				// resumes before A pauses, A's pause leaves resumed true. Matching is by simple
				// class name, so instances of the same class are treated alike.
				if (activity.getClass().getSimpleName().equals(activityName)) {
					resumed = false;
				}
			}

			@Override
			public void onActivityStopped(Activity activity) {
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
