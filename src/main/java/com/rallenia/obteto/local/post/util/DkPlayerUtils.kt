package com.rallenia.obteto.local.post.util

import android.view.View
import android.view.ViewGroup

/**
 * Helpers around the shared dkplayer VideoView, which moves between list items and detail pages.
 */
object DkPlayerUtils {

    /** Detaches [v] from its current parent so it can be added to another container. */
    @JvmStatic
    fun removeViewFormParent(v: View?) {
        (v?.parent as? ViewGroup)?.removeView(v)
    }
}
