/*
 * Shows a screen with three switches that decide whether the user can be found by the mobile, ID
 * and QR-code options named in the string resources. onViewCreated builds one labelled row per
 * option, sets up the toolbar and hands the rows to the inner adapter. The adapter ties each row
 * to a flag by its adapter position: 0 is the mobile flag, 1 the clothoid flag and 2 the qrcode
 * flag, both when reading from UserInfoServiceManager and when sending through
 * viewModel.updatePrivacy. The order of rows in dataList must therefore match those position
 * branches.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentPrivacySettingBinding
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.model.SettingModel
import com.rallenia.obteto.local.viewmodel.PrivacySettingViewModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.news.util.ToastUtils
import utils.UserInfoServiceManager

class PrivacyAddMeTypeFragment : SubpageFragment(R.layout.fragment_privacy_setting) {

    /**
     * Rows hold only labels; each switch's on/off state is read from UserInfoServiceManager when
     * the row is bound.
     */
    private var dataList: MutableList<SettingModel> = ArrayList()

    private val adapter: PrivacySettingAddMeTypeAdapter by lazy {
        PrivacySettingAddMeTypeAdapter()
    }

    private val viewModel: PrivacySettingViewModel by viewModels()

    /**
     * Inflated once on first use; onCreateView returns its root, so the same view tree is reused.
     */
    private val binding by lazy { FragmentPrivacySettingBinding.inflate(layoutInflater) }

    /**
     * Integer flag values stored locally and sent to the server; a switch shows as on only when
     * the stored value equals OPEN.
     */
    companion object {
        private const val CLOSE = 0
        private const val OPEN = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row order here fixes the mapping used by the adapter: mobile at position 0, ID at 1, QR
        // at 2.
        dataList.add(
            SettingModel(
                0, getString(R.string.settings_setting_privacy_friendpermissions_findme_mobile),
                "", "", 0
            )
        )
        dataList.add(
            SettingModel(
                0, getString(R.string.settings_setting_privacy_friendpermissions_findme_id),
                "", "", 0
            )
        )
        dataList.add(
            SettingModel(
                0, getString(R.string.settings_setting_privacy_friendpermissions_findme_qr),
                "", "", 0
            )
        )
        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick { activity?.finish() }
            .setCenterTitleText(getString(R.string.settings_setting_privacy_findmeby))
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(dataList)
    }

    inner class PrivacySettingAddMeTypeAdapter : BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>() {

        init {
            // Only view type 0 is registered, and convert handles only that type.
            addItemType(0, R.layout.item_privacy_add_me_type_toggle)
        }

        override fun convert(holder: BaseViewHolder, item: SettingModel) {
            when (holder.itemViewType) {
                0 -> {
                    holder.setText(R.id.tv_item_left_toggle, item.name)
                    val switchButton: MaterialSwitchButton =
                        holder.getView<SwitchButton>(R.id.sw_live_state_more_toggle)
                    // Starts at 0 (CLOSE), so a position outside 0..2 shows the switch off.
                    var value = 0
                    when (holder.adapterPosition) {
                        0 -> {
                            value = UserInfoServiceManager.getMobileSearchable()
                        }
                        1 -> {
                            value = UserInfoServiceManager.getClothoidSearchable()
                        }
                        2 -> {
                            value = UserInfoServiceManager.getQrcodeSearchable()
                        }
                    }
                    switchButton.toggleSwitch(value == OPEN)
                    // holder.adapterPosition is read when the switch fires, not captured at bind
                    // time, so the current position picks the key and flag.
                    switchButton.setSwitchChangeListener(object : SwitchChangeListener {
                        override fun onSwitchToggleChange(
                            isOpen: Boolean,
                            button: MaterialSwitchButton
                        ) {
                            // Holds exactly one key for the toggled row, e.g. turning on the row
                            // at position 1 sends is_clothoid_searchable = 1.
                            val params = HashMap<String, Any>()
                            when (holder.adapterPosition) {
                                0 -> {
                                    params["is_mobile_searchable"] = if (isOpen) OPEN else CLOSE
                                }
                                1 -> {
                                    params["is_clothoid_searchable"] = if (isOpen) OPEN else CLOSE
                                }
                                2 -> {
                                    params["is_qrcode_searchable"] = if (isOpen) OPEN else CLOSE
                                }
                            }
                            // The second lambda runs on success and the third on failure with a
                            // value passed to the toast.
                            viewModel.updatePrivacy(
                                params,
                                {
                                    // The local flag is written only after the server accepts the
                                    // change, so a later bind reads the confirmed value.
                                    when (holder.adapterPosition) {
                                        0 -> {
                                            UserInfoServiceManager.updateMobileSearchable(if (isOpen) OPEN else CLOSE)
                                        }
                                        1 -> {
                                            UserInfoServiceManager.updateClothoidSearchable(if (isOpen) OPEN else CLOSE)
                                        }
                                        2 -> {
                                            UserInfoServiceManager.updateQrcodeSearchable(if (isOpen) OPEN else CLOSE)
                                        }
                                    }
                                    // Sets the switch to the confirmed state.
                                    button.toggleSwitch(isOpen)
                                },
                                {
                                    // Revert the switch when the update fails
                                    button.toggleSwitch(!isOpen)
                                    // Shows the failure value from updatePrivacy to the user.
                                    ToastUtils.show(it)
                                },
                            )
                        }
                    })
                }
            }
        }
    }
}
