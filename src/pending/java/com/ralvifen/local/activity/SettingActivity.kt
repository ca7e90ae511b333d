/*
 * Builds the settings screen from a list of SettingModel rows. initData fills that list, then
 * initView hands it to SettingAdapter and picks whether the adapter shows a charm count or
 * campaign info. The charm count is read first from a per-user MMKV cache. When the count is zero
 * or absent, a campaign request through CampaignCallback supplies the campaign type instead. The
 * same charm-or-campaign choice runs again whenever an eventCharmNumChange message arrives over
 * EventBus, which is registered in onCreate and unregistered in onDestroy. Rows carry either a
 * route string or an onClickListener that opens a fragment inside SubpageActivity.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.fragment.ResourceCleanFragment
import com.ralvifen.local.model.SettingModel
import com.ralvifen.local.setting.PrivacySettingFragment
import com.ralvifen.local.setting.SettingMessageNotificationFragment
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivitySettingBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ChatServiceCall
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.PageName
import unnamed.SettingAdapter
import unnamed.w75
import utils.UserInfoServiceManager

/**
 * This page name matches the one passed to ClickTrackView in onCreate, while trackPage reports
 * PageSettingHost instead.
 */
@PageName(pageName = "PageSetting")
/**
 *
 * Description: 设置界面
 *  *
 */
class SettingActivity : BaseActivity() {

    /**
     * Inflated lazily the first time onCreate passes its root to setContentView.
     */
    private val binding: ActivitySettingBinding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    private val adapter: SettingAdapter by lazy { SettingAdapter() }

    /**
     * Filled by initData and passed to the adapter in initView; the purse and subscription
     * callbacks may append to it, so its final order depends on when they run.
     */
    val settings = mutableListOf<SettingModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val statusBar = w75.D0(this)
        statusBar.s0(R.color.transparent)
        statusBar.u0(true)
        statusBar.M()
        ClickTrackView.setPage(this, "PageSetting")
        EventBusManager.getInstance().register(this)
        // initData runs before initView so that rows added synchronously already exist when
        // setSettingList receives the list.
        initData()
        initView()
        trackPage()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Each row takes an icon, a title, a route string, a name such as edit_card, and a kind
     * number: 1 for the edit_card row, 2 for the all-empty row, and 0 for the others.
     */
    private fun initData() {

        //edit card
        settings.add(
            SettingModel(
                0,
                "",
                "",
                "edit_card",
                1
            )
        )

        settings.add(
            SettingModel(
                R.drawable.friend_icon,
                resources.getString(R.string.mine_settings_setting_top_buddy),
                "native_friend_shelf_list_page",
                "my_friend_card",
                0
            )
        )

        // The wallet row lands right after the friends row only if this callback runs before the
        // next add; a later call appends it at the end of the list instead.
        UserInfoServiceManager.checkPurseEnabled { isSupport ->
            if (isSupport) {
                // Tapping it calls the open method of purse_service with from set to
                // PageProfileHost and an empty result callback.
                settings.add(
                    SettingModel(
                        R.drawable.purse_icon_assets,
                        resources.getString(R.string.mine_profile_myprofile_center_wallet),
                        "native_purse_home_page",
                        "asset_card",
                        0,
                        onClickListener = {
                            val serviceCall = ChatServiceCall("purse_service")
                            serviceCall.setMethod("open")
                            val json = JSONObject()
                            json.put("from", "PageProfileHost")
                            serviceCall.setParams(json)
                            serviceCall.setCallback {

                            }
                            serviceCall.execute()

                        }
                    )
                )
            }
        }
        settings.add(
            SettingModel(
                R.drawable.icon_post_history,
                resources.getString(R.string.mine_settings_setting_top_history),
                "post_history",
                "history_card",
                0
            )
        )


        // A kind 2 row with all strings empty, placed between the history row and the privacy row.
        settings.add(
            SettingModel(
                0,
                "",
                "",
                "",
                2
            )
        )
        // Rows with an empty route string get an onClickListener; privacy, notification and cache
        // each open their fragment in SubpageActivity this way.
        settings.add(
            SettingModel(
                R.drawable.ic_setting_privacy,
                resources.getString(R.string.settings_setting_privacy_title),
                "",
                "privacy_card",
                0,
                onClickListener = {
                    onPrivacyClick(this@SettingActivity, it)
                }
            )
        )
        settings.add(
            SettingModel(
                R.drawable.ic_setting_bell,
                resources.getString(R.string.mine_settings_setting_center_notification),
                "",
                "",
                0,
                onClickListener = {
                    onNotificationClick(this@SettingActivity, it)
                }
            )
        )
        settings.add(
            SettingModel(
                R.drawable.ic_setting_feedback,
                resources.getString(R.string.mine_settings_setting_center_feedback),
                "setting_feedback",
                "feedback_card",
                0
            )
        )
        // The last argument is true only when the stored flag (default true) is set and the phone
        // or the email is empty. For example, flag true, phone set and email empty gives true.
        settings.add(
            SettingModel(
                R.drawable.ic_setting_account,
                resources.getString(R.string.mine_settings_setting_center_accountsafety),
                "account_security_page",
                "account_card",
                0,
                (MMKVHelper.getValue(
                    "mmkvkey_show_bind_red_point",
                    true,
                    "user_info_domain"
                ) as Boolean)
                        && (TextUtils.isEmpty(UserInfoServiceManager.getPhone()) || TextUtils.isEmpty(
                    UserInfoServiceManager.getEmail()
                ))
            )
        )
        settings.add(
            SettingModel(
                R.drawable.ic_setting_language,
                resources.getString(R.string.mine_settings_setting_center_language),
                "change_app_language",
                "language_card",
                0
            )
        )
        settings.add(
            SettingModel(
                R.drawable.ic_setting_resclean,
                resources.getString(R.string.mine_settings_setting_center_cache),
                "",
                "buffer_card",
                0,
                onClickListener = {
                    onCacheClick(this@SettingActivity, it)
                }
            )
        )

        // Same timing rule as the wallet row: the row is appended wherever the list stands when
        // the callback fires.
        UserInfoServiceManager.checkSubscriptionCancelable { isSupport ->
            if (isSupport) {
                settings.add(
                    SettingModel(
                        R.drawable.ic_setting_cancel_subscription,
                        getString(R.string.mine_settings_setting_center_subscription_cancellation),
                        "",
                        "cancel_subscription_card",
                        0
                    )
                )
            }
        }
        settings.add(
            SettingModel(
                R.drawable.ic_setting_about,
                resources.getString(R.string.mine_settings_setting_center_aboutus),
                "about_page",
                "about_card",
                0
            )
        )
        settings.add(
            SettingModel(
                R.drawable.ic_setting_logout,
                resources.getString(R.string.mine_settings_setting_center_logout),
                "",
                "logoff_card",
                0
            )
        )

    }

