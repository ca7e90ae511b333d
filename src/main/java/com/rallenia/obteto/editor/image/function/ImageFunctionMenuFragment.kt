/*
 * Shows the image function menu and turns each button press into a callback on the listener given
 * in the constructor. The layout is inflated in onCreateView and its click handlers are attached
 * in onViewCreated. Delete, face, adjust, composition and replace report a FunctionMenuType
 * together with the image passed to the constructor. Close calls onClose with no arguments.
 */
package com.rallenia.obteto.editor.image.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.databinding.LayoutEditorImageFunctionBinding

/**
 * @Description 图片功能-菜单
 */
class ImageFunctionMenuFragment(
    private val mOnFunctionListener: OnFunctionListener,
    private val selectedPLogImage: PLogImage,
) : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutEditorImageFunctionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * Inflated in onCreateView, which returns its root.
     */
    private lateinit var binding: LayoutEditorImageFunctionBinding

    interface OnFunctionListener {
        fun onClose()
        fun onMenuClick(menuType: FunctionMenuType, currentPLog: PLogImage)
    }

    /**
     * Menu actions passed to onMenuClick; the composition button reports CUTTING.
     */
    enum class FunctionMenuType {
        FACE, ADJUST, CUTTING, REPLACE, DELETE
    }

    /**
     * Runs from onViewCreated, after onCreateView has set binding; reading binding before that
     * throws because it is lateinit.
     */
    private fun initListener() {
        binding.tvEditorFunctionDelete.setOnSafeClickListener {
            mOnFunctionListener.onMenuClick(FunctionMenuType.DELETE, selectedPLogImage)
        }
        binding.ivEditorFunctionClose.setOnSafeClickListener {
            mOnFunctionListener.onClose()
        }
        binding.tvEditorFunctionFace.setOnSafeClickListener {
            mOnFunctionListener.onMenuClick(FunctionMenuType.FACE, selectedPLogImage)
        }
        binding.tvEditorFunctionAdjust.setOnSafeClickListener {
            mOnFunctionListener.onMenuClick(FunctionMenuType.ADJUST, selectedPLogImage)
        }
        binding.tvEditorFunctionComposition.setOnSafeClickListener {
            mOnFunctionListener.onMenuClick(FunctionMenuType.CUTTING, selectedPLogImage)
        }
        binding.tvEditorFunctionReplace.setOnSafeClickListener {
            mOnFunctionListener.onMenuClick(FunctionMenuType.REPLACE, selectedPLogImage)
        }
    }

}
