/*
 * Shows a text content item in the type-2 layout. Once the view is created, it copies contentText
 * from the bean held by the base fragment into tvContent. The delete icon opens the base confirm
 * dialog for that same bean. handleContentDetail is empty, so all of the text comes from
 * setContentText.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentTextBean
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType2Binding

class ContentDetailTextFragment : BaseContentDetailFragment<ItemLayoutContentDetailType2Binding>() {
    override fun getScrollContent(): NestedScrollView {
        return viewBind.root
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType2Binding {
        return ItemLayoutContentDetailType2Binding.inflate(inflater, container, false)
    }

    fun setContentText(detailBean: ContentItemBean) {
        val contentInfo = detailBean.contentInfo
        // Any other info type, such as a media bean, leaves tvContent as it was inflated, with no
        // error.
        if (contentInfo !is ContentTextBean) return
        viewBind.tvContent.setText(contentInfo.contentText)
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            // If no bean has been set, the tap is ignored.
            contentBean?.let {
                showConfirmDeleteDialog(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only when a bean is already present; a null bean leaves the text empty.
        contentBean?.let { setContentText(it) }
    }

    override fun handleContentDetail(item: ContentItemBean) {

    }
}
