/*
 * Shows the function menu for one selected PLogImage. Taps on its buttons go to MenuListener. Five
 * buttons each report a FunctionMenuType with that image, and the close button calls onClose with
 * no image. The fragment keeps no state beyond its listener, the image and the lazily inflated
 * binding.
 */
package com.ralvifen.editor.image.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.editor.databinding.LayoutEditorImageFunctionBinding

class ImageFunctionMenuFragment(
    private val mOnFunctionListener: MenuListener,
    private val selectedPLogImage: PLogImage
) : BaseFragment() {

    /**
     * The binding is inflated on first use, once the fragment is attached, so onCreateView just
     * returns the root.
     */
    private val binding by lazy { LayoutEditorImageFunctionBinding.inflate(layoutInflater) }

    /**
     * Runs from onViewCreated, after the binding's views exist. Each button is mapped to exactly
     * one callback, and the Composition button reports CUTTING.
     */
    fun initListener() {
        binding.tvEditorFunctionDelete.setOnSafeClickListener {
            mOnFunctionListener.onFunctionSelected(FunctionMenuType.DELETE, selectedPLogImage)
        }
        binding.ivEditorFunctionClose.setOnSafeClickListener {
            mOnFunctionListener.onClose()
        }
        binding.tvEditorFunctionFace.setOnSafeClickListener {
            mOnFunctionListener.onFunctionSelected(FunctionMenuType.FACE, selectedPLogImage)
        }
        binding.tvEditorFunctionAdjust.setOnSafeClickListener {
            mOnFunctionListener.onFunctionSelected(FunctionMenuType.ADJUST, selectedPLogImage)
        }
        binding.tvEditorFunctionComposition.setOnSafeClickListener {
            mOnFunctionListener.onFunctionSelected(FunctionMenuType.CUTTING, selectedPLogImage)
        }
        binding.tvEditorFunctionReplace.setOnSafeClickListener {
            mOnFunctionListener.onFunctionSelected(FunctionMenuType.REPLACE, selectedPLogImage)
        }
    }

    /**
     * Returns the root inflated by the lazy binding. The supplied inflater and container are not
     * used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * The host chooses what to open for each menu type. onClose carries no image.
     */
    interface MenuListener {
        fun onFunctionSelected(type: FunctionMenuType, pLog: PLogImage)
        fun onClose()
    }

    /**
     * The values match the five menu buttons wired in initListener.
     */
    enum class FunctionMenuType {
        FACE, ADJUST, CUTTING, REPLACE, DELETE
    }
}
