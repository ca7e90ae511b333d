package com.rallenia.obteto.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.PreviewDirection
import com.rallenia.obteto.common.ThumbnailPreviewInterface
import com.rallenia.obteto.common.ThumbnailPreviewModel
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.databinding.FragmentCheckBigImagesBinding
import com.rallenia.obteto.gallery.picker.fragments.IMThumbnailPreviewFragment

/**
 * Written from its caller, CheckBigImagesActivity (the fragment is in no file of the tree), and its layout
 * (fragment_check_big_images, one pic_fragment_container): the images given, paged in the preview pager
 * (IMThumbnailPreviewFragment) as the picture preview hosts it, each image its own id (its index), opened at the
 * selected index. The pager asks its host (this fragment) for originals, which the images already are, and for
 * further pages, of which there are none.
 */
class CheckBigImagesFragment : BaseFragment(), ThumbnailPreviewInterface {

    companion object {
        private const val KEY_IMAGES = "imageList"
        private const val KEY_SELECTED = "selected_index"

        fun newInstance(imageList: ArrayList<String>, selectedIndex: String) = CheckBigImagesFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(KEY_IMAGES, imageList)
                putString(KEY_SELECTED, selectedIndex)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCheckBigImagesBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        val images = arguments?.getStringArrayList(KEY_IMAGES) ?: arrayListOf()
        val models = ArrayList(images.mapIndexed { i, path -> ThumbnailPreviewModel(0L, i.toString(), path, path) })
        val pager = IMThumbnailPreviewFragment.newInstance(models, arguments?.getString(KEY_SELECTED) ?: "0", realTotalCount = models.size)
        childFragmentManager.beginTransaction().replace(com.rallenia.obteto.R.id.pic_fragment_container, pager).commit()
    }

    override fun requestOriginalImage(model: ThumbnailPreviewModel, completion: (ThumbnailPreviewModel) -> Unit) = completion(model)

    override fun loadMoreData(
        direction: PreviewDirection,
        currentModel: ThumbnailPreviewModel,
        completion: (PreviewDirection, ThumbnailPreviewModel, List<ThumbnailPreviewModel>) -> Unit
    ) = Unit
}
