package com.rallenia.obteto.local.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * The app's entry to Glide: picks the RequestManager for a context, view or fragment and hands back
 * [ImageRequests], whose load calls apply the placeholder, error and options set on it beforehand.
 */
object GlideModule {

    @JvmStatic
    fun withContext(context: Context): ImageRequests = ImageRequests(Glide.with(context))

    @JvmStatic
    fun withView(view: View): ImageRequests = ImageRequests(Glide.with(view))

    @JvmStatic
    fun withFragment(fragment: Fragment): ImageRequests = ImageRequests(Glide.with(fragment))

    @JvmStatic
    fun with(context: Context): ImageRequests = withContext(context)

    @JvmStatic
    fun with(view: View): ImageRequests = withView(view)

    @JvmStatic
    fun with(fragment: Fragment): ImageRequests = withFragment(fragment)

    @JvmStatic
    fun with(activity: FragmentActivity): ImageRequests = ImageRequests(Glide.with(activity))

    @JvmStatic
    fun with(activity: Activity): ImageRequests = ImageRequests(Glide.with(activity))

    @JvmStatic
    fun l(context: Context): ImageRequests = withContext(context)

    @JvmStatic
    fun m(view: View): ImageRequests = withView(view)
}

class ImageRequests(val manager: RequestManager) {

    @DrawableRes
    private var placeholderRes = 0

    @DrawableRes
    private var errorRes = 0
    private var requestOptions: RequestOptions? = null
    private var source: String? = null

    fun setPlaceholderRes(@DrawableRes res: Int): ImageRequests = apply { placeholderRes = res }

    fun setErrorRes(@DrawableRes res: Int): ImageRequests = apply { errorRes = res }

    fun setRequestOptions(options: RequestOptions?): ImageRequests = apply { requestOptions = options }

    /** Where the image comes from ("origin" for the original file). */
    fun setSource(source: String?): ImageRequests = apply { this.source = source }

    private fun <T> RequestBuilder<T>.prepared(): RequestBuilder<T> {
        var builder = this
        requestOptions?.let { builder = builder.apply(it) }
        if (placeholderRes != 0) builder = builder.placeholder(placeholderRes)
        if (errorRes != 0) builder = builder.error(errorRes)
        return builder
    }

    fun load(model: Any?): RequestBuilder<Drawable> = manager.load(model).prepared()

    fun loadUrl(url: String?): RequestBuilder<Drawable> = manager.load(url).prepared()

    fun loadUri(uri: Uri?): RequestBuilder<Drawable> = manager.load(uri).prepared()

    fun loadResource(@DrawableRes resId: Int?): RequestBuilder<Drawable> = manager.load(resId).prepared()

    fun loadFile(file: File?): RequestBuilder<Drawable> = manager.load(file).prepared()

    fun loadBitmap(model: Any?): RequestBuilder<Bitmap> = manager.asBitmap().load(model).prepared()

    fun loadGif(model: Any?): RequestBuilder<GifDrawable> = manager.asGif().load(model).prepared()

    fun downloadOnly(model: Any?): RequestBuilder<File> = manager.download(model)

    fun e(url: String?): RequestBuilder<Drawable> = loadUrl(url)

    fun f(url: String?): RequestBuilder<Bitmap> = loadBitmap(url)

    fun g(url: String?): RequestBuilder<GifDrawable> = loadGif(url)
}
