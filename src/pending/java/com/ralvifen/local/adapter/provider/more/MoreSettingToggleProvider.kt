/*
 * Binds one settings row with a label, a switch, an optional left icon and an optional
 * question-mark icon taken from a MoreItemToggleModel. Rows of view type 19 must hold that model,
 * since convert casts to it.
 */
package com.ralvifen.local.adapter.provider.more

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.more.MoreItemToggleModel
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.R
import unnamed.FriendListItem

class MoreSettingToggleProvider : BaseItemProvider<FriendListItem>() {

    override val itemViewType: Int = 19

    override val layoutId: Int = R.layout.item_more_setting_toggle

    override fun convert(helper: BaseViewHolder, item: FriendListItem) {
        val model = item as MoreItemToggleModel
        // 设置左侧文字
        helper.getView<TextView>(R.id.tv_item_left_toggle).text = model.leftName
        // toggle事件
        val more_toggle: MaterialSwitchButton = helper.getView<SwitchButton>(R.id.sw_live_state_more_toggle)
        // The switch state is set on every bind; when the model's listener is null, no listener
        // call is made on the switch.
        more_toggle.apply {
            setToggleState(model.toggleState)
            val toggleListener = model.listener
            if (toggleListener != null) {
                setToggleListener(toggleListener)
            }
        }
        val left_iv = model.leftIcon

        // A resource id of 0 means the row has no icon, so the view is left as it is and no image
        // is set.
        if(left_iv != 0){
            val leftIv: AppCompatImageView = helper.getView(R.id.iv_left_icon)
            leftIv.makeVisible()
            leftIv.setImageResource(left_iv)
        }

        //设置问号
        if (model.doubt) {
            val whats_up = helper.getView<AppCompatImageView>(R.id.iv_whats_up)
            whats_up.makeVisible()
            // The tap calls doubtListener only when the model has one; a null listener makes the
            // tap do nothing.
            whats_up.setOnSafeClickListener {
                model.doubtListener?.let { it() }
            }
        } else {
            // The icon is hidden explicitly because a recycled view may still show it from a row
            // that had doubt set.
            helper.getView<AppCompatImageView>(R.id.iv_whats_up).visibility = View.GONE
        }
    }


}
