/*
 * Shows the detail page for a text post. onViewCreated hands the stored detail bean to
 * setContentText, which writes the post's text into the content view. The delete button opens the
 * base fragment's confirmation dialog.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType2Binding
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentTextBean

class ContentDetailTextFragment : BaseContentDetailFragment<ItemLayoutContentDetailType2Binding>() {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType2Binding {
        return ItemLayoutContentDetailType2Binding.inflate(inflater, container, false)
    }

    override fun commonSetting(item: ContentItemBean) {}

    override val rootNestedScrollView: NestedScrollView get() {
        return viewBind.root
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            mDetailBean?.let { showConfirmDeleteDialog(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no detail bean, the text view keeps whatever the layout gives it.
        mDetailBean?.let { setContentText(it) }
    }

    fun setContentText(detailBean: ContentItemBean) {
        // Returns without touching the view when the content is not a text bean, so a mismatched
        // type shows no text.
        val bean: ContentTextBean = detailBean.contentInfo as? ContentTextBean ?: return
        viewBind.tvStatusContent.text = bean.contentText
    }
}
