package com.rallenia.obteto.gallery.picker.imageLoader

import android.content.Context
import android.os.ConditionVariable
import android.os.Looper
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.gallery.R

class GlideImageLoader : ImageLoader {
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        Glide.with(context.applicationContext)
            .load(path)
            .apply(RequestOptions().error(R.drawable.ic_common_default_image_smile))
            .into(imageView)
    }

    override fun displayImageWithSize(context: Context, path: String, imageView: ImageView): Size {
        val con = ConditionVariable()
        var imgSize: Size? = null
        Glide.with(context.applicationContext)
            .load(path)
            .apply(RequestOptions().error(R.drawable.ic_common_default_image_smile))
            .into(imageView).getSize { width, height ->
                imgSize = Size(width, height)
                // Releases the wait in displayImageWithSize as soon as the view size is known.
                con.open()
            }
        // Off the main thread, waits at most 100 ms for Glide to report the target size; on the main
        // thread the size can only arrive synchronously. If it has not arrived the caller gets Size(0, 0).
        if (Looper.myLooper() != Looper.getMainLooper()) {
            con.block(100)
        }

        return imgSize ?: Size(0, 0)
    }
}
