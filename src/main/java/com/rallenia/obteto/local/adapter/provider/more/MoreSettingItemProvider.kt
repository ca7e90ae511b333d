/*
 * Binds a settings row for view type 17 in a multi-type adapter: a left label, right-hand text, an
 * optional icon after the label and a red dot. Each entity is cast to MoreItemModel, so any other
 * entity type served under 17 fails with ClassCastException.
 */
package com.rallenia.obteto.local.adapter.provider.more

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.more.MoreItemModel
import com.rallenia.obteto.local.state.MoreSettingEntity

//通用菜单带二级页面的
class MoreSettingItemProvider : BaseItemProvider<MoreSettingEntity>() {
    override val itemViewType: Int get() = 17
    override val layoutId: Int get() = com.rallenia.obteto.R.layout.item_more_setting_other

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MoreSettingEntity) {
        (item as MoreItemModel).let {
            helper.getView<TextView>(com.rallenia.obteto.R.id.tv_item_left).text = it.leftLabel
            helper.getView<TextView>(R.id.tv_more_setting_right).text = it.rightName
            helper.getView<AppCompatImageView>(R.id.behindLeftTitleIcon).apply {
                setImageResource(it.behindLeftIcon)
                // A resource id of 0 means no icon, so the view is hidden. Visibility is set in
                // both branches so a reused row never keeps its old state.
                visibility = if (it.behindLeftIcon != 0) View.VISIBLE else View.GONE
            }
            //小红点
            helper.getView<View>(R.id.view_red_point).apply {
                // hasRedDot may be null, which hides the dot just as false does.
                visibility = if (it.hasRedDot == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
