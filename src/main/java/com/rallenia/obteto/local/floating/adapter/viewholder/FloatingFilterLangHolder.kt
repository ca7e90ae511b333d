/*
 * Renders a language row with the language name, a selector image whose selected state mirrors the
 * item's isSelected, and a click on the whole row that reports its adapter position through
 * onItemClickListener.
 */
package com.rallenia.obteto.local.floating.adapter.viewholder

import android.view.View
import android.widget.ImageView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

open class FloatingFilterLangHolder(
    onItemClickListener: FloatingFilterPopAdapter.OnFloatingFilterItemClickListener?,
    view: View
) : FloatingFilterBaseHolder(onItemClickListener, view) {

    override fun bindData(position: Int, data: FloatingFilterPopBean) {
        super.bindData(position, data)
        // A null languageItem passes a null name.
        setText(R.id.language,data.languageItem?.name)
        getView<ImageView>(R.id.selector).isSelected=data.isSelected
        itemView.setOnSafeClickListener {
            onItemClickListener?.onLanguageItemClick (position)
        }
    }
}
