/*
 * A Glide target that puts a loaded drawable into a marker's ImageView. It then re-measures the
 * enclosing view to at most 54 by 50 dp, so a later snapshot of that view fits the new image.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.extend.getDpToPx

class GiftCustomTarget(val viewParent: View, val imageView: ImageView) :
    CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        viewParent.measure(
            View.MeasureSpec.makeMeasureSpec(getDpToPx(54), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(getDpToPx(50), View.MeasureSpec.AT_MOST)
        )
    }

    /**
     * Left empty, so the last image stays shown.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
