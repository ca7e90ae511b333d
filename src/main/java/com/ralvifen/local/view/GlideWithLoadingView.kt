/*
 * Wraps a CapaScaleView with a loading spinner and a load-failure panel. Every constructor calls
 * initViews, which inflates the layout and fills the lateinit fields, so the other methods depend
 * on it having run. loadImage sizes the image and the failure panel, shows the spinner and starts
 * a Glide load. Its listener hides the spinner, toggles the failure panel and passes only success
 * on to the caller's optional listener. A posted call then runs refreshDetailImage.
 */
package com.ralvifen.local.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvifen.local.widget.CapaScaleView
import com.rallenia.obteto.R
import com.bumptech.glide.Glide

class GlideWithLoadingView : FrameLayout {

    constructor(context: Context) : super(context) { initViews() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { initViews() }

    /**
     * Passes the same imageView as both arguments to bindCaptureCallbacks.
     */
    private fun refreshDetailImage() {
        imageView.bindCaptureCallbacks(imageView, imageView)
    }

     /**
      * These lateinit fields are assigned in initViews. Reading them before it runs throws
      * UninitializedPropertyAccessException.
      */
     lateinit var imageView: CapaScaleView
    lateinit var pb: ProgressBar
    lateinit var container: RelativeLayout
    lateinit var imageLoadFailLl: LinearLayout

    fun initViews() {
        inflate(context, R.layout.view_glide_with_loading, this)
        imageView = findViewById(R.id.cv_detail_image)
        pb = findViewById(R.id.pb_loading)
        container = findViewById(R.id.rl_root_container)
        imageLoadFailLl = findViewById(R.id.image_load_fail_ll)
    }

     /**
      * Gives the image and the failure panel the same size, so the panel covers exactly the
      * image's area. Assigning layoutParams back makes the change take effect.
      */
     fun setViewSize(width: Int, height: Int) {
        var layoutParams = imageView.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        imageView.layoutParams = layoutParams

        layoutParams = imageLoadFailLl.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        imageLoadFailLl.layoutParams = layoutParams
    }

    fun loadImage(imageUrl: String, width: Int, height: Int,
                  listener: RequestListener<Drawable>? = null) {
        setViewSize(width, height)

        pb.visibility = View.VISIBLE
        Glide.with(imageView.context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                // Failures are not forwarded to the caller's listener. Returning false lets Glide
                // go on to apply its normal failure handling to the target.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    pb.visibility = View.GONE
                    imageLoadFailLl.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    pb.visibility = View.GONE
                    imageLoadFailLl.visibility = View.GONE
                    // The caller's return value is ignored, and false is always returned, so Glide
                    // still sets the drawable on imageView.
                    listener?.onResourceReady(
                        resource, model, target, dataSource, isFirstResource)
                    return false
                }
            })
            .into(imageView)
        // Posting defers refreshDetailImage until the current main-thread message has finished, so
        // the new layout params and the started request are already in place.
        imageView.post { refreshDetailImage() }
    }

    fun getDetailImageView(): CapaScaleView = imageView
}
