package com.rallenia.obteto.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.editor.databinding.FragmentSampleImageEdit1v1Binding

/**
 * The 1v1 crop page EditPictureParentFragment opens for from_where 7. It stands nowhere in the tree: written from
 * its one caller (the parent builds it with its arguments and uses it as a BaseEditPictureFragment) and its
 * binding FragmentSampleImageEdit1v1Binding (crop view, cancel, confirm). No line of the tree opens the editor
 * with from_where 7 nor says what confirm hands back, so only cancel is wired: it leaves, as back does.
 */
class Simple1v1ImageCropFragment : BaseEditPictureFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSampleImageEdit1v1Binding.inflate(inflater, container, false).also { b ->
            b.tvCancel.setOnClickListener { backToCamera(false) }
        }.root

    override fun backToCamera(backPressed: Boolean) {
        activity?.finish()
    }
}
