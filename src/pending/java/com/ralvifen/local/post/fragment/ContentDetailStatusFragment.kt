/*
 * Shows a plain status content item in the type-1 layout, which scrolls through its
 * NestedScrollView root. Its only behaviour of its own is the delete icon, which opens the base
 * confirm dialog for the current bean. handleContentDetail is left empty, so no extra fields are
 * filled from the item.
 */
package com.ralvifen.local.post.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.ContentItemBean
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType1Binding

class ContentDetailStatusFragment : BaseContentDetailFragment<ItemLayoutContentDetailType1Binding>() {
    override fun getScrollContent(): NestedScrollView {
        return viewBind.root
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType1Binding {
        return ItemLayoutContentDetailType1Binding.inflate(inflater, container, false)
    }

    override fun handleContentDetail(item: ContentItemBean) {

    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            // A null contentBean makes the tap do nothing.
            contentBean?.let {
                showConfirmDeleteDialog(it)
            }
        }
    }
}
