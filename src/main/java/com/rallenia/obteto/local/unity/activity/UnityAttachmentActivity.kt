/*
 * A launch activity that holds the user at the privacy agreement and then routes them. onCreate
 * starts Unity init and requests the user location; goahead runs at once if a location is cached,
 * otherwise after that request succeeds with a non-null location or fails. goahead feeds nextStep:
 * STEP_INIT shows the privacy dialog unless a stored flag says it was accepted, and
 * STEP_PRIVACY_DONE sends a logged-in user to the birthday page or the home/new-user scene and
 * anyone else to login. hasLaunchMainNew and the CountDownHandler's 2 000 ms message share the job
 * of opening home at most once, and the companion flags carry state across instances.
 */
package com.rallenia.obteto.local.unity.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.OnlyPreviewActivity
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.dialog.ViewOnlyModeDialog
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.login.PreLoginActivity
import com.rallenia.obteto.local.model.UserLocation
import com.rallenia.obteto.local.privacyPolicy.PrivacyView
import com.rallenia.obteto.local.privacyPolicy.privacyManager
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.utils.Trace
import com.rallenia.obteto.local.utils.apm.ApmDataManager
import com.rallenia.obteto.push.permission.PushPermissionHint
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.ftintegrity.core.ftIntegrityManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import service.unityapp.UnityApplication
import utils.AppStateObservable
import utils.SystemDeviceInfoUtils
import utils.UserInfoRequestManager
import utils.UserInfoServiceManager
import utils.requesttasks.CacheTask
import utils.track.apmTrace
import zap.post

/**
 * 协议与引导
 */
@TrackNodeConfig(pageName = "PageStart")
class UnityAttachmentActivity : BaseActivity() {

    /**
     * STEP_* values are the states passed to nextStep; EVENT_START_MAIN_NEW is the Message.what
     * that CountDownHandler acts on.
     */
    companion object {
        const val STEP_INIT = 0
        const val STEP_PRIVACY_DONE = 1
        const val STEP_PERMISSION_DONE = 2
        const val EVENT_START_MAIN_NEW = 100

        /**
         * Set once the logged-in path starts; onRestart then finishes the activity and kills the
         * process.
         */
        var canFinishApp = false

        /**
         * Set to true when the user agrees in the privacy dialog; it makes the not-logged-in
         * branch resubscribe and save the distinct id.
         */
        var FIRST_INSTALL = false
    }
    /**
     * True only when no location was cached in onCreate, so the location callback calls goahead
     * only in that case and never a second time.
     */
    private var needNetworkHandleLocationInfo: Boolean = false
    private var hasLaunchMainNew: Boolean = false
    private var mPrivacyDialog: CustomBottomSheetDialog2? = null
    private val viewOnlyModeDialog by lazy {
        ViewOnlyModeDialog(this)
    }
    private val handler by lazy {
        CountDownHandler(this)
    }
    /**
     * True on API 31 and 32 only; onCreate then switches to AppTheme before inflating the layout.
     */
    private val shouldAvoidSplashScreen: Boolean =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2

    private fun checkEnterMapAccess() {
            handleLaunchMainNew()
    }

