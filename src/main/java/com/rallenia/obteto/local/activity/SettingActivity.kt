/*
 * Builds the settings screen: a fixed list of SettingModel rows shown through SettingAdapter in a
 * vertical RecyclerView, plus an entrance hint that reflects either a stored charm count or a
 * recharge campaign. onCreate sets things up in order: it sets the content view, registers for
 * xEvent events, binds the list, fills it, reports the page exposure and then collects red-dot
 * state to toggle the dot on the General row. The hint is set once in initView and set again on
 * each eventCharmNumChange event. Both paths fall back to the network campaign lookup when the
 * count is not positive. Rows carry either a path or an itemClick lambda, and the lambdas start
 * SubpageActivity with a fragment class name.
 */
package com.rallenia.obteto.local.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.databinding.ActivitySettingBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.adapter.SettingAdapter
import com.rallenia.obteto.local.model.SettingModel
import com.rallenia.obteto.local.setting.GeneralSettingPageFragment
import com.rallenia.obteto.local.setting.PrivacySettingFragment
import com.rallenia.obteto.local.setting.SettingMessageNotificationFragment
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.widget.ClickTrackView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager

@TrackNodeConfig(pageName = "PageSetting")
class SettingActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    private val adapter by lazy { SettingAdapter() }
    /**
     * Backing list for the adapter. initData fills it, and the red-dot collector changes one entry
     * in place and then notifies the adapter by index.
     */
    private var dataList = ArrayList<SettingModel>()
    private val lock = Any()
    var mute: Boolean = false

    private fun exposePageTrack() {
        LocalTrack.exposePage(
            LocalTrack.Builder()
                .addParams("page", "PageSettingHost")
                .build()
        )
    }

    /**
     * Requests the recharge campaign entrance and passes campaign_type and campaign_id to success,
     * defaulting to 0 and an empty string when a key is missing. On failure success is never
     * called, so no campaign hint is set.
     */
    private fun getChargeActiveInfo(success: (type: Int, id: String) -> Unit) {
        NetworkManager.getRechargeCampaignEntrance(object : BaseObserver<JSONObject>() {
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
            }

            override fun onSuccess(result: JSONObject) {
                val type = result.optInt("campaign_type", 0)
                val id = result.optString("campaign_id", "")
                success.invoke(type, id)
            }
        })
    }

    /**
     * Appends the rows in display order. Nothing clears the list first, so calling this a second
     * time would duplicate every row.
     */
    private fun initData() {
        // This row (fieldType 1) and the third row (fieldType 2) carry no icon, name or path,
        // unlike the fieldType 0 rows.
        dataList.add(
            SettingModel(
                icon = 0,
                name = "",
                path = "",
                trickCardName = "edit_card",
                fieldType = 1
            )
        )
        dataList.add(
            SettingModel(
                icon = R.drawable.friend_icon,
                name = resources.getString(R.string.mine_myprofile_settings_setting_top_friend),
                trickCardName = "my_friend_card",
                path = "native_friend_shelf_list_page",
                fieldType = 0
            )
        )
        dataList.add(
            SettingModel(
                icon = 0,
                name = "",
                path = "",
                trickCardName = "",
                fieldType = 2
            )
        )
        // The privacy, notification and general rows navigate through itemClick rather than path,
        // each opening SubpageActivity with a fragment class name.
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_privacy,
                name = resources.getString(R.string.mine_settings_setting_center_privacy),
                path = "",
                fieldType = 0,
                itemClick = {
                    SubpageActivity.startActivity(this, PrivacySettingFragment::class.java.name)
                },
                trickCardName = "privacy_card"
            )
        )
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_bell,
                name = resources.getString(R.string.mine_settings_setting_center_notification),
                path = "",
                trickCardName = "",
                fieldType = 0,
                itemClick = {
                    SubpageActivity.startActivity(
                        this,
                        SettingMessageNotificationFragment::class.java.name
                    )
                },

                )
        )
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_general,
                name = resources.getString(R.string.mine_settings_setting_center_general),

                path = "",
                fieldType = 0,
                itemClick = {
                    SubpageActivity.startActivity(
                        this,
                        GeneralSettingPageFragment::class.java.name
                    )
                },
                trickCardName = "Common"
            )
        )
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_feedback,
                name = resources.getString(R.string.mine_settings_setting_center_feedback),

                trickCardName = "feedback_card",
                path = "setting_feedback",
                fieldType = 0
            )
        )
        // The red point shows only while the stored flag (default true) is set and the mobile or
        // email is missing. For example, a saved mobile with an empty email gives true, while a
        // false flag hides the point whatever the account data.
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_account,
                name = resources.getString(R.string.mine_settings_setting_center_accountsafety),

                trickCardName = "account_card",
                path = "account_security_page",
                fieldType = 0,
                showRedPoint = if (MMKVHelper.getValue("mmkvkey_show_bind_red_point", true, "user_info_domain") as Boolean) {
                    TextUtils.isEmpty(UserInfoServiceManager.mobile) || TextUtils.isEmpty(UserInfoServiceManager.email)
                } else {
                    false
                }
            )
        )
        // The cancel-subscription row is appended only when the whitelist check reports true;
        // other users never get it.
        UserInfoServiceManager.checkVipWhiteList { isWhite ->
            // VIP 白名单用户展示取消订阅入口
            if (isWhite) {
                dataList.add(
                    SettingModel(
                        icon = R.drawable.ic_setting_cancel_subscription,
                        name = getString(R.string.mine_settings_setting_center_subscription_cancellation),
                        path = "",
                        trickCardName = "cancel_subscription_card",
                        fieldType = 0
                    )
                )
            }
        }
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_about,
                name = resources.getString(R.string.mine_settings_setting_center_aboutus),

                trickCardName = "about_card",
                path = "about_page",
                fieldType = 0
            )
        )
        dataList.add(
            SettingModel(
                icon = R.drawable.ic_setting_logout,
                name = resources.getString(R.string.global_operate_general_logout),
                path = "",
                trickCardName = "logoff_card",
                fieldType = 0
            )
        )

        // Redraws every row on each user-info change. The rows themselves are not rebuilt, so the
        // account row keeps the showRedPoint value computed above.
        UserInfoServiceManager.observeUserInfo(this) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds the RecyclerView to the adapter and sets the initial entrance hint from the cached
     * charm count.
     */
    private fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setNewInstance(dataList)

        // The count is stored per user under a key suffixed with the user id, so userId 42 reads
        // key_charm_num42. A missing value reads as 0.
        val charmNum = (MMKVHelper.getValue("key_charm_num" + UserInfoServiceManager.userId, 0) as Number).toInt()
        // A positive count shows the charm hint. Otherwise the hint comes from the campaign lookup
        // with the campaign type and the non-positive count, and the campaign id is ignored.
        if (charmNum > 0) {
            adapter.setEntranceHint("charm", 0, charmNum)
        } else {
            getChargeActiveInfo { type, _ ->
                adapter.setEntranceHint("campaign", type, charmNum)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent).statusBarDarkFont(true)
            .init()
        ClickTrackView.bindActivityClickTrack(this, "PageSetting")
        // Registered before the list is built so charm-count events can update the hint; the
        // matching unRegister is in onDestroy.
        xEventManager.register(this)
        initView()
        initData()
        exposePageTrack()

        // collectLatest drops handling of an older state when a newer one arrives, and
        // lifecycleScope ends collection when the activity is destroyed.
        lifecycleScope.launch {
            CacheOrchestrator.redDotRepository.state
                .collectLatest { state ->
                    val index = dataList.indexOfFirst {
                        it.name ==
                            resources.getString(R.string.mine_settings_setting_center_general)
                    }
                    if (index >= 0) {
                        dataList[index].showRedPoint = state.show
                        adapter.notifyItemChanged(index)
                    }
                }
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        xEventManager.unRegister(this)
    }

    /**
     * Runs on the main thread, so the adapter calls here are made on the UI thread. It repeats the
     * hint choice from initView, using charmNum from the event body with 0 as the default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public fun onXBaseEvent(event: XBaseEvent?) {
        if (event?.name == "eventCharmNumChange") {
            val json = event.body as JSONObject
            val charmNum = json.optInt("charmNum", 0)
            if (charmNum > 0) {
                adapter.setEntranceHint("charm", 0, charmNum)
            } else {
                getChargeActiveInfo { type, _ ->
                    adapter.setEntranceHint("campaign", type, charmNum)
                }
            }
        }
    }
}
