/*
 * Shows the detail page for a plain status post, adding only a delete button to what the base
 * fragment provides. The description step is empty and nothing else is bound here.
 */
package com.rallenia.obteto.local.post.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType1Binding
import com.rallenia.obteto.local.post.bean.ContentItemBean

class ContentDetailStatusFragment : BaseContentDetailFragment<ItemLayoutContentDetailType1Binding>() {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType1Binding {
        return ItemLayoutContentDetailType1Binding.inflate(inflater, container, false)
    }

    override fun commonSetting(item: ContentItemBean) {}

    override val rootNestedScrollView: NestedScrollView get() {
        return viewBind.root
    }

    override fun initListener() {
        super.initListener()
        // Asks for confirmation through the base dialog, and does nothing until a detail bean is
        // set.
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            mDetailBean?.let { showConfirmDeleteDialog(it) }
        }
    }
}
