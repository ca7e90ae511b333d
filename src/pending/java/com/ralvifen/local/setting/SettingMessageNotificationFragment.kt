/*
 * Shows two notification switches: a master push switch that mirrors whether the system has
 * notifications enabled, and a vibrate switch whose value is stored in MMKV. Each row keeps its
 * switch state as 1 or 0 in its extra, set in onViewCreated, and NotificationAdapter binds one
 * switch per row. Turning the first switch launches an intent through the launcher registered in
 * onAttach. When that screen returns, row 0 is refreshed from the actual notification state.
 */
package com.ralvifen.local.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.model.SettingModel
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentPrivacySettingBinding
import unnamed.ActivityLauncher
import unnamed.DeviceStateHelper
import unnamed.IntentResultContract
import unnamed.NotificationHelper
import unnamed.OnSwitchToggleListener

class SettingMessageNotificationFragment : com.ralvifen.local.fragment.SubpageFragment(R.layout.fragment_privacy_setting) {
    protected val adapter by lazy {
        NotificationAdapter()
    }
    private val binding by lazy {
        FragmentPrivacySettingBinding.inflate(layoutInflater)
    }
     var items: MutableList<SettingModel> = mutableListOf()
    /**
     * Stays null if no activity was available in onAttach, and then toggling the first switch does
     * nothing.
     */
    var activityLauncher: ActivityLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must be called before the fragment is created, and onAttach is
        // early enough for that.
        activity?.let { fragmentActivity ->
            activityLauncher =
                registerForActivityResult(IntentResultContract()) {
                    // The returned result is ignored. Row 0's extra is recomputed from the live
                    // notification state, so if notifications are now enabled it becomes 1 and the
                    // switch redraws as on.
                    items.getOrNull(0)?.run {
                        extra = if (NotificationHelper.from(fragmentActivity).isEnabled) 1 else 0
                        adapter.notifyItemChanged(0)
                    }
                }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Row 0 starts from the system notification state. Row 1 starts from the stored vibrate
        // flag, which defaults to 0 when nothing has been saved.
        super.onViewCreated(view, savedInstanceState)
        //通知总开关
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_info_push),
                "",
                "",
                0,
                extra = if (NotificationHelper.from(requireContext()).isEnabled) 1 else 0,
            )
        )
        //通知振动
        items.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_info_vibrate),
                "",
                "",
                0,
                extra = MMKVHelper.getValue("key_im_vibrate_status", 0, "user_info_domain") as Int,
            )
        )

        binding.titleBar.setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick {
            activity?.finish()
        }
            .setCenterTitleText(getString(R.string.mine_settings_setting_center_notification))
        binding.recyclerView.adapter = adapter
        adapter.J0(items)
    }

    inner class NotificationAdapter :
        BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>(null){
        init {
            addItemType(0, R.layout.item_more_setting_toggle)
        }

        inner class ToggleClickListener(
            private val holder: BaseViewHolder,
            private val fragment: SettingMessageNotificationFragment,
        ) : OnSwitchToggleListener {
            override fun onToggle(state: Boolean, button: MaterialSwitchButton) {
                // The position is read when the toggle fires, not when the row is bound, so a
                // recycled holder acts for the row it currently shows. Any other position,
                // including -1 for an unbound holder, does nothing.
                when(holder.adapterPosition){
                    // Row 0 stores no state here. It only opens the intent built by
                    // DeviceStateHelper and relies on the launcher callback to refresh the row.
                    0->{
                        fragment.activity?.run {
                            fragment.activityLauncher?.launch(
                                DeviceStateHelper.helper.setStatus(this, false)
                            )
                        }
                    }
                    1->{
                        // Written under the same key and domain that onViewCreated reads, as 1 for
                        // on and 0 for off.
                        MMKVHelper.putValue("key_im_vibrate_status",if (state) 1 else 0,"user_info_domain")
                    }
                }

            }
        }


        override fun convert(holder: BaseViewHolder, item: SettingModel) {
            when (holder.itemViewType) {
                0 -> {
                    holder.setText(R.id.tv_item_left_toggle, item.name)
                    val toggleButton: MaterialSwitchButton = holder.getView<SwitchButton>(R.id.sw_live_state_more_toggle)
                    // An extra of 1 shows the switch as on, and any other value shows it as off.
                    toggleButton.setOpened(item.extra == 1)
                    // A new listener is set on every bind, so the switch always refers to the
                    // holder it is bound to now.
                    toggleButton.setToggleListener(
                        ToggleClickListener(holder,this@SettingMessageNotificationFragment)
                    )
                }

            }

        }


    }
}
