/*
 * Shows the signed-in user's privacy options as switches and pushes each change to the server
 * through PrivacySettingViewModel. initData fetches the settings and watches the view model's
 * observable, and each value it emits drives updateSwitches. Every switch reports to
 * onSwitchToggle, which picks a branch by view id. A branch either sends a one-key request, whose
 * success sets the switch and whose failure reverts it, or opens the system notification screen,
 * or stores a local value. Event-bus messages update the visible-range label or clear preference
 * flags on logout. onCreate must inflate binding before the init calls run.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.UserInfoPrivacyModel
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.databinding.ActivityPrivacySettingBinding
import io.rong.imlib.common.NetUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DeviceStateHelper
import unnamed.EventBusManager
import unnamed.EventMessage
import com.gyf.immersionbar.ImmersionBar
import unnamed.NotificationHelper
import unnamed.OnSwitchToggleListener
import unnamed.PageRouter2
import unnamed.PrivacySettingViewModel
import unnamed.ToastUtils
import utils.UserInfoServiceManager

/**
 * @desc       : 隐私设置页面
 */
class PrivacySettingActivity : BaseActivity(), OnSwitchToggleListener {

    /**
     * Inflated in onCreate. Every other method reads it, so none of them may run before that.
     */
    private lateinit var binding: ActivityPrivacySettingBinding
    /**
     * Stays null until the view model first emits. updateSwitches compares each flag to 1, so a
     * null model turns every switch off.
     */
    private var userInfoPrivacy: UserInfoPrivacyModel? = null
    private val viewModel : PrivacySettingViewModel by viewModels()
    /**
     * -1 means the visible-range type is not known yet. The rlStateStream click is ignored until
     * updateStreamStateText stores a real type.
     */
    private var statusStreamType = -1

    /**
     * Loading has two paths. The lambda passed here swaps to the network-error layout. The
     * observer registered below restores the main layout on every emission, including a null one.
     */
    private fun initData() {
        viewModel.loadPrivacyInfo {
            binding.llMain.isVisible = false
            binding.netErrorLayout.isVisible = true
        }
        val infoPrivacy = viewModel.privacyInfo()
        infoPrivacy.observe(this) {
            binding.llMain.isVisible = true
            binding.netErrorLayout.isVisible = false
            binding.netErrorLayout.stopLoading()
            // A null value still reveals the main layout but leaves the switches and
            // userInfoPrivacy as they were.
            it?.let {
                userInfoPrivacy = it
                updateSwitches()
            }
        }
    }

