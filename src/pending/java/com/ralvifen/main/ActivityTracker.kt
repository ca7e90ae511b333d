/*
 * Keeps LocalKit.activityMap in step with the activity lifecycle, so that LocalKit can tell which
 * activity classes are alive. Each callback logs the event. Then, under LocalKit.lock, it records
 * the activity with its class name, or removes it once the activity is finishing or destroyed.
 * Because the map is a WeakHashMap, entries also disappear when an activity is garbage collected.
 */
package com.ralvifen.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralvifen.common.utils.Logger

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d("QIUGONG", "onActivityCreated:${activity.localClassName}")
        // This is the lock that LocalKit holds while it scans the map in openAddAddress and
        // openHomePage. WeakHashMap is not synchronized, so an unguarded put could race with that
        // iteration.
        synchronized(LocalKit.lock) {
            LocalKit.activityMap.put(activity, activity.javaClass.name)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d("QIUGONG", "onActivityStarted:${activity.localClassName}")
        synchronized(LocalKit.lock) {
            LocalKit.activityMap.put(activity, activity.javaClass.name)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("QIUGONG", "onActivityResumed:${activity.localClassName}")
        synchronized(LocalKit.lock) {
            LocalKit.activityMap.put(activity, activity.javaClass.name)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d("QIUGONG", "onActivityPaused:${activity.localClassName}")
        synchronized(LocalKit.lock) {
            LocalKit.activityMap.put(activity, activity.javaClass.name)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.d("QIUGONG", "onActivityStopped:${activity.localClassName}")
        synchronized(LocalKit.lock) {
            // A finishing activity is dropped at stop instead of waiting for onActivityDestroyed.
            // This way a screen that is closing no longer stops LocalKit from opening it again.
            if (activity.isFinishing) {
                LocalKit.activityMap.remove(activity)
            } else {
                LocalKit.activityMap.put(activity, activity.javaClass.name)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.d("QIUGONG", "onActivitySaveInstanceState:${activity.localClassName}")
        synchronized(LocalKit.lock) {
            if (activity.isFinishing) {
                LocalKit.activityMap.remove(activity)
            } else {
                LocalKit.activityMap.put(activity, activity.javaClass.name)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("QIUGONG", "onActivityDestroyed:${activity.localClassName}")
        synchronized(LocalKit.lock) {
            LocalKit.activityMap.remove(activity)
        }
    }
}
