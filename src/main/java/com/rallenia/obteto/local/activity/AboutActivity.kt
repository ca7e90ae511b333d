/*
 * Builds an About screen listing legal and policy documents, each pairing a localized title with a
 * URL from ProtocolUrlHelper, and hides a hidden tap sequence for showing account and build
 * details. onCreate fills the list in initData, shows all items at once, then asks
 * DynamicConfigManager for a page config whose remove_filter array removes items by title. The
 * shared state is dataList, the unfiltered source, and itemFilter, the titles to drop. Tap timing
 * on the app name is kept in two fields that last as long as the activity.
 */
package com.rallenia.obteto.local.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.databinding.ActivityAboutBinding
import com.rallenia.obteto.local.DebugSettingActivity
import com.rallenia.obteto.local.adapter.AboutAdapter
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.AboutItemModel
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import utils.FtDeviceFingerSafe
import utils.UserInfoServiceManager

class AboutActivity : BaseActivity() {

    /**
     * Created on first use in onCreate; its root must be set as the content view before initView
     * touches any child view.
     */
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }
    /**
     * Each row uses the rc_setting_item_layout layout; the same adapter is filled twice, first
     * with the full list and later with the filtered one.
     */
    private val adapter by lazy { AboutAdapter(R.layout.rc_setting_item_layout) }
    /**
     * Stays null until initData runs, so the adapter gets a null list if initData is skipped or
     * moved after the setNewInstance call.
     */
    private var dataList: List<AboutItemModel>? = null
    /**
     * Filled only by the config callback and never cleared, so a second callback appends the same
     * titles again; the duplicates do not change the result of contains.
     */
    private val itemFilter = arrayListOf<String>()

    /**
     * Taps counted in the current three-second run; reset to 1 whenever a new run starts.
     */
    private var testModeClickCount = 0
    /**
     * Time of the first tap in the current run, with 0 meaning no tap yet; the window is measured
     * from this tap, not from the latest one.
     */
    private var testModeStartTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        initView()
        // Must come before the next line, which reads dataList.
        initData()
        // Shows the unfiltered list at once, so the page is not empty while the config request is
        // pending.
        adapter.setNewInstance(dataList?.toMutableList())

        DynamicConfigManager.getDynamicConfig(
            "obteto-setting-page-config-id",
            false,
            object : IDynamicResult {
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)

                    config?.let { json ->
                        json.optJSONObject("setting_signed_document_filter")?.let { signedFilter ->
                            signedFilter.optJSONArray("remove_filter")?.let { removeArr ->
                                for (i in 0 until removeArr.length()) {
                                    // Each raw entry goes through the imported getString
                                    // extension, and the result is compared with the titles in
                                    // dataList.
                                    itemFilter.add(
                                        this@AboutActivity.getString(removeArr.getString(i))
                                    )
                                }
                            }
                        }
                    }
                    // The full list is already shown and is filtered here; a failed request never
                    // calls this. With a null config or no remove_filter array, every item in
                    // dataList is shown. Matching is on the displayed name, so a filter entry must
                    // resolve to exactly the same text as an item's title.
                    adapter.setNewInstance(dataList?.filter {
                        !itemFilter.contains(it.name)
                    }?.toMutableList())
                }
            },
        )
    }

    private fun initData() {
        val resources = resources
        // Every item pairs a string resource title with the URL built for one ProtocolUrlHelper
        // host constant.
        val itemList = AboutItemModel(
            resources.getString(R.string.settings_setting_about_terms),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_TERMS_OF_SERVICE)
        )
        val itemList2 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_privacy),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_PRIVACY_POLICY)
        )
        val itemList3 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_perinfocollection),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_PERSONAL_INFORMATION_AGREEMENT),
        )
        val itemList4 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_lbs),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_LOCATION_SERVICE_AGREEMENT)
        )
        val itemList5 = AboutItemModel(
            resources.getString(R.string.settings_legal_purchase_bbeans),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_TERMS_OF_B_BEANS),
        )
        val itemList6 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_bondeeplus),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_TERMS_OF_MEMBER_PLUS),
        )
        val itemList7 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_aosct),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_ABOUT_AOSCT),
        )
        val itemList8 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_infocollected),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_INFORMATION_COLLECTED),
        )
        val itemList9 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_sharedwitthird),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_THIRD_PARTIES),
        )
        val itemList10 = AboutItemModel(
            resources.getString(R.string.settings_setting_about_communityguideline),
            ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_COMMUNITY_GUIDELINE)
        )
        // The order here is the display order; filtering keeps the relative order of the remaining
        // items.
        dataList = listOf(
            itemList,
            itemList2,
            itemList3,
            itemList4,
            itemList5,
            itemList6,
            itemList7,
            itemList8,
            itemList9,
            itemList10
        )
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tvAppName.text = PackageInfoUtils.getAppName(this)
        // Five taps on the app name within 3 seconds open the UID info dialog
        binding.tvAppName.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Example: taps at 0, 1000 and 3500 ms; the third is 3500 ms after the run began, so
            // it starts a new run with a count of 1.
            if (testModeStartTime != 0L && currentTime - testModeStartTime > 3000L) {
                testModeStartTime = currentTime
                testModeClickCount = 1
            } else if (testModeStartTime != 0L && currentTime - testModeStartTime <= 3000L) {
                testModeClickCount++
                if (testModeClickCount == 5) {
                    showUidInfo()
                }
            } else {
                // Reached only on the very first tap, because testModeStartTime is never set back
                // to 0.
                testModeStartTime = currentTime
                testModeClickCount++
            }
        }
        binding.tvAppVersion.text = PackageInfoUtils.getVersionName(this)
    }
    private fun showUidInfo(): Boolean {
        // Writes the current user id to the debug log before the dialog is built.
        LogUtils.d("userId", "userId: 【 ${UserInfoServiceManager.getUserId()} 】")
        val envName = "prod"
        // The debug entry is only offered outside the prod and pt environments
        val releaseData = envName.startsWith("prod") || envName.startsWith(
            "pt"
        )
        // The arguments fill the uidinfo_content format string in this order: user id, three fixed
        // values, version name, environment name and device fingerprint. Their order must match
        // the placeholders in that string.
        SystemDialog.create(
            this.supportFragmentManager
        ).setTitle("")
            .setContent(
                String.format(
                    this.getString(R.string.uidinfo_content),
                    UserInfoServiceManager.getUserId(),
                    "111e724",
                    "04c947ac",
                    "2025-09-26 15:39:09",
                    PackageInfoUtils.getVersionName(this),
                    envName,
                    FtDeviceFingerSafe.getDeviceFingerSafe(this)
                )
            ).setRequestCode(-1)
            .setPositive(this.getString(R.string.global_operate_general_top_complete))
            .setNegative(if (releaseData) "" else this.getString(R.string.uidinfo_debug))
            .setListener(object : OnDialogNegativeListener {
                // Tapping the negative button opens DebugSettingActivity; this activity stays on
                // the back stack below it.
                override fun onNegativeButtonClicked(requestCode: Int) {
                    startActivity(
                        Intent(
                            this@AboutActivity,
                            DebugSettingActivity::class.java
                        )
                    )
                }
            }).showCancelView(false)
            .show(this)
        return true
    }

}
