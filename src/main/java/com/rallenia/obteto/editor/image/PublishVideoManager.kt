package com.rallenia.obteto.editor.image

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Written from its callers (PublishPictureFragment): keeps the activity that launched the edit of a picture,
 * weakly, for the publish that follows.
 */
object PublishVideoManager {
    private var activityRef: WeakReference<Activity>? = null

    fun injectActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun getActivity(): Activity? = activityRef?.get()
}
