/*
 * Shows a screen with a list of named links, the version name and build info. onCreate builds the
 * fixed list first, then requests a remote config whose optional remove_filter array can hide
 * entries. Both the success and the failure callback end in initViews, which binds the filtered
 * list, the back button and the two text views. A quick run of taps on the version text opens a
 * dialog from showUidDialog, whose negative-button listener starts DebugSettingActivity.
 */
package com.ralvifen.local.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.local.DebugSettingActivity
import com.ralvifen.local.model.AboutItemModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAboutBinding
import data.PackageInfoDataManager
import org.json.JSONObject
import unnamed.AgreementUrls
import unnamed.ConfigCallback
import unnamed.RemoteConfigHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.SettingItemAdapter
import utils.UserInfoServiceManager

class AboutActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on the first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: ActivityAboutBinding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    private val adapter: SettingItemAdapter by lazy { SettingItemAdapter(R.layout.rc_setting_item_layout) }

    /**
     * Time of the first tap in the current tap run. A value of 0 means the version text has never
     * been tapped.
     */
    private var lastClickTime: Long = 0
    private var clickCount = 0

    /**
     * Display names the remote config asks to hide. Entries are compared with AboutItemModel.name
     * in initViews.
     */
    private val filteredNames = arrayListOf<String>()

    /**
     * Stays null until buildAboutItems runs. initViews uses a safe call on it, so a null list
     * hands null to the adapter instead of throwing.
     */
    private var aboutItems: List<AboutItemModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 透明状态栏
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

        // This must run before the config request, so that aboutItems is filled whichever callback
        // later calls initViews.
        buildAboutItems()

        // 拉配置 请求远端json
        RemoteConfigHelper.requestConfig("obteto-setting-page-config-id", callback = object : ConfigCallback {
            // On failure nothing is added to filteredNames, so all ten items are shown.
            override fun onFailure(config: JSONObject?) {
                super.onFailure(config)
                initViews()
            }

            // A missing config, filter object or array leaves filteredNames empty, and the full
            // list is shown.
            override fun onSuccess(config: JSONObject?) {
                super.onSuccess(config)
                if (null != config) {
                    val str = config.optJSONObject("setting_signed_document_filter")
                    if (null != str) {
                        val remove = str.optJSONArray("remove_filter")
                        if (null != remove) {
                            (0 until remove.length()).forEach {
                                // Each array entry goes through the imported getString helper
                                // before it is stored. The stored value is then matched against
                                // the display names built in buildAboutItems.
                                filteredNames.add(getString(remove.getString(it)))
                            }
                        }
                    }
                }
                // This runs after the loop, so the filter is complete before the list is bound.
                initViews()
            }
        }
        )
    }

    /**
     * Each item pairs a localized display name with a URL from AgreementUrls.buildUrl. The list
     * order here is the order shown on screen.
     */
    private fun buildAboutItems() {
        aboutItems = listOf(
            // 服务条款
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_terms),
                AgreementUrls.buildUrl(AgreementUrls.terms())
            ),
            // 隐私政策
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_privacy),
                AgreementUrls.buildUrl(AgreementUrls.privacy())
            ),
            // 个人信息收集声明
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_perinfocollection),
                AgreementUrls.buildUrl(AgreementUrls.personalInfoCollection())
            ),
            // 通常位置信息收集声明
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_lbs),
                AgreementUrls.buildUrl(AgreementUrls.locationInfo())
            ),
            // 购买Bbeans服务协议
            AboutItemModel(
                resources.getString(R.string.settings_legal_purchase_bbeans),
                AgreementUrls.buildUrl(AgreementUrls.purchaseBbeans())
            ),
            // 购买BondeePlus会员订阅服务协议
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_bondeeplus),
                AgreementUrls.buildUrl(AgreementUrls.obtetoPlus())
            ),
            // 账号注销协议条款
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_aosct),
                AgreementUrls.buildUrl(AgreementUrls.accountCancellation())
            ),
            // 信息收集情况
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_infocollected),
                AgreementUrls.buildUrl(AgreementUrls.infoCollected())
            ),
            // 信息共享情况
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_sharedwitthird), AgreementUrls.buildUrl(
                    AgreementUrls.sharedWithThirdParties()
                )
            ),
            // 社区指南
            AboutItemModel(
                resources.getString(R.string.settings_setting_about_communityguideline),
                AgreementUrls.buildUrl(AgreementUrls.communityGuideline())
            )
        )
    }

    /**
     * This can run from either config callback. It replaces the adapter's data with the filtered
     * list and sets up the listeners.
     */
    private fun initViews() {
        binding.rvSettings.layoutManager = LinearLayoutManager(this)
        binding.rvSettings.adapter = adapter
        // Filtering uses exact string equality. Items whose names are not in filteredNames keep
        // the order from buildAboutItems.
        adapter.setNewInstance(aboutItems?.filter { !filteredNames.contains(it.name) }?.toMutableList())
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvVersion.text = PackageInfoDataManager.getVersionName()
        // Five taps within 3000 ms of the first tap in a run open the uid dialog. Faster taps do
        // not move lastClickTime, so the window is counted from the first tap, not the previous
        // one. For example, taps at 0, 1, 2, 2.5 and 2.9 s give a count of 5 and show the dialog.
        // A tap at 3.1 s would instead restart the run with a count of 1.
        binding.tvVersion.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // This branch is taken when the window from the first tap has passed. The tap then
            // starts a new run and becomes its new reference time.
            if (lastClickTime != 0L && currentTime - lastClickTime > 3000) {
                lastClickTime = currentTime
                clickCount = 1
            } else if (lastClickTime != 0L && currentTime - lastClickTime <= 3000) {
                // After the dialog has opened, further taps in the same window raise the count
                // past 5, so it does not open again until a new run starts.
                clickCount++
                if (clickCount == 5) {
                    showUidDialog()
                }
            } else {
                // The first tap ever, while lastClickTime is 0, starts the run from a count of 0,
                // so it lands on 1.
                lastClickTime = currentTime
                clickCount++
            }
        }

        binding.tvBuildInfo.text = PackageInfoDataManager.getBuildInfo()
    }

    /**
     * The dialog content fills the uidinfo_content format string with the user id and fixed build
     * values, and there is no title. The request code is -1, and the cancel view is hidden.
     */
    private fun showUidDialog(): Boolean {
        LogUtils.d("userId", "userId: 【 ${UserInfoServiceManager.getUserId()} 】")
        val isDebug = !"prod".startsWith("prod") && !"prod".startsWith("pt")
        SystemDialog.create(supportFragmentManager).setTitle("")
            .setContent(
                String.format(
                    this@AboutActivity.getString(R.string.uidinfo_content),
                    UserInfoServiceManager.getUserId(),
                    "7663eac",
                    "3ae350a2",
                    "2024-01-22 15:59:05",
                    "build",
                    "prod"
                )
            ).setRequestCode(-1).setPositive(resources.getString(R.string.settings_feedback_submitted_button1))
            .setNegative(if (isDebug) resources.getString(R.string.uidinfo_debug) else "")
            .setListener(object : OnDialogNegativeListener {
                // Only the negative button has a listener. Its label comes from isDebug and is an
                // empty string when isDebug is false.
                override fun onNegativeButtonClicked(requestCode: Int) {
                    val intent = Intent(this@AboutActivity, DebugSettingActivity::class.java)
                    startActivity(intent)
                }
            }).showCancelView(false).show(this@AboutActivity)
        // The return value is always true.
        return true
    }
}
