/*
 * Receives a bitmap loaded by Glide, shows it in the image view, and then resizes the view to the
 * getDp(311) width with a height that keeps the bitmap's aspect ratio. The bitmap is set right
 * away, while the resize runs 50 ms later on the view's message queue.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getDp

class PaperImageTarget(private val imageView: AppCompatImageView) :
    CustomTarget<Bitmap>() {
    /**
     * Nothing is released here, so the image view keeps its last bitmap when the request is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        LogUtils.d(
            "PaperBallPreviewFragment",
            "PaperBallPreviewFragment ===> onResourceReady() Bitmap Width = ${resource.width}   " +
                    "height = ${resource.height}"
        )
        // Height-to-width ratio; e.g. a 600x900 bitmap gives 1.5, so if the width comes out as 622
        // px the height becomes 933 px.
        val scale = resource.height * 1f / resource.width
        imageView.apply {
            val layoutParams = this@apply.layoutParams as ConstraintLayout.LayoutParams
            postDelayed({
                layoutParams.width = getDp(311)
                layoutParams.height = (layoutParams.width * scale).toInt()
                // Reassigning layoutParams is what makes the view apply the new size and lay out
                // again.
                this.layoutParams = layoutParams
            }, 50)
            setImageBitmap(resource)
        }
    }
}
