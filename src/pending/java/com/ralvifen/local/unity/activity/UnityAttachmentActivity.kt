/*
 * Acts as the launch screen: it records cold-start timings, starts the Unity engine, and routes
 * the user once a location is cached or the location request returns. Routing goes through
 * routeAfterAgree. Type 0 shows the privacy bottom sheet unless a stored flag says consent was
 * already handled. Type 1 sends logged-in users to the birthday page or to home, and everyone else
 * to pre-login. Agreeing in the sheet runs the post-consent initialisation and re-enters with type
 * 1, while declining offers the view-only dialog. The companion flags are process-wide and can
 * make a later onRestart finish the activity and kill the process.
 */
package com.ralvifen.local.unity.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.PrivacyCheckUtil
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.local.MainApp
import com.ralvifen.local.OnlyPreviewActivity
import com.ralvifen.local.bottomTab.getTabHomePageBusiness
import com.ralvifen.local.login.PreLoginActivity
import com.ralvifen.local.model.UserLocation
import com.ralvifen.local.privacyPolicy.getPrivacyManager
import com.ralvifen.local.privacyPolicy.PrivacyView
import com.ralvifen.local.spaceprop.utils.CustomBottomSheetDialog2
import com.ralvifen.startup.AutoInitManager
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import com.ralvifen.utils.PublishManager
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import service.unityapp.UnityApplication
import unnamed.ActionTracker
import unnamed.Analytics
import unnamed.BundleBuilder
import unnamed.FtIntegrityProvider
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.ApiCallback
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.PerformanceTracker
import unnamed.ViewOnlyDialog
import unnamed.LocationCache
import unnamed.LoginReporter
import unnamed.StartupHelper
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager
import utils.sentry.ColdStartPerformanceScene
import utils.track.getApmTracer

@PageName(pageName = "PageStart")
class UnityAttachmentActivity : BaseActivity() {
    /**
     * Guards openHomePage so the home page opens at most once, whether the call comes directly or
     * from the delayed message 100.
     */
    private var homeOpened = false
    private val viewOnlyDialog: ViewOnlyDialog by lazy { ViewOnlyDialog(this) }
    private val handler by lazy { ActivityHandler(this) }

