/*
 * Builds a debug settings screen. Each switch takes its starting state from SpUtil, MomarsConfig
 * or xStorageManager, and writes changes back through an inline listener or one of the nested
 * listener classes. Two rows open an action sheet to pick the network environment or the startup
 * tab; both store the choice and kill the process a second later. The story rows start
 * StoryManager fetches or a chained PerformanceService sequence built from AudioCommand helpers. A
 * button copies the IM database to Downloads on an IO thread. onCreate must call setContentView
 * before initView, because initView binds every lateinit view field.
 */
package com.ralvifen.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.immars.MomarsConfig
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.utils.FileUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.common.utils.xLogUtil
import com.ralvifen.http.interceptor.ApiSixInterceptor
import com.ralvifen.local.bottomTab.TabHomePageBusiness
import com.ralvifen.local.service.story.StoryManager
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.local.widget.switchbutton.SwitchButton
import com.ralvifen.utils.Preferences
import com.ralvifen.xarc.xstorage.YacStorageType
import com.ralvifen.xarc.xstorage.xStorageManager
import com.elvaren.momarsd.clientlike.state.impl.RealIMClientImpl
import com.rallenia.obteto.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONObject

import unnamed.AppConfig
import unnamed.AppProvider
import unnamed.AudioCommand
import unnamed.CacheManager2
import unnamed.ChatServiceCall
import com.gyf.immersionbar.ImmersionBar
import unnamed.IpUtils
import unnamed.OnSwitchToggleListener
import unnamed.ToastUtils

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * Nested listener classes are plain (not inner) classes, so they hold no reference to the activity
 * and only write global or stored state.
 */
class DebugSettingActivity : BaseActivity(), View.OnClickListener {

    companion object {
        fun start() {
            // Uses whichever activity AppStateObservable reports as current, both as the Intent
            // context and as the launcher.
            val intent = Intent(AppStateObservable.currentActivity,
                    DebugSettingActivity::class.java)
            AppStateObservable.currentActivity.startActivity(intent)
        }
    }

