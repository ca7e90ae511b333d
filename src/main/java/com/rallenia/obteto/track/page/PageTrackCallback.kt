/*
 * Hooks the activity lifecycle into page tracking: each FragmentActivity is registered with
 * PageTrackHelper when created and unregistered when destroyed, while plain activities and every
 * other lifecycle event are ignored. It only acts once registered as the Application's activity
 * lifecycle callbacks.
 */
package com.rallenia.obteto.track.page

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class PageTrackCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            PageTrackHelper.addPageTrack(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            PageTrackHelper.removePageTrack(activity)
        }
    }


}
