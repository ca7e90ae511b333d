/*
 * A deprecated fragment that borrows the crop view from its current parent. onViewCreated saves
 * the crop view's scale, normalizes it, puts a same-size Space in the parent, removes the crop
 * view and later adds it to its own image container, with the sheet fragment in a child container.
 * onDestroyView swaps it back with its first layout params and saved scale. The parent,
 * placeholder and saved scale are fields set in onViewCreated and read in onDestroyView, so no
 * restore happens unless onViewCreated set parentContainer.
 */
package com.ralvifen.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.editor.R
import com.ralvifen.editor.view.CropView
import kotlin.math.sign

@Deprecated("Deprecated")
class SingleImageEditorFragment(
    val editorTarget: EditorTarget,
    private val sheetFragment: Fragment,
    private val cropView: CropView
) : BaseFragment() {
    private lateinit var emptyView: View
    private var parentContainer: ViewGroup? = null
    private var imageContainer: ViewGroup? = null
    /**
     * Taken at construction, before the crop view moves, and reused to put it back in its parent.
     */
    private val cropLayoutParams: ViewGroup.LayoutParams = cropView.layoutParams
    private var originalScaleX: Float = 1.0f
    private var originalScaleY: Float = 1.0f

    companion object {
        enum class EditorTarget {
            None, Face, Adjust, Crop
        }

        /**
         * The crop view is added, filling the container, only when the container is empty, so a
         * second call adds nothing.
         */
        fun reattachCropView(fragment: SingleImageEditorFragment) {
            fragment.apply {
                kotlin.run {
                    imageContainer?.also { container ->
                        if (container.childCount == 0) {
                            container.addView(
                                cropView,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_editor, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentContainer?.also {
            // The restore happens only while the placeholder still sits in the recorded parent.
            if (it == emptyView.parent) {
                it.removeView(emptyView)
                imageContainer?.removeAllViews()
                it.addView(cropView, cropLayoutParams)
                cropView.scaleX = originalScaleX
                cropView.scaleY = originalScaleY
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        originalScaleX = cropView.scaleX
        originalScaleY = cropView.scaleY
        // sign keeps mirroring but drops size: scaleX -2.5 becomes -1, 0.8 becomes 1, and 0 stays
        // 0.
        cropView.scaleX = (1F * sign(originalScaleX))
        cropView.scaleY = (1F * sign(originalScaleY))
        childFragmentManager.l().apply {
            t(R.id.fl_fragment_container, sheetFragment)
            m()
        }
        // The as ViewGroup cast throws if the crop view has no parent at this point.
        parentContainer = cropView.parent as ViewGroup
        emptyView = Space(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(cropView.width, cropView.height)
        }
        // The Space takes the crop view's current width and height, which are 0 if it has not been
        // laid out yet.
        parentContainer?.addView(
            emptyView,
            ViewGroup.LayoutParams(cropView.width, cropView.height)
        )
        parentContainer?.removeView(cropView)
        imageContainer = view.findViewById(R.id.fl_image_container)
        // Deferred to the container's message queue instead of adding the crop view right after
        // removing it.
        imageContainer?.post {
            reattachCropView(this)
        }
    }
}
