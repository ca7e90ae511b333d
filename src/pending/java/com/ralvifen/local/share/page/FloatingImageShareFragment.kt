/*
 * Shows an image file from the fragment arguments inside a container, sized to fit while keeping
 * the given height-to-width ratio, and saves the image when sharing. onViewCreated reads path and
 * ratio, runs layoutImage once, then runs it again from a pre-draw listener whenever the container
 * width changes. layoutImage sets margins, then waits for layout to measure the container before
 * sizing the view and loading the file with Glide. share decodes and saves the bitmap off the main
 * thread and reports back on the main thread.
 */
package com.ralvifen.local.share.page

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvifen.common.utils.FileUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.share.destination.BaseShare
import com.rallenia.obteto.databinding.FragmentFloatingImageShareBinding
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtil

class FloatingImageShareFragment : BaseShareFragment() {
    /**
     * Container width seen at the last pre-draw; 0 means none has been recorded yet, so the first
     * pass only records it.
     */
    private var lastWidth = 0
    private val viewBind by lazy {
        FragmentFloatingImageShareBinding.inflate(layoutInflater)
    }

    companion object {
        fun create() = FloatingImageShareFragment()
    }

    private fun layoutImage(path: String, ratio: Float) {
        if (path.isNotEmpty()) {
            val layoutParams = (viewBind.ivShareImage.layoutParams) as ConstraintLayout.LayoutParams
            // Bundle.getInt returns 0 for a missing key, so the dp fallbacks apply only when there
            // are no arguments.
            layoutParams.topMargin = arguments?.getInt("topMargin") ?: DensityUtil.dpToPx(100)
            layoutParams.leftMargin = arguments?.getInt("startMargin") ?: DensityUtil.dpToPx(42)
            layoutParams.rightMargin = arguments?.getInt("startMargin") ?: DensityUtil.dpToPx(42)
            viewBind.ivShareImage.layoutParams = layoutParams
            viewBind.ivShareImage.post {
                //容器宽度
                var containerWidth = viewBind.container.width - DensityUtil.dpToPx(24)
                //容器高度
                var containerHeight = viewBind.container.height - DensityUtil.dpToPx(110)
                //根据containerWidth、containerHeight 计算出需要显示的图片宽或图片高
                if (ratio != 0f) {
                    // Ratio is height over width: with a 1000x2000 area and ratio 1.5, 2.0 > 1.5
                    // so height becomes 1500; with ratio 3, width becomes 666.
                    if (containerHeight.toFloat() / containerWidth > ratio) {
                        containerHeight = (containerWidth * ratio).toInt()
                    } else {
                        containerWidth = (containerHeight / ratio).toInt()
                    }
                }
                viewBind.ivShareImage.layoutParams.height = containerHeight
                viewBind.ivShareImage.layoutParams.width = containerWidth
                LogUtils.d("Quinn", "FloatingImageShareFragment ===> setImage() called, width= ${containerWidth}, height= $containerHeight")
                // Caching is skipped in memory and on disk, so each call rereads the file.
                Glide.with(this).load(File(path)).skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).into(viewBind.ivShareImage)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString("path") ?: ""
        val ratio = arguments?.getFloat("ratio") ?: 0f
        layoutImage(path, ratio)
        viewBind.container.viewTreeObserver.addOnPreDrawListener {
            val width = viewBind.container.width
            // Runs layout again only when a recorded width differs from the current one, not on
            // the first pass.
            if (lastWidth != 0 && lastWidth != width) {
                layoutImage(path, ratio)
            }
            if (lastWidth != width) {
                lastWidth = width
            }
            true
        }
    }

    override fun share(path: String, isSnapShot: Boolean, share: BaseShare?, callback: (p: String, t: String) -> Unit) {
        // Decoding and saving run on IO; the callback receives the path and the type string on
        // Main.
        lifecycleScope.launch(Dispatchers.IO + ExceptionHandler(CoroutineExceptionHandler)) {
            val bitmap = BitmapFactory.decodeFile(path)
            FileUtil.saveBitmap(context, bitmap)
            withContext(Dispatchers.Main) {
                callback(path, "image")
            }
        }
    }


}