    /**
     * && binds tighter than ||, so this is true for a launcher MAIN intent, or for any intent once
     * more than 5000 ms have passed since MainApp.launchTime.
     */
    val isLauncherStart: Boolean
        get() = intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER) || System.currentTimeMillis()-MainApp.launchTime>5000

    /**
     * Reached directly through checkEnterMapAccess and again from CountDownHandler; the flag turns
     * every call after the first into a no-op, and removing all callbacks drops the pending
     * delayed message.
     */
    private fun handleLaunchMainNew() {
        if (hasLaunchMainNew) {
            return
        }
        handler.removeCallbacksAndMessages(null)
        hasLaunchMainNew = true
        gotoMainNewActivity()

    }

    /**
     * Copies the outside-link extras into the navigation params. Register-flow phase 0 opens
     * native_homePage; any other phase opens the NewUserScene Unity container with userId,
     * userName and the phase as JSON.
     */
    private fun gotoMainNewActivity() {

        EventHelper.onHomePageShowNotification()

        //透传外链跳转来源数据
        var intentParam = mutableMapOf<String, Any>()
        val charityIntentFrom =
            intent.getStringExtra("outsidelink_intent_key_from")
        if (charityIntentFrom != null) {
            intentParam["outsidelink_intent_key_from"] = charityIntentFrom
        }

        val intentAction =
            intent.getStringExtra("outsidelink_intent_key_action")
        if (intentAction != null) {
            intentParam["outsidelink_intent_key_action"] = intentAction
        }

        val intentValue =
            intent.getStringExtra("outsidelink_intent_key_action")
        if (intentValue != null) {
            intentParam["outsidelink_intent_key_action"] = intentValue
        }

        intentParam["page_source"] = "PageStart"
        intentParam["homePageState"] = "home_page"
        val userInfoServiceManager = UserInfoServiceManager
        if(userInfoServiceManager.getRegisterFlowBlockingPhaseValue() == 0) {
            NavigatorManager.push(this, "native_homePage", intentParam)
        } else {
            intentParam["key_scene_create_params"] = bundleOf(
                "homePageState" to "register",
                "registerFlowBlockingPhase" to userInfoServiceManager.getRegisterFlowBlockingPhaseValue(),
                "userId" to userInfoServiceManager.getUserId(),
                "userName" to userInfoServiceManager.getNickName()
            )
            val data = JSONObject();
            data.put("userId", userInfoServiceManager.getUserId())
            data.put("userName", userInfoServiceManager.getNickName())
            data.put("registerFlowBlockingPhase", userInfoServiceManager.getRegisterFlowBlockingPhaseValue())
            UnityCommonContainerActivity.open("NewUserScene",data)


        }

        // Fade animation for the hand-off, with a white window background behind it.
        overridePendingTransition(R.anim.alpha_enter_anim, R.anim.alpha_exit_anim)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

    }
    /**
     * 判断是否启动第二个实例
     */
    private fun avoidLaunchAgain(): Boolean{
        // Not being task root while holding a launcher MAIN intent means the app already has a
        // task and was opened from its icon again; finishing this copy returns to the existing
        // task, and the true result stops onCreate.
        val intent = intent
        if (!isTaskRoot
            && intent != null
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intent.action) {
            finish()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // isLaunchPage is added to the saved state before super.onCreate, so the base class sees
        // it; with no saved state both lines do nothing.
        savedInstanceState?.classLoader = classLoader
        savedInstanceState?.putBoolean("isLaunchPage",true)
        super.onCreate(savedInstanceState)
        // Returns before any layout or init work for a duplicate launch.
        if (avoidLaunchAgain()) return
        if (shouldAvoidSplashScreen) {
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_transparent)
        NativeUnityFramework.initialize(this,true,false)
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()
        // Closes one timing span and opens two more; the ends are outside this activity.
        Trace.endMethod("opcp_warmstartCP1_3")
        Trace.beginMethod("opcp_warmstartCP3_4")
        Trace.beginMethod("Obteto_App_Activity_Jump")
        UnityApplication.startUnityEngineInit()
        ApmDataManager.get().addDuration("start","start_unity_init")
        PushPermissionHint.checkAndHandleVersionCompatibility()
        // A cached location lets startup go ahead without waiting; otherwise the network result
        // decides when goahead runs.
        if (UserLocationManager.locationInfo != null) {
            goahead()
        } else {
            needNetworkHandleLocationInfo = true
        }
        if (!isLauncherStart) {
            apmTrace.noTrackLaunchFba()
        }
        // The request is sent even when a location is cached, to refresh it and post the ip_region
        // and EventBus events.
        NetworkManager.getUserLocation(object : BaseObserver<UserLocation?>() {
                override fun onSuccess(response: UserLocation?) {
                    if (null != response) {
                        UserLocationManager.locationInfo = response
                        LogUtils.d("UnityAttachmentActivity", """
                        it.countryCode = ${response.country}    
                        """.trimIndent())
                        val params = JSONObject()
                        params.put("ip_region", response.country)
                        XBaseEvent("kIpRegionBelonging", params).post()
                        EventBus.getDefault().post(response)
                        if (needNetworkHandleLocationInfo) {
                            //请求完地址信息后，goahead
                            goahead()
                        }
                    }
                }

                // Failure still calls goahead, so a failed location lookup does not block startup.
                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    if(needNetworkHandleLocationInfo){
                        //请求失败后，goahead
                        goahead()
                    }
                }
            })

    }

    /**
     * Resets the stored app-background time to "0" on each pass. If privacy is already accepted it
     * goes straight to STEP_PRIVACY_DONE and saves the distinct id. Otherwise it starts at
     * STEP_INIT and also saves the id when the Flutter-side flag is set.
     */
    private fun goahead(){
        SpUtil.with().put("home_page_app_background_time","0")
        if (!PrivacyCheckUtil.isPrivacyDown()) {
            nextStep(STEP_INIT)
        } else {
            nextStep(STEP_PRIVACY_DONE)
            CacheTask.saveDistinctId(this)
            return
        }
        val spInstance = Preferences.getSP("FlutterSharedPreferences")
        val spValue = spInstance.getValue("IS_PRIVACY_DOEN",false)
        if (spValue){
            CacheTask.saveDistinctId(this)
        }
    }


    /**
     * STEP_INIT treats the Flutter-side IS_PRIVACY_DOEN flag as agreement and moves on to
     * STEP_PRIVACY_DONE; otherwise it posts the dialog to the decor view so it runs after the
     * current message.
     */
    private fun nextStep(step: Int) {
        when (step) {
            STEP_INIT -> {
                val spInstance = Preferences.getSP("FlutterSharedPreferences")
                val spValue = spInstance.getValue("IS_PRIVACY_DOEN",false)
                if (spValue){
                    nextStep(1)
                    return
                }
                window.decorView.post {  showPrivacyDialog() }
            }
            STEP_PRIVACY_DONE -> {
                // Logged in and not needing mail is the home path. Any other state, such as logged
                // out or needing mail, goes to login through jump.
                if (UserInfoServiceManager.isLogin() && !UserInfoServiceManager.isNeedMail()) {
                    // An incomplete gender goes to the birthday page and returns, with no timer
                    // armed and canFinishApp left unchanged.
                    if (UserInfoServiceManager.isNewUserGenderNotComplete() && !UserInfoServiceManager.isNeedMail()) {
                        NavigatorManager.push(this, "birthday_page", hashMapOf("page_from_register" to true))
                        return
                    }
                    // This 2 000 ms message is armed first, and checkEnterMapAccess then reaches
                    // handleLaunchMainNew, which clears it and launches home; the flag keeps that
                    // to one launch.
                    handler.sendEmptyMessageDelayed(EVENT_START_MAIN_NEW, 2_000)
                    canFinishApp = true
                    loadUserInfo()
                    privacyManager.loadPrivacyVersion()
                    checkEnterMapAccess()
                    initData()
                } else {
                    if (FIRST_INSTALL) {
                        CacheTask.resubscribeAll()
                        CacheTask.saveDistinctId(this)
                    }
                    jump()

                }

            }
        }
    }

    /**
     * Fires the user-center request for the current user id; the result is not read here.
     */
    private fun loadUserInfo() {
        val userInfoRequestManager = UserInfoRequestManager()
        val map = HashMap<String, Any>()
        map["userid"] = UserInfoServiceManager.getUserId()
        userInfoRequestManager.getUserCenterInfo( UserInfoServiceManager.getUserId(), "")


    }

    private fun initData() {

    }

    /**
     * Hands off to the login flow and whitens the window background behind it.
     */
    private fun jump() {
        PreLoginActivity.authAndLogin(this)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }


    /**
     * Builds a bottom sheet that cannot be cancelled and has a fixed 437 dp height. Agreeing
     * initialises the integrity manager, rewrites the oaid, marks privacy as accepted, runs the
     * deferred auto-init, sets FIRST_INSTALL and continues at STEP_PRIVACY_DONE. Disagreeing opens
     * the view-only dialog.
     */
    private fun showPrivacyDialog() {
        // 防止重复show:
        if (mPrivacyDialog != null && mPrivacyDialog!!.dialog != null && mPrivacyDialog!!.dialog!!.isShowing) {
            return
        }
        val builder = CustomBottomSheetDialog2.Companion.Builder()
        with(PrivacyView(YacBaseApplication.getContext(),null)){
            configView(mapOf("leftText" to getString(R.string.settings_legal_startpopup_button1))){ isAgree ->
                    mPrivacyDialog?.dismissAllowingStateLoss()
                    if (isAgree) {
                        clickTrack("agree")

                        ftIntegrityManager.init(MainApp.getInstance().applicationContext)
                        // 如果同意用户协议，需要重新触发 oaid 写文件函数，以便保证可以拿到 oaid
                        SystemDeviceInfoUtils.writeOaid()
                        PrivacyCheckUtil.setPrivacyDown(true)
                        AutoInitManager.onPrivateAgree(this@UnityAttachmentActivity)
                        FIRST_INSTALL = true
                        nextStep(STEP_PRIVACY_DONE)
                    } else {
                        clickTrack("disagree")
                        showOnlyPreviewDialog()
                    }
            }

            builder.childView = this
        }
        builder.outsideCancelable = false
        builder.customHeight = DensityUtil.dp2px(437f)
        builder.cancelable = false

        mPrivacyDialog = builder.show(supportFragmentManager, "PrivacyDialog")

    }

    /**
     * Sends a privacy_popup_card click event on PageStart; actionId is "agree" or "disagree".
     */
    private fun clickTrack(actionId: String) {
        val trackBuilder = LocalTrack.Builder()
                .addParams("page","PageStart")
                .addParams("card","privacy_popup_card")
                .addParams("action_id",actionId)
        LocalTrack.clickDialog(trackBuilder.build())
    }


    /**
     * The first action reopens the privacy dialog; the second opens OnlyPreviewActivity and leaves
     * this activity in place.
     */
    private fun showOnlyPreviewDialog() {
        viewOnlyModeDialog.setDialog(
                getString(R.string.settings_privacy_toviewonly_head),
                getString(R.string.settings_privacy_toviewonly_subhead),
                getString(R.string.settings_privacy_toviewonly_button1),
                getString(R.string.settings_privacy_toviewonly_button2),
                {
                    showPrivacyDialog()
                },
                {
                    startActivity(Intent(this@UnityAttachmentActivity, OnlyPreviewActivity::class.java))
                }
        )
        viewOnlyModeDialog.show()
    }

    /**
     * Runs on the main looper and holds a strong reference to the activity; only
     * EVENT_START_MAIN_NEW is handled, and other messages are ignored.
     */
    class CountDownHandler(private val activity: UnityAttachmentActivity) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EVENT_START_MAIN_NEW -> {
                    activity.handleLaunchMainNew()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears all of the app's notifications.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun onRestart() {
        super.onRestart()
        // Once the home path has run, coming back here finishes this activity and kills the
        // process instead of showing the launch page again.
        if (canFinishApp) {
            finish()
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * 启动页跳转时取消过渡动画
     */
    override fun realStartActivity(intent: Intent) {
        // A start request is dropped while another activity is on top, and a permitted start runs
        // with no transition animation.
        if (AppStateObservable.isTopActivityInitialized() && AppStateObservable.topActivity != this@UnityAttachmentActivity) {
            return
        }
        super.realStartActivity(intent)
        overridePendingTransition(0, 0)
    }
}
