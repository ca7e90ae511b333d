/*
 * Shows a single switch for the nearby-visibility privacy setting and keeps it in step with the
 * server and the locally stored value. The switch starts from UserInfoServiceManager's stored
 * value. Each toggle logs a click, disables the switch and sends the new state through
 * NetworkManager.updatePrivacy. On success the stored value is updated and an event is posted. On
 * failure the switch is reset from the stored value. Turning the switch off also reports the last
 * known location straight away, without waiting for the server reply.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.databinding.FragmentPrivacyPositionVisibilitySettingBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.XEventService

class PrivacyPositionVisibilitySettingFragment : SubpageFragment(R.layout.fragment_privacy_position_visibility_setting) {

    /**
     * Inflated lazily with no parent, so the first access in onCreateView creates the view tree
     * that the fragment then uses for its whole life.
     */
    private val binding by lazy { FragmentPrivacyPositionVisibilitySettingBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick { activity?.finish() }
            .setCenterTitleText(getString(R.string.settings_setting_privacy_invisible_nearby))
        binding.layoutAccountSetting.tvItemLeftToggle.text =getString(R.string.settings_setting_privacy_invisible_nearby)

        // The switch is on only when the stored value is exactly 1, and any other value shows it
        // as off.
        binding.layoutAccountSetting.swLiveStateMoreToggle.toggleSwitch(UserInfoServiceManager.getPositionVisibility() == 1)
        binding.layoutAccountSetting.swLiveStateMoreToggle.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                // The switch stays disabled until either network callback re-enables it, so a
                // second toggle cannot start a request that overlaps this one.
                binding.layoutAccountSetting.swLiveStateMoreToggle.setEnabled(false)
                LocalTrack.clickWidget {
                    JSONObject().apply {
                        put("page", "PageSetPrivacy")
                        put("card", "hide_location")
                        put("action_id", if (isOpen) "on" else "off")
                    }
                }
                // The server gets 1 for on and 0 for off, and the same mapping is stored locally
                // and sent in the event below.
                val body = hashMapOf<String, Any>(
                    "privacy_area_status" to if (isOpen) {
                        1
                    } else {
                        0
                    }
                )
                NetworkManager.updatePrivacy(body, object : BaseObserver<JSONObject>() {
                    override fun onSuccess(result: JSONObject?) {
                        // The local value changes only after the server accepts the new state, so
                        // onFailure can restore the switch by reading the stored value again.
                        UserInfoServiceManager.updatePositionVisibility(if (isOpen) 1 else 0)
                        binding.layoutAccountSetting.swLiveStateMoreToggle.setEnabled(true)
                        XEventService.postEvent(
                            XBaseEvent(
                                "kProfileLocationVisiblePermissionUpdated",
                                JSONObject().apply {
                                    put("user_id", UserInfoServiceManager.getUserId())
                                    put(
                                        "privacy_area_status",
                                        if (isOpen) {
                                            1
                                        } else {
                                            0
                                        }
                                    )
                                }
                            ))
                    }

                    override fun onFailure(errorMessage: String?) {
                        // Sets the switch back to the stored value, which still holds the state
                        // from before the failed request.
                        binding.layoutAccountSetting.swLiveStateMoreToggle.toggleSwitch(UserInfoServiceManager.getPositionVisibility() == 1)
                        ToastUtils.show(errorMessage)
                        binding.layoutAccountSetting.swLiveStateMoreToggle.setEnabled(true)
                    }
                })

                // This runs in the same call as the request above, so the location report goes out
                // even if the privacy update later fails.
                if (!isOpen) {
                    // If the fragment is no longer attached, the return leaves only the listener,
                    // so no location is reported but the request already sent still completes.
                    val activity = this@PrivacyPositionVisibilitySettingFragment.activity ?: return
                    val lastKnowLocation = BLocationManager.getLastKnowLocation(activity)
                    lastKnowLocation?.let {
                        var countryCode: String? = null
                        // Any geocoding error is caught, and countryCode stays null.
                        try {
                            val geoAddress =
                                GeocoderProvider.getGeoAddress(activity, it.latitude, it.longitude)
                            countryCode = geoAddress?.countryCode
                        } catch (_: Exception) {
                            // the location is still reported without a country code
                        }
                        BLocationManager.reportUserLocation(
                            it.latitude,
                            it.longitude,
                            countryCode,
                            true
                        )
                    }
                }
            }
        })
    }
}
