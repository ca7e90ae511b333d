package com.rallenia.obteto.editor.image

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Written from its callers (PublishPictureFragment's light editor): keeps the activity that asked for the edit of
 * a picture, weakly; nothing in the tree reads it back.
 */
object PublishVideoManager {
    private var activityRef: WeakReference<Activity>? = null

    fun injectActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }
}
