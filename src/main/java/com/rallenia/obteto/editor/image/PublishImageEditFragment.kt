package com.rallenia.obteto.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.editor.databinding.FragmentPublishImageEditBinding

/**
 * Written from its caller (PublishPictureFragment, which finds it under the tag "imageFragment"): the
 * photo of the publish page; the auto repair lays its RepairTransformImageView over the photo in
 * mViewBinding.photoView.
 */
class PublishImageEditFragment : BaseFragment() {

    var mViewBinding: FragmentPublishImageEditBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPublishImageEditBinding.inflate(inflater, container, false)
        mViewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }
}