    private fun initListener() {
        binding.permissionsSettingLayout.setOnClickListener {
            PageRouter2.open(this, "permission_setting")
        }
        // Retry reuses the observer from initData for the success path. This error lambda also
        // stops the loading animation, which the first load's lambda does not.
        binding.netErrorLayout.setReloadClickListener {
            viewModel.loadPrivacyInfo {
                binding.llMain.isVisible = false
                binding.netErrorLayout.isVisible = true
                binding.netErrorLayout.stopLoading()
            }
        }
        // All seven switches share onSwitchToggle, so each needs a distinct view id for the
        // dispatch there to work.
        binding.swRecommendToOtherUsers.setOnSwitchToggleListener(this)
        binding.swFindMeByPhoneNumber.setOnSwitchToggleListener(this)
        binding.swFindMeByTruelyId.setOnSwitchToggleListener(this)
        binding.swFindMeByQrcode.setOnSwitchToggleListener(this)
        binding.swPlogVisitGuest.setOnSwitchToggleListener(this)
        binding.swPushNotification.setOnSwitchToggleListener(this)
        binding.swImVibrate.setOnSwitchToggleListener(this)
        binding.rlDynamicFriendPermissions.setOnSafeClickListener {
            PageRouter2.open(this, "friends_Location_Authorization_page")
        }
        binding.rlResetPrivacyPermissions.setOnSafeClickListener {
            // The positive button resets the permissions. On success it logs the user out, and on
            // failure it shows the returned message as a toast.
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(com.rallenia.obteto.R.string.privacy_setting_reset_privacy_permissions))
                .setContent(getString(com.rallenia.obteto.R.string.automatically_log_out_after_reset))
                .setPositive(getString(com.rallenia.obteto.R.string.reset))
                .setNegative(getString(com.rallenia.obteto.R.string.relationship_management_popup_notnow))
                .showCancelView(true)
                .setRequestCode(1)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        viewModel.resetPrivacyPermissions({
                            UserInfoServiceManager.logout()
                        }, { ToastUtils.show(it) }
                        )
                    }
                })
                .show(this@PrivacySettingActivity)
        }
        binding.rlBlacklist.setOnSafeClickListener {
            PageRouter2.open(this, "block_list_page")
        }
        binding.rlStateStream.setOnSafeClickListener {
            // Blocks navigation until a type has been loaded or received from the event bus.
            if (statusStreamType != -1) {
                StateStreamSettingActivity.start(this, statusStreamType)
            }
        }
    }

    private fun initTitleBar() {
        binding.toolbar.apply {
            setLeftIcon(com.rallenia.obteto.R.mipmap.icon_back_left_arrow)
                .setLeftIconOnClick { finish() }
                .setCenterTitleText(getString(com.rallenia.obteto.R.string.settings_setting_privacy_title))
        }
    }

    /**
     * 更新状态
     */
    private fun updateSwitches() {
        // A flag counts as on only when it equals exactly 1. Any other number, or a null model,
        // shows the switch as off.
        binding.swRecommendToOtherUsers.updateChecked(userInfoPrivacy?.isUserRecommend() == 1)
        binding.swFindMeByPhoneNumber.updateChecked(userInfoPrivacy?.isPhoneSearch() == 1)
        binding.swPlogVisitGuest.updateChecked(userInfoPrivacy?.isPlogVisitGuest() == 1)
        binding.swFindMeByTruelyId.updateChecked(userInfoPrivacy?.isTurelyIdSearch() == 1)
        binding.swFindMeByQrcode.updateChecked(userInfoPrivacy?.isQrcodeSearch() == 1)
        // 推送开关
        if (NotificationHelper.from(this).areNotificationsEnabled()) {
            binding.swPushNotification.updateChecked(userInfoPrivacy?.isPush() == 1)
        } else {
            binding.swPushNotification.updateChecked(false)
        }
        // 动态可见范围
        updateStreamStateText(userInfoPrivacy?.isStatusStreamType() ?: 0)
    }

    private fun updateStreamStateText(type: Int) {
        // Only types 0 and 11 have labels. For example, type 5 gives an empty string, so the label
        // is hidden, but statusStreamType still becomes 5 and is passed to
        // StateStreamSettingActivity.
        val rangeText = when (type) {
            0 -> getString(com.rallenia.obteto.R.string.settings_setting_privacy_feedpermission_option_none)
            11 -> getString(com.rallenia.obteto.R.string.settings_setting_privacy_feedpermission_option_nearly3)
            else -> ""
        }
        statusStreamType = type
        if (rangeText.isBlank()) {
            binding.tvVisibleRange.makeGone()
        } else {
            binding.tvVisibleRange.makeVisible()
            binding.tvVisibleRange.text = rangeText
        }
    }

    /**
     * Maps the switch id to an analytics card name. sw_im_vibrate has no entry, so its events are
     * logged with an empty card.
     */
    private fun trackSwitchToggle(view: View, isOpen: Boolean) {
        val card = when (view.id) {
            com.rallenia.obteto.R.id.sw_push_notification -> "push_notifications_card"
            com.rallenia.obteto.R.id.sw_recommend_to_other_users -> "allow_recommend_to_others_card"
            com.rallenia.obteto.R.id.sw_plog_visit_guest -> "allow_stranger_view_plog_card"
            com.rallenia.obteto.R.id.sw_find_me_by_phone_number -> "find_me_by_mobile_number_card"
            com.rallenia.obteto.R.id.sw_find_me_by_truely_id -> "find_me_by_truely_id_card"
            com.rallenia.obteto.R.id.sw_find_me_by_qrcode -> "find_me_by_qr_code_card"
            else -> ""
        }
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageSetPrivacy")
                withParam("card", card)
                withParam("action_id", if (isOpen) "on" else "off")
            }.toJson()
        )
    }

    override fun onSwitchToggle(isOpen: Boolean, view: MaterialSwitchButton) {
        // With no network, the switch is set back and a toast is shown. Nothing returns here, so
        // the dispatch below and the tracking call still run.
        if (!NetUtils.isNetWorkAvailable(this)) {
            view.updateChecked(!isOpen)
            ToastUtils.show(getString(com.rallenia.obteto.R.string.settings_setting_toast_networkerror))
        }
        when (view.id) {
            com.rallenia.obteto.R.id.sw_recommend_to_other_users -> {
                // Each server-backed branch sends a single key with 1 for on or 0 for off. The
                // search branches also copy the accepted value into UserInfoServiceManager before
                // setting the switch.
                val params = HashMap<String, Any?>()
                params["is_user_recommend"] = if (isOpen) 1 else 0
                viewModel.updatePrivacySetting(params, {
                    view.updateChecked(isOpen)
                }, {
                    // On failure the switch goes back to its previous state and the error text is
                    // shown.
                    view.updateChecked(!isOpen)
                    ToastUtils.show(it)
                })
            }
            com.rallenia.obteto.R.id.sw_find_me_by_phone_number -> {
                val params = HashMap<String, Any?>()
                params["is_mobile_searchable"] = if (isOpen) 1 else 0
                viewModel.updatePrivacySetting(params, {
                    UserInfoServiceManager.setMobileSearchable(if (isOpen) 1 else 0)
                    view.updateChecked(isOpen)
                }, {
                    view.updateChecked(!isOpen)
                    ToastUtils.show(it)
                })
            }
            com.rallenia.obteto.R.id.sw_find_me_by_truely_id -> {
                val params = HashMap<String, Any?>()
                params["is_clothoid_searchable"] = if (isOpen) 1 else 0
                viewModel.updatePrivacySetting(params, {
                    UserInfoServiceManager.setTruelyIdSearchable(if (isOpen) 1 else 0)
                    view.updateChecked(isOpen)
                }, {
                    view.updateChecked(!isOpen)
                    ToastUtils.show(it)
                })
            }
            com.rallenia.obteto.R.id.sw_find_me_by_qrcode -> {
                val params = HashMap<String, Any?>()
                params["is_qrcode_searchable"] = if (isOpen) 1 else 0
                viewModel.updatePrivacySetting(params, {
                    UserInfoServiceManager.setQrcodeSearchable(if (isOpen) 1 else 0)
                    view.updateChecked(isOpen)
                }, {
                    view.updateChecked(!isOpen)
                    ToastUtils.show(it)
                })
            }
            com.rallenia.obteto.R.id.sw_plog_visit_guest -> {
                val params = HashMap<String, Any?>()
                params["is_plog_visit_guest"] = if (isOpen) 1 else 0
                viewModel.updatePrivacySetting(params, {
                    view.updateChecked(isOpen)
                }, {
                    view.updateChecked(!isOpen)
                    ToastUtils.show(it)
                })
            }
            com.rallenia.obteto.R.id.sw_push_notification -> {
                // No server call is made here. The switch is brought back in line with the system
                // state by onResume or onActivityResult.
                DeviceStateHelper.openNotificationSettings(this)
            }
            com.rallenia.obteto.R.id.sw_im_vibrate -> {
                // Stored only on the device as 1 or 0. onResume reads it back with a default of 1.
                MMKVHelper.putValue(IM_VIBRATE, if (isOpen) 1 else 0, USER_INFO_DOMAIN)
            }
        }
        // Runs for every toggle, whatever the request's result and even when offline.
        trackSwitchToggle(view, isOpen)
    }

    /**
     * Delivered on the main thread. Keys other than the two below are ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun logoutState(eventMessage: EventMessage) {
        when (eventMessage.key()) {
            "LogoutSuccessNotification" -> {
                // After logout, clears the privacy-done flag in the FlutterSharedPreferences store
                // and sets a flag in the default store.
                Preferences.getSP(FLUTTER_PREFERENCES).putValue(IS_PRIVACY_DOEN, false)
                Preferences.getSP().putValue("IS_DEV`ICE_MAP", true)
            }
            "eventUpdateStateStreamSetting" -> {
                // A null value falls back to type 0, which shows the "none" label.
                val type = eventMessage.value() as Int?
                updateStreamStateText(type ?: 0)
            }
        }
    }

    /**
     * 更新通知开关
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled. The push switch then mirrors the system notification
        // permission alone, not the server flag.
        if (INTENT_REQUEST_CODE == requestCode) {
            if (NotificationHelper.from(this).areNotificationsEnabled()) {
                binding.swPushNotification.updateChecked(true)
            } else {
                binding.swPushNotification.updateChecked(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gives the screen a transparent status bar with dark icons.
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(com.rallenia.obteto.R.color.transparent)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()

        // Registered here and unregistered in onDestroy, so logoutState can receive events for as
        // long as the activity exists.
        EventBusManager.getInstance().register(this)
        initData()
        initTitleBar()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // On each resume the push switch follows only the system notification setting.
        // updateSwitches also requires the server flag, so whichever of the two runs last decides
        // what the switch shows.
        binding.swPushNotification.updateChecked(
            NotificationHelper.from(this).areNotificationsEnabled()
        )
        // An unset vibrate value reads as 1, so the switch starts on until the user turns it off.
        binding.swImVibrate.updateChecked((MMKVHelper.getValue(IM_VIBRATE, 1, USER_INFO_DOMAIN) as Int) == 1)
    }

    /**
     * IM_VIBRATE and USER_INFO_DOMAIN must match between the write in onSwitchToggle and the read
     * in onResume. INTENT_REQUEST_CODE is the only code onActivityResult handles.
     */
    companion object {
        private const val IM_VIBRATE = "key_im_vibrate_status"
        private const val USER_INFO_DOMAIN = "user_info_domain"
        private const val FLUTTER_PREFERENCES = "FlutterSharedPreferences"
        private const val IS_PRIVACY_DOEN = "IS_PRIVACY_DOEN"
        private const val INTENT_REQUEST_CODE = 1000
    }
}
