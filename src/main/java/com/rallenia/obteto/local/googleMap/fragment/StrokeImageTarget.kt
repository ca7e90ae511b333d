/*
 * Glide target that passes each loaded bitmap to the KeywordView's setDrawStrokeImage.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.local.widget.KeywordView

class StrokeImageTarget(val keywordView: KeywordView) : CustomTarget<Bitmap>() {
    /**
     * Does nothing on clear, so the view is not told when the request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        keywordView.setDrawStrokeImage(resource)
    }
}