    /**
     * The back control only finishes the activity; the list then shows either the cached charm
     * count or, failing that, campaign info.
     */
    private fun initView() {
        binding.navLayout.setOnClickListener {
            onBackClick(this, it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        adapter.setSettingList(settings)

        //mmkv中存在有值则优先取缓存
        val uid = UserInfoServiceManager.getUid()
        // The key is per user, so uid 42 reads key_charm_num42. The stored value is taken as a
        // Number and narrowed to Int, with 0 when nothing is stored.
        val charmNum = (MMKVHelper.getValue(
            "key_charm_num" + uid,
            0
        ) as Number).toInt()

        if (charmNum > 0) {
            adapter.updateCharmInfo("charm", 0, charmNum)
        } else {
            // Here charmNum is 0 or below, and it is passed along with the campaign type; the
            // campaign id is dropped.
            fetchCampaign { campaignType, _ ->
                adapter.updateCharmInfo("campaign", campaignType, charmNum)
            }
        }
    }

    /**
     * Each of these handlers launches SubpageActivity with the fragment's fully qualified class
     * name, which SubpageActivity then instantiates reflectively.
     */
    private fun onPrivacyClick(activity: SettingActivity, it: View?) {
        SubpageActivity.launch(
            activity,
            PrivacySettingFragment::class.java.name
        )
    }

    private fun onCacheClick(activity: SettingActivity, it: View?) {
        SubpageActivity.launch(
            activity,
            ResourceCleanFragment::class.java.name
        )
    }

    private fun onNotificationClick(activity: SettingActivity, it: View?) {
        SubpageActivity.launch(
            activity,
            SettingMessageNotificationFragment::class.java.name
        )
    }

    private fun onBackClick(context: SettingActivity, it: View) {
        context.finish()
    }

    /**
     * CampaignCallback calls back only on success, so a failed request leaves the adapter's charm
     * info unchanged.
     */
    private fun fetchCampaign(callback: (Int, String) -> Unit) {
        HttpClient.getCampaignInfo(CampaignCallback(callback))
    }

    /**
     * Delivered on the main thread, which lets it update the adapter directly. Only
     * eventCharmNumChange is handled; any other name, or a null message, does nothing.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(msgEvent: EventMessage?) {
        when (msgEvent?.eventName()) {
            "eventCharmNumChange" -> {
                val data = msgEvent?.eventData() as JSONObject
                // A payload without charmNum counts as 0 and so triggers a campaign fetch, the
                // same branch initView takes for an empty cache.
                val charmNum = data.optInt("charmNum", 0)
                if (charmNum > 0) {
                    adapter.updateCharmInfo("charm", 0, charmNum)
                } else {
                    fetchCampaign { campaignType, _ ->
                        adapter.updateCharmInfo("campaign", campaignType, charmNum)
                    }
                }
            }

        }
    }

    /**
     * Sends a page exposure log whose page parameter is PageSettingHost.
     */
    private fun trackPage() {
        LocalTrack.getExposePageLog(
            LocalTrack.PageParams().apply { withParam("page", "PageSettingHost") }.toJson()
        )
    }

}
