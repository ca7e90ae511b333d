/*
 * Runs the pre-login screen: a looping background video from the app's assets, a Google sign-in
 * button, and a bottom sheet with phone, email and Google options. Both startGpOauth and
 * startLoginOrRegister go through onCheckPrivacyNext, which runs the action at once when the
 * checkbox is selected; otherwise it shows an agreement sheet whose confirm button selects the
 * checkbox and then runs the action. Google sign-in creates an IThird, launches its intent through
 * startGPLoginResult, and on a good result collects viewModel.thirdLoginFlow. A user from that
 * flow leads to navigation and finish; null leads to sign-out. Volume follows isVolumeSwitch:
 * onResume mutes and a runnable restores the chosen volume after a delay.
 */
package com.rallenia.obteto.local.login

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.method.LinkMovementMethod
import android.view.TouchDelegate
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.u3d.IU3DPage
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.ActivityPreLoginBinding
import com.rallenia.obteto.databinding.FragmentAgreeBottomSheetBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.local.analysis.LoginAnalyticsHelper
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.homedialog.HomeDialogStrategy
import com.rallenia.obteto.local.login.viewmodel.LoginViewModel
import com.rallenia.obteto.local.login.widget.RegisterAndLoginView
import com.rallenia.obteto.local.model.UserLocation
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.track.widget.ClickTrackView
import com.rallenia.obteto.utils.LocaleUtil
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig
import utils.AppStateObservable
import utils.HybirdLinkUtil
import utils.MultiClickListener
import utils.track.pmTrace
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Handles clicks for the checkbox and the volume icon itself through onClick, and is marked as an
 * IU3DPage.
 */
@TrackNodeConfig(exposeOnline = true, pageName = "PageLogin")
class PreLoginActivity : BaseActivity(), View.OnClickListener, IU3DPage {

    private val binding by lazy {
        ActivityPreLoginBinding.inflate(layoutInflater)
    }
    /**
     * True means audible. The volume icon toggles it, and refreshVolume and the playing-state
     * listener both read it.
     */
    private var isVolumeSwitch = true

    /**
     * Cover image that stays visible until the video reaches the playing state, and is shown again
     * in onPause.
     */
    private var pictureVideoFrame: ImageView? = null

    private val analyticsTrace: LoginAnalyticsHelper by lazy {
        LoginAnalyticsHelper()
    }

    val viewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Set only in startGpOauth and read by the activity-result callback. While it is still null, a
     * result does nothing.
     */
    internal var thirdOauth: IThird? = null

    /**
     * True once the other-methods sheet has been opened; the direct Google button sets it back to
     * false. While it is true, dismissing the agreement sheet reopens the other-methods sheet.
     */
    private var isOtherLoginModel :Boolean = false

