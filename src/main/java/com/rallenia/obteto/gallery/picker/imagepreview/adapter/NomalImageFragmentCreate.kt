/*
 * Builds the preview's image page from one lazily inflated binding, whose loading view, photo view
 * and cover image feed the base fragment's getters. onCreateView wires tap handling onto the photo
 * view and returns the binding's root. A single tap closes the preview, and a double tap toggles
 * zoom.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.adapter

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.flyjingfish.openimagelib.BaseImageFragment
import com.flyjingfish.openimagelib.databinding.OpenImageFragmentImageBinding
import com.flyjingfish.openimagelib.photoview.PhotoView
import com.flyjingfish.openimagelib.widget.LoadingView
import kotlin.math.min

class NomalImageFragmentCreate: BaseImageFragment<LoadingView>() {
    /**
     * Created on first use by any getter or by onCreateView, and from then on all of them share
     * this one view tree.
     */
    private val binding: OpenImageFragmentImageBinding by lazy { OpenImageFragmentImageBinding.inflate(layoutInflater) }
    override fun getLoadingView(): LoadingView {
       return binding.loadingView
    }

    override fun getItemClickableView(): View {
        return binding.photoView
    }


    override fun getPhotoView(): PhotoView  =binding.photoView


    override fun getSmallCoverImageView(): PhotoView = binding.ivCoverFg

    override fun loadImageFinish(isLoadImageSuccess: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.photoView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                close()
                return true
            }

            // Toggle between the original size and a zoom of at most 2x
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Any scale above 1 counts as zoomed, so an image at 1.2 animates back to 1.
                if (binding.photoView.scale > 1.0f) {
                    binding.photoView.setScale(1.0f, true)
                } else {
                    // Bounded by maximumScale: a maximum of 1.5 gives a target of 1.5, and a
                    // maximum of 3 gives 2.
                    binding.photoView.setScale(
                        min(2.0f, binding.photoView.maximumScale),
                        true
                    )
                }
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }
        })
        return binding.root


    }
}
