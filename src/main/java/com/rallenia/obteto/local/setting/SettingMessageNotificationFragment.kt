/*
 * Shows a two-row toggle list for notification settings. Row 0 mirrors whether the system allows
 * this app's notifications, and row 1 holds a vibrate flag kept in MMKV. onViewCreated builds both
 * rows into dataList and hands that same list to the inner adapter. The adapter's switch listener
 * either opens the system settings screen (row 0) or writes the new flag (row 1). The launcher
 * registered in onAttach re-reads the system state into row 0 on return, so the push switch is set
 * by the system state rather than by the tap itself.
 */
package com.rallenia.obteto.local.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.databinding.FragmentPrivacySettingBinding
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.model.SettingModel
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener

class SettingMessageNotificationFragment :
    SubpageFragment(R.layout.fragment_privacy_setting) {

    /**
     * Backs the adapter directly; index 0 is push and index 1 is vibrate, and both the result
     * callback and the switch listener depend on that order.
     */
    private var dataList: MutableList<SettingModel> = arrayListOf()

    /**
     * Set in onAttach; while it is null, tapping the push row launches nothing.
     */
    private var launch : ActivityResultLauncher<Intent>?=null

    private val adapter: PrivacySettingMessageNotificationAdapter by lazy {
        PrivacySettingMessageNotificationAdapter()
    }

    private val binding: FragmentPrivacySettingBinding by lazy {
        FragmentPrivacySettingBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens here because activity-result launchers must be registered before
        // the fragment reaches the started state.
        activity?.let { fragmentActivity ->
            launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Refresh the push toggle after returning from the system notification settings
                dataList.getOrNull(0)?.apply {
                    // extra uses 1 for enabled and 0 for disabled, matching OPEN and CLOSE in the
                    // companion object.
                    extra = if (NotificationManagerCompat.from(fragmentActivity).areNotificationsEnabled()) 1 else 0
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataList.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_info_push),
                "",
                "",
                0,
                extra = if (NotificationManagerCompat.from(requireContext())
                        .areNotificationsEnabled()
                ) 1 else 0

            )
        )
        // Vibrate falls back to CLOSE when nothing is stored under this key in the
        // user_info_domain store.
        dataList.add(
            SettingModel(
                0,
                resources.getString(R.string.settings_setting_privacy_info_vibrate),
                "",
                "",
                0,
                extra = MMKVHelper.getValue("key_im_vibrate_status", CLOSE, "user_info_domain") as Int
            )
        )
        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                activity?.finish()
            }
            .setCenterTitleText(getString(R.string.mine_settings_setting_center_notification))

        // The adapter is given dataList itself, so later changes to its items show up after a
        // notify call.
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(dataList)
    }


    inner class PrivacySettingMessageNotificationAdapter :
        BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.item_more_setting_toggle)
        }

        override fun convert(holder: BaseViewHolder, item: SettingModel) {
            when (holder.itemViewType) {
                0 -> {
                    holder.setText(R.id.tv_item_left_toggle, item.name)
                    (holder.getView<View>(R.id.sw_live_state_more_toggle) as SwitchButton).apply {
                        // The switch is reset from the row's extra on every bind, so
                        // notifyItemChanged(0) is enough to redraw the push state after returning
                        // from settings.
                        toggleSwitch(item.extra == OPEN)
                        setToggleListener(object : SwitchChangeListener {
                            override fun onSwitchToggleChange(
                                isOpen: Boolean,
                                button: MaterialSwitchButton
                            ) {
                                // Position is read when the switch changes, not at bind time, so
                                // the branch follows the row's current place in the list.
                                when (holder.adapterPosition) {
                                    0 -> {
                                        activity?.let {
                                            // Nothing is saved for row 0 here; its value comes
                                            // back through the launcher callback registered in
                                            // onAttach.
                                            launch?.launch(SettingUtil.gotoSetting(it, false))
                                        }
                                    }
                                    1 -> {
                                        // Stored as OPEN or CLOSE so the next onViewCreated reads
                                        // it back as row 1's extra.
                                        MMKVHelper.putValue(
                                            "key_im_vibrate_status",
                                            if (isOpen) OPEN else CLOSE,
                                            "user_info_domain"
                                        )
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    companion object {
        private const val CLOSE = 0
        private const val OPEN = 1
    }
}
