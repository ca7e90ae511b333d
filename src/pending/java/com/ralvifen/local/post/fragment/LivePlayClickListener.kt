/*
 * Holds the same tap logic as setVideoPlay, but as a function object. It opens the media detail at
 * position 0, passing the thumbnail as the reference view while it is visible and the tapped view
 * otherwise.
 */
package com.ralvifen.local.post.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ralvifen.local.post.bean.ContentItemBean

class LivePlayClickListener(
    private val videoThumb: ImageView?,
    private val fragment: ContentDetailVideoFragment,
    private val detailBean: ContentItemBean
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (null != videoThumb && videoThumb.isVisible) {
            fragment.openMediaDetail(detailBean, videoThumb)
        } else {
            fragment.openMediaDetail(detailBean, v)
        }
    }
}
