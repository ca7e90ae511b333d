/*
 * Binds a settings row with a switch as view type 19, casting each entity to MoreItemToggleModel.
 * It sets the label and switch state, attaches the model's change listener, and shows a left icon
 * only for a non-zero resource id. When doubt is true, it also shows a help icon whose click runs
 * the model's doubtListener.
 */
package com.rallenia.obteto.local.adapter.provider.more

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.model.more.MoreItemToggleModel
import com.rallenia.obteto.local.state.MoreSettingEntity
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton

class MoreSettingToggleProvider : BaseItemProvider<MoreSettingEntity>() {
    override val itemViewType: Int get() = 19
    override val layoutId: Int get() = R.layout.item_more_setting_toggle

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MoreSettingEntity) {
        (item as MoreItemToggleModel).let { bean ->
            helper.getView<TextView>(R.id.tv_item_left_toggle).text = bean.leftName
            helper.getView<SwitchButton>(R.id.sw_live_state_more_toggle).apply {
                toggleSwitch(bean.toggleState)
                // The listener is attached only when the model supplies one.
                bean.listener?.let {
                    setSwitchChangeListener(it)
                }
            }
            // takeIf maps id 0 to null, so the icon view is made visible and filled only for a
            // real resource.
            bean.leftIcon.takeIf { it != 0 }?.let {
                helper.getView<AppCompatImageView>(R.id.iv_left_icon).apply {
                    this.makeVisible()
                    setImageResource(it)
                }
            }
            // When doubt is false, the help icon is hidden, so a recycled row does not show it.
            if (bean.doubt) {
                helper.getView<AppCompatImageView>(R.id.iv_whats_up).also {
                    it.makeVisible()
                    // When doubtListener is null, the click does nothing.
                    it.setOnSafeClickListener { bean.doubtListener?.invoke() }
                }
            } else {
                helper.getView<AppCompatImageView>(R.id.iv_whats_up).makeGone()
            }
        }

    }


}
