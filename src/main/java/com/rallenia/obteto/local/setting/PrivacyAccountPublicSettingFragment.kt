/*
 * Shows one switch that sets whether the user's account is private, starting from the value stored
 * in UserInfoServiceManager. Each toggle logs a click event and sends is_private to the server
 * through NetworkManager.updatePrivacy. The stored value changes only when the request succeeds.
 * On failure the switch is set back to the stored value and the error message is shown in a toast.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.databinding.FragmentPrivacySettingPublicBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import utils.UserInfoServiceManager

/**
 * Description：隐私 - 账号公开
 */
class PrivacyAccountPublicSettingFragment :  SubpageFragment(R.layout.fragment_privacy_setting_public) {


    /**
     * Built lazily from the fragment's own layoutInflater, so the first use in onCreateView
     * creates it, and every later access reuses that same view tree.
     */
    private val binding by lazy { FragmentPrivacySettingPublicBinding.inflate(layoutInflater) }


    /**
     * The screen is the binding's root, so all later view lookups go through the binding.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the page view once each time the view is created, naming PagePrivacy as the page it
        // came from.
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageAccountPrivacy")
                .setPreviousPage("PagePrivacy")
                .build()
        }
        binding.viewTool
            .setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                // Finishes the whole host activity rather than popping back to an earlier
                // fragment.
                activity?.finish()
            }
            .setCenterTitleText(getString(R.string.settings_setting_privacy_accountprivacy))

        binding.layoutAccountSetting.tvItemLeftToggle.text = getString(R.string.settings_setting_privacy_privateaccount_title)

        // 1 = private account, 0 = public account
        binding.layoutAccountSetting.swLiveStateMoreToggle.toggleSwitch(UserInfoServiceManager.getAccountPrivate() == 1)
        binding.layoutAccountSetting.swLiveStateMoreToggle.setSwitchChangeListener(object :SwitchChangeListener{
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PageAccountPrivacy")
                        .setCard("private_account_card")
                        .setActionId(if (isOpen) "private" else "public" )
                        .build()
                }

                val params = hashMapOf<String, Int>()
                // The server takes the same 1/0 encoding as the stored value.
                params["is_private"] = if (isOpen) 1 else 0

                NetworkManager.updatePrivacy(params, object :BaseObserver<JSONObject>(){
                    override fun onSuccess(result: JSONObject?) {
                        // Runs only once the server accepts the change. For example, if the stored
                        // value is 0 and the user switches on, a failed request leaves it at 0.
                        UserInfoServiceManager.updateAccountPrivate(if (isOpen) 1 else 0)
                    }

                    override fun onFailure(errorMessage: String?) {
                        // Restore the switch to the stored state
                        binding.layoutAccountSetting.swLiveStateMoreToggle.toggleSwitch(UserInfoServiceManager.getAccountPrivate() == 1)
                        ToastUtils.show(errorMessage)
                    }

                })


            }

        })
    }

}