    /**
     * Runs on the main looper and opens the home page when it receives message 100, which
     * routeAfterAgree queues with a 2000 ms delay.
     */
    class ActivityHandler(private val activity: UnityAttachmentActivity) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                activity.openHomePage()
            }
        }
    }

    /**
     * Set when routing has to wait for the location request; the request callbacks only route
     * while it is set.
     */
    private var waitingForLocation: Boolean = false
    private var privacyDialog: CustomBottomSheetDialog2? = null

    companion object {
        /**
         * Companion fields live for the whole process, not one activity instance. killOnRestart is
         * set when a logged-in user is sent home, and onRestart then kills the process.
         */
        private var killOnRestart = false
        /**
         * Set after privacy agreement; for users who are not logged in it makes routeAfterAgree
         * reset and re-prepare StartupHelper before pre-login.
         */
        private var pendingLaunch = false
        fun setKillOnRestart(value: Boolean) {
            killOnRestart = value
        }

        fun setPendingLaunch(value: Boolean) {
            pendingLaunch = value
        }
    }

    /**
     * True for a launcher MAIN intent, or when more than 5000 ms have passed since MainApp's
     * recorded start time. For example, a non-launcher intent 3000 ms after start counts as not
     * cold, and onCreate then cancels the APM tracer.
     */
    private fun isColdStart(): Boolean {
        return (intent.action == Intent.ACTION_MAIN
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER))
                || (System.currentTimeMillis() - MainApp.getStartTime()) > 5000
    }

    /**
     * When the activity is not the task root but received a launcher MAIN intent, it finishes and
     * returns true, so onCreate stops before any setup.
     */
    private fun finishDuplicateLaunch(): Boolean {
        val intent = getIntent()
        if (!isTaskRoot
            && intent != null
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return true
        }
        return false
    }

    private fun reportUserLogin() {
        val map = HashMap<String, Any?>()
        map["userid"] = UserInfoServiceManager.getUserId()
        LoginReporter().report(UserInfoServiceManager.getUserId(), "")
    }

    /**
     * Clears pending handler messages before launching, so a queued message 100 cannot start a
     * second launch.
     */
    private fun openHomePage() {
        if (homeOpened) return
        handler.removeCallbacksAndMessages(null)
        homeOpened = true
        launchHomePage()
    }

    private fun openHomeNow() {
        openHomePage()
    }

    /**
     * Forwards the outside-link extras when they are present, tags the source page and attaches
     * scene parameters, then opens native_homePage through the router and ends the splash
     * performance scene.
     */
    private fun launchHomePage() {
        val params = mutableMapOf<String, Any>()
        intent.getStringExtra("outsidelink_intent_key_from")?.let {
            params["outsidelink_intent_key_from"] = it
        }
        intent.getStringExtra("outsidelink_intent_key_action")?.let {
            params["outsidelink_intent_key_action"] = it
        }
        intent.getStringExtra("outsidelink_intent_key_action")?.let {
            params["outsidelink_intent_key_action"] = it
        }
        params["page_source"] = "PageStart"
        params["key_scene_create_params"] = BundleBuilder.build(
            "has_ar_permission" to getTabHomePageBusiness().hasArPermission(),
            // the check still runs, but the landmark flag is always sent as false
            "has_landmark_permission" to UserInfoServiceManager.checkLandmarkPermission().let { false }
        )
        PageRouter2.openPage(this, "native_homePage", params)
        PerformanceTracker.endScene(ColdStartPerformanceScene.SPLASH_ACTIVITY)
        // The fade transition and the white window background replace the transparent launch look
        // once the next page opens.
        overridePendingTransition(R.anim.alpha_enter_anim, R.anim.alpha_exit_anim)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    private fun goToPreLogin() {
        PreLoginActivity.start(this)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /**
     * Type 0 is the consent check and type 1 is the post-consent route; any other value does
     * nothing.
     */
    private fun routeAfterAgree(type: Int) {
        when (type) {

            0 -> {
                // Reads IS_PRIVACY_DOEN from the FlutterSharedPreferences store, with false as the
                // default when the key is absent; a true value skips straight to type 1.
                val isPrivacyDone = Preferences.getSP(
                    "FlutterSharedPreferences"
                ).getValue(
                    "IS_PRIVACY_DOEN",
                    false
                )
                if (isPrivacyDone) {
                    routeAfterAgree(1)
                    return
                }
                // Posting to the decor view queues the dialog for a later pass of the main loop
                // instead of showing it during the current call.
                window.decorView.post {
                    showPrivacyDialog()
                }
            }

            1 -> {
                // Only logged-in non-guest users reach home. New users go to birthday_page with
                // page_from_register set and return without queuing the delayed home message.
                if (UserInfoServiceManager.isLoggedIn() && !UserInfoServiceManager.isGuest()) {
                    if (UserInfoServiceManager.isNewUser() && !UserInfoServiceManager.isGuest()) {
                        PageRouter2.openPage(
                            this,
                            "birthday_page",
                            hashMapOf("page_from_register" to true)
                        )
                        return
                    }
                    // Queued before openHomeNow; openHomePage then clears the handler queue, and
                    // homeOpened stops any later call from launching twice.
                    handler.sendEmptyMessageDelayed(100, 2000)
                    killOnRestart = true
                    reportUserLogin()
                    getPrivacyManager().onPrivacyAgreed()
                    openHomeNow()
                    return
                }
                // Guests and logged-out users end at pre-login, and after a fresh agreement
                // StartupHelper is reset and prepared first.
                if (pendingLaunch) {
                    StartupHelper.reset()
                    StartupHelper.prepare(this)
                }
                goToPreLogin()
            }
        }
    }

    /**
     * Shown after the user declines the privacy terms: the first button action reopens the privacy
     * sheet and the second opens OnlyPreviewActivity.
     */
    fun showViewOnlyDialog() {
        viewOnlyDialog.setup(
            getString(R.string.settings_privacy_toviewonly_head),
            getString(R.string.settings_privacy_toviewonly_subhead),
            getString(R.string.settings_privacy_toviewonly_button1),
            getString(R.string.settings_privacy_toviewonly_button2),
            { showPrivacyDialog() },
            {
                val intent = Intent(this, OnlyPreviewActivity::class.java)
                startActivity(intent)
            }
        )
        viewOnlyDialog.show()
    }

    private fun showPrivacyDialog() {
        // Returns early while the sheet is already showing, so repeated routing does not stack a
        // second privacy dialog.
        if (privacyDialog?.dialog?.isShowing == true) {
            return
        }
        val builder = CustomBottomSheetDialog2.Builders.Builder()
        val ruleView = PrivacyView(YacBaseApplication.getContext(), null)
        // The callback receives true for agree and false for disagree; the dialog is dismissed in
        // both cases before acting.
        ruleView.bindConfig(
            mapOf(
                "leftText" to getString(R.string.settings_legal_startpopup_button1)
            )
        ) {
            privacyDialog?.dismiss()
            if (it) {
                trackPrivacyAction("agree")
                // Agreement runs the consent-gated setup (integrity provider, device info, the
                // privacy flag and the auto-init tasks) before routing with type 1.
                FtIntegrityProvider.get().init(MainApp.getInstance().applicationContext)
                SystemDeviceInfoUtils.init()
                PrivacyCheckUtil.setPrivacyDown(true)
                AutoInitManager.initPrivacyAgreeTasks(this)
                setPendingLaunch(true)
                routeAfterAgree(1)
            } else {
                trackPrivacyAction("disagree")
                showViewOnlyDialog()
            }
        }
        builder.setView(ruleView)
        builder.setCanceledOnTouchOutside(false)
        builder.setHeightRatio(0.7f)
        // Both non-cancelable and not closed by outside taps, so back presses and taps around the
        // sheet do not close it.
        builder.setCancelable(false)
        privacyDialog = builder.show(supportFragmentManager, "PrivacyDialog")
    }

    private fun trackPrivacyAction(actionId: String) {
        LocalTrack.clickDialog(
            LocalTrack.PageParams().apply {
                withParam("page", "PageStart")
                withParam("card", "privacy_popup_card")
                withParam("action_id", actionId)
            }.toJson()
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        PerformanceTracker.startScene(ColdStartPerformanceScene.SPLASH_ACTIVITY)

        // The class loader is set and isLaunchPage is put into the saved state before
        // super.onCreate reads it.
        savedInstanceState?.setClassLoader(classLoader)
        savedInstanceState?.putBoolean("isLaunchPage", true)
        super.onCreate(savedInstanceState)

        if (finishDuplicateLaunch()) {
            return
        }

        // The boot layout is used once privacy has been accepted; otherwise the plain transparent
        // layout is used.
        setContentView(
            if (PrivacyCheckUtil.isPrivacyDown()) {
                R.layout.activity_transparent_unityboot
            } else {
                R.layout.activity_transparent
            }
        )

        // 做一些定制化配置沉浸式栏
        ImmersionBar.with(this).apply {
            setStatusBarColor(R.color.transparent)
            setDarkFont(true)
            init()
        }

        // These scenes and traces bracket initEngine, so their durations cover the Unity engine
        // start.
        PerformanceTracker.startScene(ColdStartPerformanceScene.UNITY_ENGINE_INIT)
        ActionTracker.endTrace("opcp_warmstartCP1_3")
        ActionTracker.startTrace("opcp_warmstartCP3_4")
        ActionTracker.startTrace("Obteto_App_Activity_Jump")

        UnityApplication.initEngine()

        PerformanceTracker.startScene(ColdStartPerformanceScene.UNITY_ENGINE_INIT_SUCCESS_FROM_UNITY)
        Analytics.getInstance().record("start", "start_unity_init")
        PerformanceTracker.endScene(ColdStartPerformanceScene.UNITY_ENGINE_INIT)

        PublishManager.exitUpdatePublishState()
        // Routing runs now when a location is already cached. Otherwise it waits for the request
        // below, whose success or failure callback calls applyPrivacyRoute.
        if (LocationCache.getLocation() != null) {
            applyPrivacyRoute()
        } else {
            waitingForLocation = true
        }
        if (!isColdStart()) {
            getApmTracer().cancel()
        }

        // The request is sent on every create, even when a cached location has already triggered
        // routing; the result still refreshes the cache and is posted on EventBus.
        HttpClient.requestUserLocation(object : ApiCallback<UserLocation>() {
            override fun onSuccess(model: UserLocation?) {
                model?.let {
                    LocationCache.setLocation(it)
                    LogUtils.d(
                        "UnityAttachmentActivity",
                        """
                        it.countryCode = ${it.country}    
                        """.trimIndent()
                    )
                    EventBus.getDefault().post(it)
                    if (waitingForLocation) {
                        applyPrivacyRoute()
                    }
                }
            }

            // On failure, routing still goes ahead without a location, so the launch screen does
            // not wait forever.
            override fun onFailure(code: Int, str: String?, megt: String?) {
                if (waitingForLocation) {
                    applyPrivacyRoute()
                }
            }
        })
    }

    /**
     * Resets the stored background time to "0". If privacy has been accepted, it routes with type
     * 1 and prepares StartupHelper. Otherwise type 0 checks consent, and StartupHelper is prepared
     * only when the Flutter-side flag is set.
     */
    private fun applyPrivacyRoute() {
        SpUtil.with().put("home_page_app_background_time", "0")
        if (PrivacyCheckUtil.isPrivacyDown()) {
            routeAfterAgree(1)
            StartupHelper.prepare(this)
        } else {
            routeAfterAgree(0)
            if (Preferences.getSP("FlutterSharedPreferences").getValue("IS_PRIVACY_DOEN", false)) {
                StartupHelper.prepare(this)
            }
        }
    }

    /**
     * Clears all of the app's notifications each time the launch screen resumes.
     */
    override fun onResume() {
        super.onResume()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    /**
     * Once killOnRestart is set, returning to this activity finishes it and kills the whole
     * process.
     */
    override fun onRestart() {
        super.onRestart()
        if (killOnRestart) {
            finish()
            Process.killProcess(Process.myPid())
        }
    }
}