    /**
     * Every lateinit view field below is bound in initView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var back: ImageView
    lateinit var ipAddressTv: TextView
    lateinit var tvNetEnv: TextView
    lateinit var xskyBtn: SwitchButton
    lateinit var xbridBtn: SwitchButton
    lateinit var editUrlBtn: Button
    lateinit var apmBtn: SwitchButton
    lateinit var btnUnityPlayerDelayPause: SwitchButton
    lateinit var apmFramingMarkBtn: SwitchButton
    lateinit var httpsbtn: SwitchButton
    lateinit var momarsBtn: SwitchButton
    lateinit var cloudCtrlBtn: SwitchButton
    /**
     * Holds the asset bundle host; onAssetBundleToggle locks it while the debug asset switch is on
     * and saves its text at that moment.
     */
    lateinit var hostIp: EditText
    lateinit var debugAssetBtn: SwitchButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //属性设置
        ImmersionBar.with(this).run {
            // Gives a transparent status bar with dark icons; fitsSystemWindows keeps the layout
            // from drawing under it.
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }
        setContentView(R.layout.activity_debug_setting)
        // Must follow setContentView, since every findViewById in initView looks up views of
        // activity_debug_setting.
        initView()
    }

    // 属性初始化
    private fun initView() {
        back = findViewById(R.id.btn_back)
        back.setOnClickListener {
            finish()
        }
        xskyBtn = findViewById(R.id.xsky_btn)
        // This stored xsky flag is used twice: to check the switch and, later in initView, to set
        // the IP label's visibility.
        val isOpen = SpUtil.init(this).getBoolean("xsky_open_key", false)
        xskyBtn.setChecked(isOpen)
        xskyBtn.setOnToggleListener(object : OnSwitchToggleListener {
            override fun onToggle(isChecked: Boolean, button: MaterialSwitchButton) {
                SpUtil.init(this@DebugSettingActivity).put("xsky_open_key", isChecked)
                // ipAddressTv is bound further down in initView, so this relies on the toggle
                // firing only after initView has returned.
                setIpVisible(isChecked)
            }
        })

        xbridBtn = findViewById(R.id.xbrid_btn)
        val enableXbrid = SpUtil.init(this).getBoolean("xbrid_open_key", false)
        xbridBtn.setChecked(enableXbrid)
        xbridBtn.setOnToggleListener(object : OnSwitchToggleListener {
            override fun onToggle(isChecked: Boolean, button: MaterialSwitchButton) {
                // Stores the flag and also applies it to the AppConfig from AppProvider; the cast
                // throws if getAppConfig returns another type.
                SpUtil.init(this@DebugSettingActivity).put("xbrid_open_key", isChecked)
                (AppProvider.getInstance().getAppConfig() as AppConfig).enableXbrid(isChecked)
            }
        })

        editUrlBtn = findViewById(R.id.editUrlBtn)
        editUrlBtn.setOnClickListener {
            DebugInputUrlActivity.start()
        }
        apmBtn = findViewById(R.id.apm_open_btn)
        val apmOpenState = SpUtil.with().getBoolean("apm_open_key", false)
        apmBtn.setChecked(apmOpenState)
        apmBtn.setOnToggleListener(ApmSwitchListener())

        btnUnityPlayerDelayPause = findViewById(R.id.btnUnityPlayerDelayPause)
        // Defaults to true, unlike the other stored switches, so delayed pause is on until someone
        // turns it off.
        val unityPlayerDelayPauseState = SpUtil.with().getBoolean("unityplayer_delay_pause_key", true)
        btnUnityPlayerDelayPause.setChecked(unityPlayerDelayPauseState)
        btnUnityPlayerDelayPause.setOnToggleListener(UnityDelayPauseSwitchListener())

        apmFramingMarkBtn = findViewById(R.id.apm_image_switch)
        val apmFramingMarkOpenState = SpUtil.with().getBoolean("apm_framing_mark_open_key", false)
        apmFramingMarkBtn.setChecked(apmFramingMarkOpenState)
        apmFramingMarkBtn.setOnToggleListener(ApmFramingMarkSwitchListener())
        httpsbtn = findViewById(R.id.https_switch)
        val httpsOpenState = SpUtil.with().getBoolean("https_packet_capture_key", false)
        httpsbtn.setChecked(httpsOpenState)
        httpsbtn.setOnToggleListener(HttpsSwitchListener())

        val enablePrintLogBtn = findViewById<SwitchButton>(R.id.enable_print_log)
        // Starts unchecked every time the screen opens; no stored state is read, and its listener
        // stores none.
        enablePrintLogBtn.setChecked(false)
        enablePrintLogBtn.setOnToggleListener(LogSwitchListener())

        cloudCtrlBtn = findViewById(R.id.ignore_cloud_management_switch)
        // These switches read live MomarsConfig values rather than preferences, so they show the
        // current in-memory config.
        cloudCtrlBtn.setChecked(MomarsConfig.isIgnoreCloudManagement)
        cloudCtrlBtn.setOnToggleListener(CloudCtrlSwitchListener())

        momarsBtn = findViewById(R.id.momarsim_switch)
        momarsBtn.setChecked(MomarsConfig.enableMomarsUI)
        momarsBtn.setOnToggleListener(MomarsUiSwitchListener())

        val momarsChannelBtn = findViewById<SwitchButton>(R.id.enable_momars_channel_switch)
        momarsChannelBtn.setChecked(MomarsConfig.enableMomarsChannel)
        momarsChannelBtn.setOnToggleListener(MomarsChannelSwitchListener())

        val rongSwitchButton = findViewById<SwitchButton>(R.id.rong_im_switch)
        rongSwitchButton.setChecked(MomarsConfig.enableRongIMChannel)
        rongSwitchButton.setOnToggleListener(RongImSwitchListener())

        val showIMLogDialogSwitchButton = findViewById<SwitchButton>(R.id.show_im_log_switch)
        showIMLogDialogSwitchButton.setChecked(MomarsConfig.isShowIMLogDialog)
        showIMLogDialogSwitchButton.setOnToggleListener(ImLogDialogSwitchListener())

        val apisixSwitchBtn = findViewById<SwitchButton>(R.id.apisix_switch)
        val apisixSwitchState = SpUtil.with().getBoolean("apisix_switch_key", false)
        apisixSwitchBtn.setChecked(apisixSwitchState)
        apisixSwitchBtn.setOnToggleListener(ApiSixSwitchListener())

        findViewById<AppCompatButton>(R.id.clear_untiy_cache).setOnClickListener {
            // Clears the cache through CacheManager2 synchronously on the main thread, then
            // confirms with a toast.
            CacheManager2.clearCache(this)
            ToastUtils.show(getString(R.string.clear_unity_cache))
        }

        ipAddressTv = findViewById(R.id.tv_host_ip)
        val ipAddress = IpUtils.getLocalIp()
        ipAddressTv.text = "http://${ipAddress}:8801/"
        // Applies the stored xsky state now that ipAddressTv exists.
        setIpVisible(isOpen)
        findViewById<TextView>(R.id.story_1).setOnClickListener(this)
        findViewById<TextView>(R.id.story_2).setOnClickListener(this)
        findViewById<TextView>(R.id.story_3).setOnClickListener(this)
        findViewById<TextView>(R.id.story_4).setOnClickListener(this)
        findViewById<TextView>(R.id.story_5).setOnClickListener(this)
        // These rows, like the story rows, are dispatched through onClick by view id.
        findViewById<View>(R.id.layoutItemSelectEnv).setOnClickListener(this)
        findViewById<View>(R.id.layoutItemTabIndex).setOnClickListener(this)
        tvNetEnv = findViewById<TextView>(R.id.tvItemEnv)
        // Defaults to "prod", the same default used in onClick and changeNetEnv, so an unset value
        // shows as prod everywhere.
        tvNetEnv.text = Preferences.getSP().getValue("SPNAME_CHANGE_NET_ENV", "prod")
        debugAssetBtn = findViewById(R.id.debug_asset_btn)
        hostIp = findViewById(R.id.ev_host_ip)
        // Both asset bundle values live in the DISK store under "unity_sp"; the IP defaults to an
        // empty string.
        val assetBundleIp = xStorageManager.getValue("asset_bundle_ip", YacStorageType.DISK, "unity_sp", "", String::class.java)
        val isDebugAsset = xStorageManager.getValue("asset_bundle_open_key",
                YacStorageType.DISK, "unity_sp", false, Boolean::class.java) ?: false
        hostIp.setText(assetBundleIp)
        // Only the switch is set here; onAssetBundleToggle is not called on open, so hostIp keeps
        // its enabled state from the layout.
        debugAssetBtn.setChecked(isDebugAsset)
        debugAssetBtn.setOnToggleListener(object : OnSwitchToggleListener {
            override fun onToggle(isOn: Boolean, button: MaterialSwitchButton) {
                // Stores the flag before onAssetBundleToggle saves the IP (on) or clears the
                // bundle cache (off).
                xStorageManager.setValue(isOn, "asset_bundle_open_key", YacStorageType.DISK, "unity_sp")
                onAssetBundleToggle(isOn)
            }
        })

        findViewById<Button>(R.id.copy_im_db_file_to_download_directory_btn).setOnClickListener {
            copyIMDbFileToDownloadDirectory(this)
        }
    }

    private fun copyIMDbFileToDownloadDirectory(context: Context) {
        // Runs the copy on the IO scheduler and shows the toast on the main thread; the error
        // toast shows the exception message.
        Single.create<String> { emitter ->
            copyImDbToDownloads(context)
            // copyImDbToDownloads returns normally in every case because it catches its own
            // exceptions, so this success is emitted whenever the copy returns.
            emitter.onSuccess("copy success")
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { ToastUtils.show(it) },
                        { ToastUtils.show(it.message) });
    }

    private fun copyImDbToDownloads(context: Context) {
        try {
            // The parent path and user id are joined with no separator added here; the user's
            // folder then holds momars.db.
            val dbFileUsedNow = RealIMClientImpl.getDbFileParentPath(context) +
                    RealIMClientImpl.getCurrentUserId() + File.separator + "momars.db"
            val dbFile = File(dbFileUsedNow)
            if (!dbFile.exists()) {
                // A missing database ends the copy with no file written.
                return
            }

            val path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "Obteto"

            val folder = File(path)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            val outFile = File(path, "momars.db")
            if (outFile.exists()) {
                // An older copy is deleted first so FileUtil.copyFile writes into a fresh file.
                outFile.delete()
            }

            FileUtil.copyFile(dbFile, outFile)
        } catch (exception: Exception) {
            // Any I/O or path error is only printed, never passed to the caller.
            exception.printStackTrace()
        }
    }

    /**
     * Chains PerformanceService calls: create a transaction, tag it, start a child span, tag the
     * span, query its parent, then finish the span and the transaction. The setData and
     * getParentID calls are not awaited, so their order against later steps depends on the
     * service.
     */
    private fun performanceTest1() {
        createTransaction("performanceTest1", "", "") { transactionResult ->
            val transactionID = (transactionResult as JSONObject).optString("transactionID")
            if (transactionID == null) return@createTransaction

            setData(transactionID, "key1", "value1") {}

            // A null description makes JSONObject.put drop that key, so this payload carries only
            // id and operation.
            startChild(transactionID, "spanTest1", null) { childSpanResult ->
                val childSpanID = (childSpanResult as JSONObject).optString("spanID")
                if (childSpanID == null) return@startChild

                setData(childSpanID, "key1", "value1") {}

                getParentID(childSpanID) {}

                // The transaction is finished inside the span's finish callback, so the child
                // always ends first; both use status 200.
                finish(childSpanID, 200) {
                    finish(transactionID, 200) {}
                }
            }
        }
    }

    /**
     * Each helper below follows the same steps: build an AudioCommand for PerformanceService, set
     * the action and a JSON payload, log the reply under performance_service_test_tag, and pass
     * routeXResult.data to the callback.
     */
    private fun createTransaction(
            opName: String?,
            opContext: String?,
            description: String?,
            callback: (Any?) -> Unit
    ) {
        val jt = AudioCommand("PerformanceService")
        jt.setAction("createTransaction")
        val payload = JSONObject().put("name", opName).put("operation", opContext).put("description", description)
        jt.setParams(payload)
        jt.setCallback { routeXResult ->
            xLogUtil.log("performance_service_test_tag", "createTransaction >> " + routeXResult.data)
            callback(routeXResult.data)
        }
        jt.execute()
    }

    /**
     * Starts a span under objID; the span id comes back in the callback data.
     */
    private fun startChild(
            objID: String?,
            opName: String?,
            description: String?,
            callback: (Any?) -> Unit
    ) {
        val jt = AudioCommand("PerformanceService")
        jt.setAction("startChild")
        val payload = JSONObject().put("id", objID).put("operation", opName).put("description", description)
        jt.setParams(payload)
        jt.setCallback { routeXResult ->
            xLogUtil.log("performance_service_test_tag", "startChild >> " + routeXResult.data)
            callback(routeXResult.data)
        }
        jt.execute()
    }

    /**
     * Closes the transaction or span objID with the given status code.
     */
    private fun finish(
            objID: String?,
            status: Int,
            callback: (Any?) -> Unit
    ) {
        val jt = AudioCommand("PerformanceService")
        jt.setAction("finish")
        val payload = JSONObject().put("id", objID).put("status", status)
        jt.setParams(payload)
        jt.setCallback { routeXResult ->
            xLogUtil.log("performance_service_test_tag", "finish >> " + routeXResult.data)
            callback(routeXResult.data)
        }
        jt.execute()
    }

    /**
     * Asks for the parent of spanID; performanceTest1 ignores the answer apart from the log.
     */
    private fun getParentID(
            spanID: String?,
            callback: (Any?) -> Unit
    ) {
        val jt = AudioCommand("PerformanceService")
        jt.setAction("getParentID")
        val payload = JSONObject().put("spanID", spanID)
        jt.setParams(payload)
        jt.setCallback { routeXResult ->
            xLogUtil.log("performance_service_test_tag", "getParentID >> " + routeXResult.data)
            callback(routeXResult.data)
        }
        jt.execute()
    }

    /**
     * Attaches one key/value pair to the transaction or span objID.
     */
    private fun setData(
            objID: String?,
            key: String?,
            value: String?,
            callback: (Any?) -> Unit
    ) {
        val jt = AudioCommand("PerformanceService")
        jt.setAction("setData")
        val payload = JSONObject().put("id", objID).put("key", key).put("value", value)
        jt.setParams(payload)
        jt.setCallback { routeXResult ->
            xLogUtil.log("performance_service_test_tag", "setData >> " + routeXResult.data)
            callback(routeXResult.data)
        }
        jt.execute()
    }

    private fun onAssetBundleToggle(isOn: Boolean) {
        if (isOn) {
            hostIp.isEnabled = false
            val ip = hostIp.text.toString()
            xStorageManager.setValue(ip, "asset_bundle_ip", YacStorageType.DISK, "unity_sp")
        } else {
            // When off, the field unlocks and the downloaded bundle data under
            // externalCacheDir/Cache/Datas is deleted recursively.
            hostIp.isEnabled = true
            val cacheDir = File("${externalCacheDir?.path}/Cache/Datas")
            if (cacheDir.exists()) {
                cacheDir.deleteRecursively()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutItemTabIndex -> {
                val tabInfoList = TabHomePageBusiness.getInstance().loadTabConfig()
                val titles = tabInfoList.map { it.title }.toTypedArray()
                // Uses an empty string when no tab is marked selected, so no item gets the star.
                var select = tabInfoList.find { it.isSelected }?.title ?: ""
                val actionSheetDialog = ActionSheetDialog.create(supportFragmentManager)
                for (index in titles.indices) {
                    val tag = titles[index]
                    // The current choice is shown with a trailing "*" in the highlight color; the
                    // others use the normal content color.
                    actionSheetDialog.addSheetItem(if (tag != select) tag else "$tag*",
                            if (tag != select) R.color.color_main_content else R.color.zxing_possible_result_points) {
                        // The sheet's callback argument is treated as 1-based: tapping the third
                        // item gives 3 and selects titles[2].
                        switchTabIndex(titles[it - 1])
                    }
                }

                actionSheetDialog.setCancelTextColor(R.color.color_main_content)
                actionSheetDialog.show(this)
            }
            R.id.layoutItemSelectEnv -> {
                // Fixed environment list; each item's closure captures its own tag instead of
                // using the callback index.
                val titles = arrayOf("dev", "qa", "pre", "prodpkg0", "prod")
                val sp = Preferences.getSP()
                val select = sp.getValue("SPNAME_CHANGE_NET_ENV", "prod")
                val actionSheetDialog = ActionSheetDialog.create(supportFragmentManager)
                titles.indices.forEach {
                    val tag = titles[it]
                    actionSheetDialog.addSheetItem(if (select != tag) tag else "$tag*",
                            if (select != tag) R.color.color_main_content else R.color.zxing_possible_result_points) {
                        // Picking the already selected environment does nothing, because
                        // changeNetEnv returns early.
                        changeNetEnv(tag)
                    }
                }
                actionSheetDialog.setCancelTextColor(R.color.color_main_content)
                actionSheetDialog.show(this)
            }
            R.id.story_1 -> {
                // Runs the chained PerformanceService sequence; results appear only in the log.
                this.performanceTest1()
            }
            R.id.story_2 -> {
                val myId = UserInfoServiceManager.currentUserId()
                // Fetches the current user's stories; the result callback is empty, so any effect
                // comes from StoryManager itself.
                StoryManager.fetchStoriesForUser(myId, null, { code, data ->
                    // nothing
                }, null)
            }
            R.id.story_3 -> {
                StoryManager.fetchStories(null, { code, data ->
                    // nothing
                }, null)
            }
            R.id.story_4 -> {
                val myId = UserInfoServiceManager.currentUserId()
                StoryManager.fetchStoriesWithFilter(myId, { code, data ->
                    // nothing
                }, null)
            }
            R.id.story_5 -> {
                // Same call as story_3 but with an empty string in place of null for the first
                // argument.
                StoryManager.fetchStories("", { code, data ->
                    // nothing
                }, null)
            }
        }
    }

    private fun changeNetEnv(env: String) {
        val sp = Preferences.getSP()
        val oldEnv = sp.getValue("SPNAME_CHANGE_NET_ENV", "prod")
        // An unchanged environment returns early and keeps the user session.
        if (env == oldEnv) {
            return
        }
        // Clears the user info before switching, so the next launch starts signed out for the new
        // environment.
        UserInfoServiceManager.clearUserInfo()
        // Uses a commit so the value is written before the process is killed.
        Preferences.getSP().putValueCommit("SPNAME_CHANGE_NET_ENV", env)
        // The kill is posted one second later on the main thread, using tvNetEnv only as the
        // handler host, so the process restarts with the new environment.
        tvNetEnv.postDelayed({
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 1000L)
    }

    /**
     * openUserCertificate is called when the switch is turned on, before the new state is stored.
     */
    class HttpsSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            if (isOpen) {
                val call = ChatServiceCall("TestModelService")
                call.setAction("openUserCertificate")
                call.execute()
            }
            // The state is stored for both directions; turning the switch off makes no service
            // call.
            SpUtil.with().put("https_packet_capture_key", isOpen)
        }
    }

    class ApmSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            // Only stores the flag; nothing in this class reads apm_open_key back except initView.
            SpUtil.with().put("apm_open_key", isOpen)
        }
    }

    class UnityDelayPauseSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            SpUtil.with().put("unityplayer_delay_pause_key", isOpen)
        }
    }

    class ApmFramingMarkSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            SpUtil.with().put("apm_framing_mark_open_key", isOpen)
        }
    }

    class LogSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            // Calls enableLog for either switch direction; isOpen is not read.
            LogUtils.enableLog()
        }
    }

    class ApiSixSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            SpUtil.with().put("apisix_switch_key", isOpen)
            // refreshSwitch runs after the store, so anything it reads from apisix_switch_key sees
            // the new value.
            ApiSixInterceptor.refreshSwitch()
        }
    }

    class ImLogDialogSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            // Changes only the in-memory MomarsConfig value; initView reads it back the next time
            // the screen opens.
            MomarsConfig.isShowIMLogDialog = isOpen
        }
    }

    class RongImSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            MomarsConfig.enableRongIMChannel(isOpen)
        }
    }

    class MomarsChannelSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            MomarsConfig.enableMomarsChannel(isOpen)
        }
    }

    class MomarsUiSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            val oldValue = MomarsConfig.enableMomarsUI

            // Hands the new state to MomarsConfig.switchMomarsUI.
            MomarsConfig.switchMomarsUI(isOpen)
        }
    }

    class CloudCtrlSwitchListener : OnSwitchToggleListener {
        override fun onToggle(isOpen: Boolean, button: MaterialSwitchButton) {
            // Hands the new state to MomarsConfig.setCloudCtrl; the switch reads
            // isIgnoreCloudManagement when the screen opens.
            MomarsConfig.setCloudCtrl(isOpen)
        }
    }

    fun setIpVisible(isOpen: Boolean) {
        // GONE removes the label from the layout instead of leaving an empty gap.
        ipAddressTv.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    private fun switchTabIndex(tag: String) {
        // Stores the startup tab, then kills the process a second later so the home page opens on
        // that tab at the next launch.
        TabHomePageBusiness.getInstance().setStartupTab(tag)
        tvNetEnv.postDelayed({
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 1000L)
    }
}