    private var count = 0

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the activity result API requires.
     */
    private val startGPLoginResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            thirdOauth?.onSignResult(it.resultCode, it.data)?.let { result ->
                if (result.result) {
                    // Collection is set up here, before loginByThird is called further down.
                    val sharedFlow = viewModel.thirdLoginFlow.asSharedFlow()
                    collectShareFlow(sharedFlow) {
                        loadingDialog.safeDismiss()
                        // A null user is handled as a failed login, and the provider session is
                        // signed out.
                        if (it == null) {
                            thirdOauth?.onSignOut()
                        } else {
                            // The first element of the pair is the route and the second holds
                            // optional params. Null params become an empty mutable map.
                            val navigateInfo = viewModel.onLoginSuccess(it)
                            val params =
                                navigateInfo.second?.toMutableMap() ?: mutableMapOf();
                            NavigatorManager.push(this@PreLoginActivity, navigateInfo.first,
                                params)
                            overridePendingTransition(R.anim.alpha_enter_anim,
                                R.anim.alpha_exit_anim)
                            finish()
                        }
                    }
                    // The success event below is logged when provider sign-in succeeds, before the
                    // login flow has emitted.
                    viewModel.loginByThird(result)
                    //谷歌登录
                    analyticsTrace.firebaseUserLoginLogEvent(
                        1,
                        "success",
                        mapOf(Pair("way", "Google")))
                } else {
                    // A failed provider result only hides the loading dialog that startGpOauth
                    // showed.
                    loadingDialog.safeDismiss()
                }
            }

        }
    /**
     * Main-looper handler, so resumeRunnable touches the player and the icon on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val resumeRunnable = Runnable {
        refreshVolume()
    }

    private fun configPage() {
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-global-configid",
            callback = object : IDynamicConfig {
                override fun onCallback(config: JSONObject) {
                    val global = config.optJSONObject("global")
                    // A missing global object gives uncheck; a present object without the key
                    // gives an empty string from optString.
                    val argumentStyle = global?.optString("argument_style") ?: "uncheck"
                    if (argumentStyle == "check") {
                        binding.checkbox.visibility = View.VISIBLE
                    }
                    binding.checkbox.visibility = View.GONE
                    binding.checkbox.isSelected = true
                }
            })
    }

    companion object {
        /**
         * Entry point for other screens: pushes the pre_login_page route with the same fade
         * transition used on exit.
         */
        fun authAndLogin(activity: Activity) {
            NavigatorManager.push(activity, "pre_login_page")
            activity.overridePendingTransition(R.anim.alpha_enter_anim, R.anim.alpha_exit_anim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar with light icons over the full-screen video.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false)
            .statusBarDarkFont(false).init()
        setContentView(binding.root)
        // Ties EventBus registration to the lifecycle, so onRefreshCountry only gets UserLocation
        // events while registered.
        registerEventBusWithLifecycle(this)
        ClickTrackView.bindActivityClickTrack(this, "PageLogin")
        // Clearing isOtherLoginModel here stops a dismissed agreement sheet from opening the
        // other-methods sheet after a direct Google tap.
        binding.btnGoogleOauth.setOnSafeClickListener(5000) {
            isOtherLoginModel = false
            analyticsTrace.clickWidget("google_account")
            startGpOauth()
        }

        binding.btnOtherLoginWay.setOnSafeClickListener {
            analyticsTrace.clickWidget("other_login_method")
            showRegisterAndLoginView()
        }

        // Repeated taps on the logo ask the chat service to share its log file. The zap lookup may
        // return null, and then nothing happens.
        binding.ivObtetoLogo.setOnClickListener(
            MultiClickListener(5) {
                val chatService = zap.of<IChatService>("ChatService")
                chatService?.shareLogfile()
            }
        )
        configPage()
        binding.checkbox.setOnClickListener(this)
        binding.ivAudioVolumeSwitch.setOnClickListener(this)
        createLineText()
        HomeDialogStrategy.handleBackgroundChangedInterceptor()
        resizeClickArea(binding.checkbox)
        playFullVideo()
        // The checkbox starts selected and hidden, so onCheckPrivacyNext runs actions directly
        // until a toggle deselects it.
        binding.checkbox.isSelected = true
        binding.checkbox.visibility = View.GONE
    }

    private fun createLineText() {
        // The agreement text depends on the IP-based region: the isKoreaByIp check wins, then
        // isThailandByIp or isFilpinoByIp, then the default string.
        val stringRes: Int = if (LocaleUtil.isKoreaByIp()) {
            R.string.signinup_register_registerpgage_useragreement_kr_lbs
        } else if (LocaleUtil.isThailandByIp() || LocaleUtil.isFilpinoByIp()) {
            R.string.signinup_register_registerpgage_useragreement_privacy_personalinfo
        } else {
            R.string.signinup_register_registerpgage_useragreement_and_privacy
        }
        val tsb: BoundsSafeSpannableStringBuilder =
            HybirdLinkUtil.setTextViewHTML(stringRes, R.color.white, this)
        // LinkMovementMethod makes the spans in the HTML text clickable, and the transparent
        // highlight hides the press flash.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.setText(tsb, TextView.BufferType.NORMAL)
        binding.tvPrivacy.highlightColor = ContextCompat.getColor(this, R.color.transparent)
    }

    /**
     * Shows the agreement sheet. The callback runs only from the agree-and-continue button, never
     * on a plain dismissal.
     */
    private fun createLineTextDialog(callback: Runnable?) {
        LocalTrack.viewDialog(
            LocalTrack.Builder().addParams("page", "PageLogin").addParams("card", "agreement_popup_card")
                .build()
        )
        val agreeBottomSheet =
            CustomBottomSheetDialog.create(supportFragmentManager)
        val binding = FragmentAgreeBottomSheetBinding.inflate(layoutInflater)
        binding.root.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val stringRes: Int
        if (LocaleUtil.isKoreaByIp()) {
            stringRes = R.string.signinup_register_signuppage_popup_content_kr_new
        } else if (LocaleUtil.isThailandByIp() || LocaleUtil.isFilpinoByIp()) {
            stringRes = R.string.signinup_register_signuppage_popup_content_new
        } else {
            stringRes = R.string.signinup_register_signuppage_popup1_optionjp_new
        }
        val tsb: BoundsSafeSpannableStringBuilder =
            HybirdLinkUtil.setTextViewHTML(stringRes, context = this)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setText(tsb, TextView.BufferType.NORMAL)
        binding.tvContent.highlightColor =
            ContextCompat.getColor(this, R.color.transparent)

        // Peek height is 30% of the top activity's screen height; for example, 2400 px gives 720.
        agreeBottomSheet.setView(binding.root).setDismissListener {
            if (isOtherLoginModel) {
                showRegisterAndLoginView()
            }
            agreeBottomSheet.dismissAllowingStateLoss()
        }
            .setPeekHeight((ScreenUtils.getScreenHeight(AppStateObservable.topActivity) * 0.3).toInt())
            .show()
        // Order on confirm: close the sheet, mark the agreement as selected, then run the pending
        // login action.
        binding.btnAgreeAndContinue.setOnClickListener {
            LocalTrack.clickDialog {
                LocalTrack.Builder().addParams("page", "PageLogin").addParams("card", "agreement_popup_card")
                    .build()
            }
            agreeBottomSheet.dismissAllowingStateLoss()
            this@PreLoginActivity.binding.checkbox.isSelected = true
            callback?.run()
        }
    }

    private fun onCheckPrivacyNext(runnable: Runnable) {
        if (binding.checkbox.isSelected) {
            runnable.run()
        } else {
            createLineTextDialog(runnable)
        }
    }

    /**
     * Plays the bundled asset through the Ijk player with looping on and gestures off. If openFd
     * or setup throws, the error is logged and the cover image stays.
     */
    private fun playFullVideo() {
        pictureVideoFrame = this@PreLoginActivity.findViewById(R.id.iv_main_item_picture)
        try {
            val mFd = assets.openFd("relogin_video.mp4")
            val controller: GestureVideoController = SelfController(this)
            controller.setDoubleTapTogglePlayEnabled(false)
            controller.setGestureEnabled(false)
            binding.videoPlay.let {
                it.setAssetFileDescriptor(mFd)
                // The player does not manage audio focus itself; requestVolumFocus asks for it
                // when sound is turned on.
                it.setEnableAudioFocus(false)
                it.setPlayerFactory(IjkPlayerFactory.create())
                it.setVideoController(controller)
                it.setScreenScaleType(5)
                it.setLooping(true)
                it.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                    override fun onPlayerStateChanged(playerState: Int) {}

                    override fun onPlayStateChanged(playState: Int) {
                        com.google.android.exoplayer2.util.Log.i("videoplayerzy",
                            "onPlayStateChanged:$playState")
                        // 3: playing
                        if (3 == playState) {
                            //取消封面显示
                            pictureVideoFrame?.visibility = View.GONE
                            // When playback starts, it applies the current toggle instead of the
                            // mute that onResume set.
                            if (isVolumeSwitch) {
                                it.setVolume(1f, 1f)
                            } else {
                                it.setVolume(0f, 0f)
                            }
                            // If playing starts while the activity is not resumed, the video is
                            // paused, and launchWhenResumed resumes it once the activity is in the
                            // foreground again.
                            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                                it.pause()
                                lifecycleScope.launchWhenResumed {
                                    it.resume()
                                }
                            }
                        }
                    }
                })
                it.start()
            }

        } catch (e: Exception) {
            LogUtils.e("videoplayerzy", "Error playing video: ${e.message}")
        }
    }

    /**
     * Applies isVolumeSwitch to the player and the icon. Only the audible branch requests audio
     * focus.
     */
    private fun refreshVolume() {
        if (isVolumeSwitch) {
            requestVolumFocus()
            binding.videoPlay.setVolume(1f, 1f)
            binding.ivAudioVolumeSwitch.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.icon_audio_volume))
        } else {
            binding.videoPlay.setVolume(0f, 0f)
            binding.ivAudioVolumeSwitch.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.icon_audio_volume_close))
        }
    }

    private fun requestVolumFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 请求音频焦点
        val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
        // The focus result is not checked; refreshVolume sets the volume either way.
        audioManager.requestAudioFocus(focusRequest)
    }

    /**
     * After the default back handling, the task moves to the background and the process is killed,
     * so back from this screen ends the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        moveTaskToBack(true)
        Process.killProcess(Process.myPid())
    }


    /**
     * The checkbox uses its selected state, not its checked state. Tracking fires only when the
     * state turns selected.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ivAudioVolumeSwitch) {
            isVolumeSwitch = !isVolumeSwitch
            refreshVolume()
        } else if (v?.id == R.id.checkbox) {
            binding.checkbox.isSelected = !binding.checkbox.isSelected
            if (binding.checkbox.isSelected) {
                LocalTrack.clickWidget {
                    LocalTrack.Builder().addParams("page", "PageLogin")
                        .setCard("confirm_agreement_card")
                        .build()
                }
            }

        }
    }

    /**
     * Widens the checkbox's touch target through a TouchDelegate on its row.
     */
    private fun resizeClickArea(mCheckBox: CheckBox?) {
        if (mCheckBox == null) {
            return
        }
        // Posted so getHitRect runs after layout, when the bounds are real.
        binding.llPrivacy.post {
            val rect = Rect()
            mCheckBox.getHitRect(rect)
            // Adds 20 dp on every side: a 24 dp checkbox becomes a 64 dp square target.
            val extraPadding = 20.dpToPx
            rect.left -= extraPadding
            rect.top -= extraPadding
            rect.right += extraPadding
            rect.bottom += extraPadding
            binding.llPrivacy.touchDelegate = TouchDelegate(rect, mCheckBox)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources along with the activity.
        binding.videoPlay.release()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending volume restore, so sound is not turned on while the activity is
        // paused.
        handler.removeCallbacks(resumeRunnable)
        binding.videoPlay.pause()
        pictureVideoFrame?.visibility = View.VISIBLE
    }

    /**
     * Resumes muted, then restores the chosen volume after 1000 ms through resumeRunnable.
     */
    override fun onResume() {
        super.onResume()
        binding.videoPlay.setVolume(0f, 0f)
        binding.videoPlay.resume()
        handler.postDelayed(resumeRunnable, 1000)
    }

    /**
     * Rebuilds the agreement text when a location event arrives, because the string depends on the
     * IP region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCountry(locationInfo: UserLocation) {
        createLineText()
    }

    /**
     * The callback gets a view id or a drawable id to tell options apart; dialogType 1 is traced
     * as login and any other value as register.
     */
    private fun showRegisterAndLoginView(dialogType:Int = 0) {
        isOtherLoginModel = true
        // Declared before assignment so the callback can dismiss the dialog it belongs to.
        var registerDialog: CustomBottomSheetDialog2? = null
        registerDialog = RegisterAndLoginView.show(
            this@PreLoginActivity,
            View.GONE,
            checked = true,
            dialogType = dialogType
        ) { targetId, dialogType ->
            pmTrace.autoTrace(
                "login_register",
                if (dialogType == 1) "login" else "register", "PageLogin", "PageLogin"
            ) {
                // The change-way button opens the login or register page with no throw_way param.
                if (targetId == R.id.btn_change_register_login_way) {
                    registerDialog?.dismissAllowingStateLoss()
                    startLoginOrRegister(dialogType, mapOf())
                } else if (targetId == R.drawable.ic_google_login) {
                    startGpOauth()
                    registerDialog?.dismissAllowingStateLoss()
                    pmTrace.addMetric(it, "google_account", 1)
                } else if (targetId == R.drawable.ic_phone_login) {
                    startLoginOrRegister(
                        dialogType,
                        mapOf(Pair("throw_way", "phone_account")));
                    registerDialog?.dismissAllowingStateLoss()
                    pmTrace.addMetric(it, "phone_account", 1)
                } else if (targetId == R.drawable.ic_email_login) {
                    startLoginOrRegister(
                        dialogType,
                        mapOf(Pair("throw_way", "email_account"))
                    );
                    registerDialog?.dismissAllowingStateLoss()
                    pmTrace.addMetric(it, "email_account", 1)
                } else if (targetId == R.id.check_box) {
                    // Forwards the sheet's checkbox to the activity's hidden checkbox;
                    // performClick goes through onClick, which toggles the selection.
                    binding.checkbox.performClick()
                }
            }
        }
    }

    /**
     * Sends registerOrLogin 1 to login_page and any other value to register_page, passing params
     * along. Both routes wait for the privacy gate.
     */
    private fun startLoginOrRegister(registerOrLogin: Int, params: Map<String, String>) {
        onCheckPrivacyNext {
            if (registerOrLogin == 1) {
                val map = HashMap<String, Any>()
                map["agree_privacy"] = binding.checkbox.isChecked
                NavigatorManager.push(this, "login_page", params.toMutableMap());
            } else {
                NavigatorManager.push(this, "register_page", params.toMutableMap())
            }
        }
    }

    /**
     * Creates the provider and shows loading only after the privacy gate passes, then starts
     * sign-in through the registered launcher.
     */
    private fun startGpOauth() {
        onCheckPrivacyNext(Runnable {
            this.thirdOauth = LoginFactory.create(ThirdType.GOOGLE,
                this,
                analyticsTrace) as IThird
            loadingDialog.safeShow()

            // Click tracking with risk info runs on a worker thread, so onSignIn below does not
            // wait for it.
            thread {
                kotlin.run {
                    PageTrackHelper.findTrackNode(this)
                        ?.clickWidget(hashMapOf<String, Any>(
                            "card" to "google_account"
                        ).apply {
                            // A null risk map is left out, as the JSON put of null would drop it.
                            RiskControlHelper.riskBeforeLogin(this@PreLoginActivity)?.let { put("risk_info", it) }
                        })
                }
            }

            thirdOauth?.onSignIn(startGPLoginResult)
        })
    }
}
