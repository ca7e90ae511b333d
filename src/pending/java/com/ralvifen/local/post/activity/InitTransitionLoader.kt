/*
 * Hooks a listener onto an image load so the activity's postponed enter transition resumes on both
 * success and failure of that load.
 */
package com.ralvifen.local.post.activity

import android.graphics.drawable.Drawable
import unnamed.ImageLoadListener
import unnamed.ImageLoadOptions

internal class InitTransitionLoader(private val activity: MediaContentDetailActivity) :
    Function1<ImageLoadOptions, Unit> {

    override fun invoke(loadByGlide: ImageLoadOptions) {
        loadByGlide.setListener(
            object : ImageLoadListener {
                override fun onSuccess(resource: Drawable?) {
                    activity.supportStartPostponedEnterTransition()
                }

                // Failure must resume the transition too, or the screen would stay held.
                override fun onError(error: Throwable?) {
                    activity.supportStartPostponedEnterTransition()
                }
            }
        )
    }
}
