/*
 * Builds a debug settings screen whose switches read stored flags and write changes back. initView
 * loads each flag from SpUtil, xStorageManager, MomarsConfig or Preferences and sets its switch
 * first, then attaches a listener that saves the user's changes. Picking a network environment
 * clears user info, stores the new value and kills the process. The PerformanceService helpers
 * each send one ZapTicket request and pass the raw result to a callback; performanceTest1 nests
 * these callbacks to build a transaction and one child span. onCreate must set the layout before
 * initView, because every lateinit view field is assigned there.
 */
package com.rallenia.obteto.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.immars.MomarsConfig
import com.rallenia.obteto.common.net.interceptor.ApiSixInterceptor
import com.rallenia.obteto.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.xLogUtil
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.news.util.HideAccountUtil
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xbrid.APP
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.xStorageManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONObject

import utils.AppStateObservable
import utils.FileUtils
import utils.UserInfoServiceManager

import zap.ZapTicket

import com.zenbevio.plugin.UnityStorageManager

/**
 * Also serves as the click listener for the environment row, dispatched through onClick by view
 * id.
 */
class DebugSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * These lateinit view fields are assigned only in initView; reading one before initView has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var xskyBtn: SwitchButton
    lateinit var momarsBtn: SwitchButton
    lateinit var xbridBtn: SwitchButton
    lateinit var apmBtn:SwitchButton
    lateinit var editUrlBtn:Button
    lateinit var apmFramingMarkBtn:SwitchButton
    lateinit var ipAddressTv: TextView
    lateinit var tvNetEnv: TextView
    lateinit var btnFoceUpdate: Button
    lateinit var back:ImageView
    lateinit var httpsbtn:SwitchButton
    lateinit var debugAssetBtn:SwitchButton
    lateinit var hostIp:EditText
    lateinit var cloudCtrlBtn:SwitchButton
    /**
     * Asks PerformanceService to open a transaction with a name, operation and description, logs
     * the result, and hands result.result to the callback untyped, so callers must cast it.
     */
    private fun createTransaction(
        name: String,
        operation: String,
        description: String,
        callback: (Any?) -> Unit
    ) {
        // The builder chain names the service, the action and the JSON params, and registers the
        // result handler before ship() sends the request.
        ZapTicket("PerformanceService")
            .withAction("createTransaction")
            .withServiceParams(
                JSONObject()
                    .put("name", name)
                    .put("operation", operation)
                    .put("description", description)
            )
            .onResult { result ->
                xLogUtil.i(
                    PERFORMANCE_SERVICE_TEST_TAG,
                    "createTransaction >> ${result.result}"
                )
                callback(result.result)
            }
            .ship()
    }

    /**
     * description is nullable; with org.json, putting a null value removes the key, so a null
     * description sends no "description" field at all.
     */
    private fun startChild(
        id: String,
        operation: String,
        description: String?,
        callback: (Any?) -> Unit
    ) {
        ZapTicket("PerformanceService")
            .withAction("startChild")
            .withServiceParams(
                JSONObject()
                    .put("id", id)
                    .put("operation", operation)
                    .put("description", description)
            )
            .onResult { result ->
                xLogUtil.i(
                    PERFORMANCE_SERVICE_TEST_TAG,
                    "startChild >> ${result.result}"
                )
                callback(result.result)
            }
            .ship()
    }

    /**
     * Attaches one key/value pair to the transaction or span whose id is given.
     */
    private fun setData(
        id: String,
        key: String,
        value: String,
        callback: (Any?) -> Unit
    ) {
        ZapTicket("PerformanceService")
            .withAction("setData")
            .withServiceParams(
                JSONObject()
                    .put("id", id)
                    .put("key", key)
                    .put("value", value)
            )
            .onResult { result ->
                xLogUtil.i(
                    PERFORMANCE_SERVICE_TEST_TAG,
                    "setData >> ${result.result}"
                )
                callback(result.result)
            }
            .ship()
    }

    /**
     * Asks the service for the parent id of a span; the result is only logged and passed on.
     */
    private fun getParentID(
        spanID: String,
        callback: (Any?) -> Unit
    ) {
        ZapTicket("PerformanceService")
            .withAction("getParentID")
            .withServiceParams(
                JSONObject()
                    .put("spanID", spanID)
            )
            .onResult { result ->
                xLogUtil.i(
                    PERFORMANCE_SERVICE_TEST_TAG,
                    "getParentID >> ${result.result}"
                )
                callback(result.result)
            }
            .ship()
    }

    /**
     * This overloads Activity.finish() by signature; the back button's no-argument finish() still
     * closes the screen and does not reach this method.
     */
    private fun finish(
        id: String,
        status: Int,
        callback: (Any?) -> Unit
    ) {
        ZapTicket("PerformanceService")
            .withAction("finish")
            .withServiceParams(
                JSONObject()
                    .put("id", id)
                    .put("status", status)
            )
            .onResult { result ->
                xLogUtil.i(
                    PERFORMANCE_SERVICE_TEST_TAG,
                    "finish >> ${result.result}"
                )
                callback(result.result)
            }
            .ship()
    }


    /**
     * Runs one fixed trace. It opens transaction "performanceTest1" with empty operation and
     * description, then tags it with key1=value1. It starts child span "spanTest1", tags the span,
     * and queries the span's parent. It then finishes the span with status 200, and the
     * transaction with status 200 only after that. The setData and startChild requests on the
     * transaction are sent one after another without waiting for each other's results.
     */
    fun performanceTest1() {
        createTransaction("performanceTest1", "", "") {
            // The cast throws ClassCastException if the service returns anything other than a
            // JSONObject, including null.
            val transactionID = (it as JSONObject).optString("transactionID")
            if(transactionID != null) {
                setData(transactionID, "key1", "value1"){}

                startChild(transactionID, "spanTest1", null) {
                    val spanID = (it as JSONObject).optString("spanID")
                    if(spanID != null) {
                        setData(spanID, "key1", "value1") {}
                        getParentID(spanID) {}
                        finish(spanID, 200) {
                            // Nesting this call in the span's finish callback makes the
                            // transaction close only after the child span has been acknowledged as
                            // finished.
                            finish(transactionID, 200) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * 复制 IM 数据库文件到下载目录
     */
    private fun copyIMDbFileToDownloadDirectory(context: Context) {
        // The copy runs on the io scheduler and the toast runs on the main thread. An exception
        // thrown inside create is routed to the error consumer, which shows its message.
        Single.create<String> {
            copySelfBuiltDb(context)
            it.onSuccess("copy success")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.show(it)
            }, {
                // Throwable.message can be null, so the toast may receive null.
                ToastUtils.show(it.message)
            })
    }

    /**
     * 拷贝自建数据库文件（当前为空实现）
     */
    private fun copySelfBuiltDb(context: Context) {
    }

    companion object {
        /**
         * These keys are read and written through SpUtil.with() as booleans that default to false.
         */
        const val APM_OPEN_KEY = "apm_open_key"
        const val APM_FRAMING_MARK_OPEN_KEY = "apm_framing_mark_open_key"
        const val APISIX_SWITCH_KEY = "apisix_switch_key"

        /**
         * The XSky and xBrid keys are accessed through SpUtil.init(context) instead of
         * SpUtil.with().
         */
        const val XSKY_OPEN_KEY = "xsky_open_key"
        const val XBRID_OPEN_KEY = "xbrid_open_key"
        const val HTTPS_PACKET_CAPTURE_KEY = "https_packet_capture_key"

        // 当 ASSET_BUNDLE_OPEN_KEY 打开时，不允许输入 ip
        const val ASSET_BUNDLE_OPEN_KEY = "asset_bundle_open_key"

        // 记录 asset bundle 的ip地址key
        const val ASSET_BUNDLE_IP = "asset_bundle_ip"

        // unity 使用的 sp
        const val SP_NAME_UNITY_SP = "unity_sp"

        /**
         * Starts the screen from AppStateObservable.topActivity, so a caller needs no Context of
         * its own; the activity launched from is whichever one is on top at that moment.
         */
        fun open() {
            val intent = Intent(
                AppStateObservable.topActivity,
                DebugSettingActivity::class.java
            )
            AppStateObservable.topActivity.startActivity(intent)
        }

        // 内部测试环境下使用的除数
        const val INTERNAL_NUMBER_DIVIDE_TIMES = "internal_number_divide_times"
        /**
         * The enable flag and the divisor text both live in the SP_NAME_UNITY_SP disk store; the
         * divisor is a string that defaults to "1".
         */
        const val INTERNAL_NUMBER_DIVIDE_ENABLE = "internal_number_divide_enable"

        /**
         * Log tag shared by all PerformanceService helper calls.
         */
        const val PERFORMANCE_SERVICE_TEST_TAG = "performance_service_test_tag"
    }

    /**
     * Shows the host IP line only while the XSky switch is on.
     */
    private fun setState(open: Boolean) {
        if (open) {
            ipAddressTv.visibility = View.VISIBLE
        } else {
            ipAddressTv.visibility = View.GONE
        }
    }

    /**
     * Compares the chosen environment with the stored one, which defaults to "prod". For example,
     * with "prod" stored, choosing "prod" returns here and changes nothing, while choosing "qa"
     * clears user info, stores "qa" and restarts.
     */
    private fun setNetEnv(netEnv: String) {
        val lastNetEnv = Preferences.getSP().getValue("SPNAME_CHANGE_NET_ENV", "prod")
        if(netEnv == lastNetEnv) {
            return
        }
        UserInfoServiceManager.clearUserInfo()
        // The new value is written before the kill is scheduled, so it is in storage by the time
        // the process ends.
        Preferences.getSP().putValueCommit("SPNAME_CHANGE_NET_ENV", netEnv)
        // The kill is delayed 1000 ms through tvNetEnv's handler, so the user sees the screen for
        // about a second before the process is killed.
        tvNetEnv.postDelayed({
            android.os.Process.killProcess(
                android.os.Process.myPid()
            )
        }, 1000)
    }

    /**
     * Each block follows one order: find the view, read the stored state, call toggleSwitch, then
     * attach the listener. Because of this order, the initial toggle happens before any listener
     * exists.
     */
    fun initView() {
        back=findViewById<ImageView>(R.id.btn_back)
        back.setOnClickListener {
            finish()
        }
        // XSky 是否开启
        xskyBtn = findViewById(R.id.xsky_btn)
        // This value is kept in a local because the IP line's visibility is synced from it at the
        // end of initView.
        val xskyOpen = SpUtil.init(this).getBoolean(XSKY_OPEN_KEY, false)
        xskyBtn.toggleSwitch(xskyOpen)
        xskyBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                SpUtil.init(this@DebugSettingActivity).put(XSKY_OPEN_KEY, isOpen)
                setState(isOpen)
            }
        })

        // xBrid 能力是否开启
        xbridBtn = findViewById(R.id.xbrid_btn)
        // is_open is reused as the scratch variable for each later switch block.
        var is_open = SpUtil.init(this).getBoolean(XBRID_OPEN_KEY, false)
        xbridBtn.toggleSwitch(is_open)
        xbridBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                SpUtil.init(this@DebugSettingActivity).put(XBRID_OPEN_KEY, isOpen)
                // The runtime APP flag is set along with the stored one, so the change applies
                // immediately as well as on later launches.
                APP.app().usingRemoteAlways = isOpen
            }
        })

        var showStringKeyBtn = findViewById<SwitchButton>(R.id.showStringKey)
        is_open = SpUtil.init(this).getBoolean("show_string_key", false)
        showStringKeyBtn.toggleSwitch(is_open)
        showStringKeyBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                SpUtil.init(this@DebugSettingActivity).put("show_string_key", isOpen)
                try {
                    // Takes the first cache directory entry whose name contains "cache_text" and
                    // deletes only its direct children. listFiles() returns null for a missing
                    // directory or a plain file, so the ?. chain skips the deletion in those
                    // cases.
                    val cacheTextFile = cacheDir.listFiles()?.find {
                        it.name.contains("cache_text")
                    }

                    val cacheFiles = cacheTextFile?.listFiles()

                    cacheFiles?.forEach {
                        it.delete()
                    }
                } catch (e: Exception) {
                    // 清理缓存失败时忽略
                }
            }
        })


        editUrlBtn = findViewById(R.id.editUrlBtn)
        editUrlBtn.setOnClickListener {
            DebugInputUrlActivity.open()
        }
        // apm 开关
        apmBtn = findViewById(R.id.apm_open_btn)
        is_open = SpUtil.with().getBoolean(APM_OPEN_KEY, false)
        apmBtn.toggleSwitch(is_open)
        apmBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                SpUtil.with().put(APM_OPEN_KEY, isOpen)
            }
        })
        // apm framing mark 开关
        apmFramingMarkBtn = findViewById(R.id.apm_image_switch)
        is_open = SpUtil.with().getBoolean(APM_FRAMING_MARK_OPEN_KEY, false)
        apmFramingMarkBtn.toggleSwitch(is_open)
        apmFramingMarkBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                SpUtil.with().put(APM_FRAMING_MARK_OPEN_KEY, isOpen)
            }
        })

        // 强制更新弹窗
        btnFoceUpdate = findViewById(R.id.btnForceUpdate)
        btnFoceUpdate.setOnClickListener {
            showForceUpdate()
        }

        // https 抓包相关
        httpsbtn = findViewById(R.id.https_switch)
        is_open = SpUtil.with().getBoolean(HTTPS_PACKET_CAPTURE_KEY, false)
        httpsbtn.toggleSwitch(is_open)
        httpsbtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                // Switching on trusts the user certificates, before the flag is stored.
                if (isOpen) {
                    // This is a different, fully qualified ZapTicket class from the imported
                    // zap.ZapTicket. Turning the switch off sends no request and only stores
                    // false.
                    com.rallenia.obteto.yac.core.zap.ZapTicket("TestModelService").withAction("openUserCertificate").ship()
                }
                SpUtil.with().put(HTTPS_PACKET_CAPTURE_KEY, isOpen)
            }
        })
        //开启log
        var enable_print_log = findViewById<SwitchButton>(R.id.enable_print_log)
        // No stored value is read, so this switch always starts in the off position.
        is_open = false
        enable_print_log.toggleSwitch(is_open)
        enable_print_log.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                LogUtils.enableLog()
            }
        })

        cloudCtrlBtn = findViewById(R.id.ignore_cloud_management_switch)
        // The initial state comes from MomarsConfig, not from preferences, and changes go back
        // through MomarsConfig.setCloudCtrl.
        cloudCtrlBtn.toggleSwitch(MomarsConfig.isIgnoreCloudManagement)
        cloudCtrlBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                MomarsConfig.setCloudCtrl(isOpen)
            }
        })
        // 内部测试除数配置
        val etDebugNumber = findViewById<EditText>(R.id.etDebugNumber)
        // Shows the stored divisor, or "1" when nothing has been stored.
        etDebugNumber.setText(
            xStorageManager.getValue(
                INTERNAL_NUMBER_DIVIDE_TIMES,
                YacStorageType.DISK,
                SP_NAME_UNITY_SP,
                "1", String::class.java
            ).toString()
        )
        val swDebug = findViewById<SwitchButton>(R.id.switchDebugNumber)
        // The ?: false fallback covers a null result from storage.
        val isInternalNumberDivideEnable = xStorageManager.getValue(
            INTERNAL_NUMBER_DIVIDE_ENABLE,
            YacStorageType.DISK,
            SP_NAME_UNITY_SP,
            false, Boolean::class.java
        ) ?: false
        swDebug.toggleSwitch(isInternalNumberDivideEnable)
        swDebug.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                // The enable flag is written first, in either direction. The divisor is saved only
                // when the switch turns on: empty text is saved as "1", and "4" is saved as "4".
                // Editing the field while the switch is on saves nothing until the switch is
                // toggled off and on again. Turning the switch off leaves the stored divisor as it
                // was.
                xStorageManager.setValue(
                    isOpen,
                    INTERNAL_NUMBER_DIVIDE_ENABLE,
                    YacStorageType.DISK,
                    SP_NAME_UNITY_SP
                )
                if (isOpen) {
                    val value = etDebugNumber.text.toString()
                    // Saves under the same key that the field is filled from at startup, but
                    // through UnityStorageManager instead of xStorageManager.
                    UnityStorageManager.SaveString(
                        INTERNAL_NUMBER_DIVIDE_TIMES,
                        (if (value.isEmpty()) "1" else value)
                    )
                }
            }
        })


        momarsBtn = findViewById(R.id.momarsim_switch)
        momarsBtn.toggleSwitch(MomarsConfig.getEnableMomarsUI())
        momarsBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                // 读取当前状态后直接切换
                MomarsConfig.getEnableMomarsUI()
                MomarsConfig.switchMomarsUI(isOpen)
            }
        })

        //IM/RongIM切换开关
        val enableMomarsChannelBtn: SwitchButton = findViewById(R.id.enable_momars_channel_switch)
        enableMomarsChannelBtn.toggleSwitch(MomarsConfig.getEnableMomarsChannel())
        enableMomarsChannelBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                MomarsConfig.enableMomarsChannel(isOpen)
            }
        })

        // 融云 IM 通道开关
        var rongIMBtn: SwitchButton = findViewById(R.id.rong_im_switch)
        rongIMBtn.toggleSwitch(MomarsConfig.getEnableRongIMChannel())
        rongIMBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                MomarsConfig.enableRongIMChannel(isOpen)
            }
        })

        findViewById<View>(R.id.tvReportLog).setOnSafeClickListener {
            // Sends an upload_log action to ChatService with no params and no result handler.
            ZapTicket("ChatService")
                .withAction("upload_log")
                .ship()
        }

        // APISIX 网关开关
        var apiSixBtn: SwitchButton = findViewById(R.id.apisix_switch)
        apiSixBtn.toggleSwitch(SpUtil.with().getBoolean(APISIX_SWITCH_KEY, false))
        apiSixBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                SpUtil.with().put(APISIX_SWITCH_KEY, isOpen)
                // The interceptor's switch is reset only after the new value has been stored.
                ApiSixInterceptor.resetSwitch()
            }
        })

        findViewById<AppCompatButton>(R.id.clear_untiy_cache).setOnClickListener {
            // externalCacheDir is null when external storage is unavailable, which triggers the
            // fallback. The toast appears whatever deleteFile does.
            val cacheDirPath = externalCacheDir?.path ?: ""
            FileUtils.deleteFile(cacheDirPath)
            ToastUtils.show(getString(R.string.clear_unity_cache))
        }

        // 当前ip地址
        ipAddressTv = findViewById<TextView>(R.id.tv_host_ip)
        // The address shown is the device IP from HideAccountUtil on port 8801.
        ipAddressTv.text = "http://${HideAccountUtil.getIpAddress()}:8801/"
        // Visibility is synced here instead of in the XSky block because ipAddressTv is assigned
        // only just above.
        setState(xskyOpen)

        // The activity itself handles this click, in onClick.
        findViewById<View>(R.id.layoutItemSelectEnv).setOnClickListener(this)

        tvNetEnv = findViewById<TextView>(R.id.tvItemEnv)
        // Shows the stored environment name, defaulting to "prod", without the asterisk used in
        // the picker.
        tvNetEnv.setText(Preferences.getSP().getValue("SPNAME_CHANGE_NET_ENV", "prod"))


        // 自定义 asset bundle 的 ip 地址及开关
        debugAssetBtn = findViewById(R.id.debug_asset_btn)
        hostIp = findViewById(R.id.ev_host_ip)
        // The IP defaults to an empty string and the switch state to false (also when storage
        // returns null).
        val ipAddress = xStorageManager.getValue(ASSET_BUNDLE_IP, YacStorageType.DISK, SP_NAME_UNITY_SP, "", String::class.java)
        val assetBtnOpen = xStorageManager.getValue(
            ASSET_BUNDLE_OPEN_KEY,
            YacStorageType.DISK,
            SP_NAME_UNITY_SP,
            false, Boolean::class.java
        ) ?: false
        hostIp.setText(ipAddress)
        debugAssetBtn.toggleSwitch(assetBtnOpen)
        debugAssetBtn.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                xStorageManager.setValue(isOpen, ASSET_BUNDLE_OPEN_KEY, YacStorageType.DISK, SP_NAME_UNITY_SP)
                setAssetBundleState(isOpen)
            }
        })

        //复制本地数据库文件到下载目录
        findViewById<Button>(R.id.copy_im_db_file_to_download_directory_btn).setOnClickListener {
            // Inside this lambda, this is the activity, which is passed as the Context.
            copyIMDbFileToDownloadDirectory(this)
        }
    }

    /**
     * 开启时：IP 不允许修改，并保存当前 IP
     * 关闭时：IP 可修改，并删除缓存中的 Cache/Datas 目录
     */
    private fun setAssetBundleState(isOpen: Boolean) {
        // The field is read and saved only when the switch turns on, so text typed while it is off
        // is not saved until the next switch-on.
        if (isOpen) {
            hostIp.isEnabled = false
            val ip = hostIp.text.toString()
            xStorageManager.setValue(ip, ASSET_BUNDLE_IP, YacStorageType.DISK, SP_NAME_UNITY_SP)

        } else {
            hostIp.isEnabled = true
            // The path is built by string concatenation from externalCacheDir.
            val file = File(this.externalCacheDir?.path + "/Cache/Datas")
            if (file.exists()) {
                // deleteRecursively returns false when it can delete only part of the tree, and
                // that result is not checked.
                file.deleteRecursively()
            }

        }
    }

    private fun showForceUpdate() {
    }

    /**
     * Only the environment row is handled; any other id, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutItemSelectEnv->{
                // Offers five fixed choices. With "qa" stored, the sheet lists dev, qa*, pre,
                // prodpkg0, prod, and qa is drawn in the highlight color.
                val netEnvList: Array<String> = arrayOf("dev", "qa", "pre", "prodpkg0", "prod")
                val curEnv = Preferences.getSP().getValue("SPNAME_CHANGE_NET_ENV", "prod")
                val dialog = ActionSheetDialog.create()
                for(i in netEnvList.indices) {
                    val item = netEnvList[i]
                    val name = if(curEnv != item) {
                        item
                    } else {
                        "$item*"
                    }
                    val textColorId = if(curEnv != item) R.color.color_main_content else R.color.zxing_possible_result_points
                    // The callback passes the plain item, not the starred label, so setNetEnv
                    // compares and stores the real name; which is not used.
                    dialog.addSheetItem(name, textColorId) { which ->
                        setNetEnv(item)
                    }

                }

                dialog.setCancelTextColor(R.color.color_main_content)
                dialog.show(this, supportFragmentManager)
            }
        }
    }


    /**
     * ImmersionBar makes the status bar transparent with dark icons and fits the content to system
     * windows before the layout is set. setContentView must come before initView, because initView
     * looks up every view by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        setContentView(R.layout.activity_debug_setting)
        initView()
    }
}
