/*
 * Lists AppLanguageItemModel entries with a check mark on the selected one and tracks that row's
 * index in currentSelectPosition. convert records the position of the bound item flagged as
 * selected, setSelectedPosition moves the flag between rows and notifies the listener, and
 * getCurrentSelectItem reads the index back, building a model from the user's stored language tags
 * when no valid index is held.
 */
package com.rallenia.obteto.local.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.local.model.AppLanguageItemModel
import com.rallenia.obteto.local.showOff.OnLanguageSelectedListener
import utils.UserInfoServiceManager

class AppLanguageAdapter : BaseQuickAdapter<AppLanguageItemModel, BaseViewHolder> {

    val listener: OnLanguageSelectedListener?
    var currentSelectPosition = -1

    constructor(layoutResId: Int, listener: OnLanguageSelectedListener? = null) : super(layoutResId) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: AppLanguageItemModel) {
        if (item.isSelected) {
            // Binding a selected item also updates the index, so it follows the data's isSelected
            // flag once that row is drawn.
            currentSelectPosition = getItemPosition(item)
            helper.setVisible(R.id.lang_item_check_box, true)
            helper.setBackgroundResource(R.id.lang_item_check_box, R.mipmap.icon_check_white_bg_selected)
        } else {
            helper.setVisible(R.id.lang_item_check_box, false)
        }
        helper.setText(R.id.lang_item_tv_lang, item.name)
    }

    fun getCurrentSelectItem(): AppLanguageItemModel {
        if (currentSelectPosition >= 0 && currentSelectPosition < data.size) {
            return getItem(currentSelectPosition)
        }
        // Used when the index is -1 or past the end of the current data, for example after a
        // shorter list replaces the old one.
        return AppLanguageItemModel(
            AppLanguageUtil.getCurShowOffLangServerTag(context, UserInfoServiceManager.getUserId()),
            AppLanguageUtil.getCurShowOffLangTag(context, UserInfoServiceManager.getUserId())
        )
    }

    fun setSelectedPosition(position: Int) {
        if (currentSelectPosition != position) {
            // Clears the old row's flag first so only one item stays selected; the listener fires
            // only when the position actually changes.
            if (currentSelectPosition != -1) {
                getItem(currentSelectPosition).isSelected = false
                notifyItemChanged(currentSelectPosition)
            }
            getItem(position).isSelected = true
            notifyItemChanged(position)
            listener?.onLanguageSelected()
            currentSelectPosition = position
        }
    }
}
