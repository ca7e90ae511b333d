/*
 * Hosts email and phone password login as two child fragments in one container, with a TabLayout
 * choosing which one is visible, and plays a Lottie intro whose end hands off to a second segment.
 * The order of calls matters: onCreate builds the view model and the track node, onCreateView adds
 * the children and the click-tracking wrapper, and onViewCreated then wires the views and selects
 * the first tab. Selecting a tab updates loginWay and the tracking parameters. A login reads the
 * credentials from the visible child and calls the view model. Each passwordErrorCount emission
 * then routes onward on success or shows a lock dialog.
 */
package com.ralvifen.local.login.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.MainApp
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.bottomTab.tabHomePageBusiness
import com.ralvifen.local.login.viewmodel.LoginViewModel
import com.ralvifen.local.view.RecycleLottieAnimatorView
import com.ralvifen.track.AppTrack
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.page.TrackNode
import com.ralvifen.track.widget.ClickTrackView
import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R
import unnamed.AnimHelper
import unnamed.BundleBuilder
import unnamed.DeviceInfoUtils
import unnamed.LoginInterface
import unnamed.LoginStateHolder
import unnamed.PageRouter2
import unnamed.TrackHelper
import unnamed.TrackNodeConfig
import unnamed.w75
import utils.UserInfoServiceManager

class PasswordLoginFragment : BaseFragment() {
    private lateinit var registerView: RecycleLottieAnimatorView
    private lateinit var llTitleText: LinearLayoutCompat
    private lateinit var tabLayout: TabLayout
    private lateinit var btnLogin: Button
    /**
     * Frame captured when a login succeeds, used as the start of the outro that plays up to frame
     * 155.
     */
    private var savedFrame = 0
    private lateinit var viewModel: LoginViewModel
    lateinit var clickTrackView: ClickTrackView
    lateinit var trackNode: TrackNode
    /**
     * Embeds the fragment's string form, so each instance binds its own track node id.
     */
    private val trackPageId = "pwdlogin_${this}"

    /**
     * Attached only to the intro playback of frames 0 to 10, here and in onHiddenChanged.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Once the intro frames finish, continue with the following segment
            registerView.playLottie(11, 143, true, null)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private var countryCode = "82"
    private var loginWay = "mobileLogin"
    /**
     * Both defaults are replaced in onCreateView when fragments already exist under their tags, so
     * these fields point at the children the FragmentManager really holds.
     */
    private var mailLoginFragment = MailPasswordLoginFragment()
    private var phoneLoginFragment = PhoneNumberPasswordLoginFragment()

    companion object {
    }

    private fun initTrackNode() {
        trackNode = TrackNode(
            trackPageId, TrackNodeConfig(
                pageId = "PagePasswordLogin",
                exposeParamKeys = arrayListOf(
                    "previous_id",
                    "login_way"
                ),
                clickParamKeys = arrayListOf("login_way")
            )
        )
        trackNode.addParam("login_way", loginWay)
        // Stays hidden until trackLoginWay shows it, after the first tab selection has set
        // login_way.
        trackNode.hide()
        TrackHelper.bindPage(this, trackNode)
    }

    private fun initView() {
        registerView = requireView().findViewById(R.id.lottieAnimationView)
        llTitleText = requireView().findViewById(R.id.ll_code_login_title_text)

        AnimHelper.Animations.resetTitle(llTitleText, null)
        setupLottieAnimation()
        // Assets must be set by setupLottieAnimation before this intro playback starts.
        registerView.playLottie(0, 10, false, animatorListener)

        val view = requireView()
        val backBtn = view.findViewById<ImageView>(R.id.password_back)
        val clLayout = view.findViewById<ConstraintLayout>(R.id.cl_login_with_code)
        tabLayout = view.findViewById<TabLayout>(R.id.tab_layout_pwd_login)
        btnLogin = view.findViewById<Button>(R.id.btn_sign_up)
        // Position 0 maps to the mail child and position 1 to the phone child, as in
        // switchLoginMode.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                switchLoginMode(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // TabLayout reports select() on the already selected tab as a reselection, so this
            // keeps the child swap and tracking running in that case too.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                switchLoginMode(tab)
            }
        })
        clLayout.setOnClickListener { v -> onCodeLoginClick(v) }
        backBtn.setOnClickListener { v -> onBackClick(v) }
        btnLogin.setOnClickListener { v -> onLoginClick(v) }
        // Called after the listener is attached, so the initial selection reaches switchLoginMode.
        selectInitialTab()

    }

    private fun setupLottieAnimation() {
        registerView.setAnimation(LottiePathUtil.getAnimationPath("login/login.json"))
        registerView.setImageAssetsFolder(LottiePathUtil.getAnimationPath("login/images"))
    }

    /**
     * Saves the typed account and region under "code" through LoginStateHolder, then plays the
     * current frame to 155 and the title animation, and only after that asks the activity to
     * switch fragments. getOrElse turns a missing entry into an empty string.
     */
    private fun onCodeLoginClick(v: View) {
        val inputs = currentLoginInputs
        val accountInput = inputs.getOrElse(0) { "" }
        val regionCode = inputs.getOrElse(1) { "" }
        LoginStateHolder.saveLoginInfo(
            "code",
            accountInput,
            regionCode
        )
        registerView.playLottie(
            registerView.getFrame(),
            155,
            false
        )
        AnimHelper.Animations.playTitle(llTitleText, object : AnimHelper.Callback {
            override fun onFinish() {
                val activity: LoginActivity? = activity as LoginActivity?
                activity?.switchFragment("code")
            }
        })
    }

    private fun onBackClick(v: View) {
        requireActivity().finish()
    }

    private fun onLoginClick(v: View) {
        // Blocks repeated taps until the view model runs the completion block that re-enables
        // btnLogin.
        v.isEnabled = false


        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withParam("page", "PagePasswordLogin")
                withParam("card", "login_card")
                withParam("login_way", loginWay)
                withRiskInfo(DeviceInfoUtils.buildRiskInfo(MainApp.startTime))
            }.toJson()
        }

        // Direct indexing needs at least three entries, in the order account, dial code, password;
        // a shorter list throws.
        val inputs = currentLoginInputs
        val accountInput = inputs[0]
        val dialCode = inputs[1]
        val passwordInput = inputs[2]


        viewModel.loginByPassword(
            accountInput,
            dialCode,
            passwordInput,
            deviceToken = viewModel.deviceToken()
        ) {
            btnLogin.isEnabled = true
        }
    }

    /**
     * btnLogin is lateinit, so this only works after initView has run.
     */
    fun setLoginEnabled(enabled: Boolean) {
        btnLogin.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        w75.F0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }

        // Scoped to this fragment, so the observer in onViewCreated and onLoginClick share one
        // instance.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            LoginViewModel::class.java
        )
        // Runs before any view exists, because trackLoginWay, reached through the first tab
        // selection, needs trackNode.
        initTrackNode()
    }


    /**
     * Only positions 0 and 1 act; a null tab or any other position changes nothing. LoginActivity
     * stores the chosen tab so onHiddenChanged can restore it.
     */
    private fun switchLoginMode(tab: TabLayout.Tab?) {
        val view = this.requireView()
        val loginSubtitle = view.findViewById<AppCompatTextView>(R.id.tv_pwd_login_subtitle)
        if (tab != null && tab.position == 0) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(phoneLoginFragment)
            transaction.show(mailLoginFragment)
            transaction.commit()
            loginWay = "email_password"
            LoginActivity.setPwdLoginTab(0)
            loginSubtitle?.setText(R.string.signinup_login_loginpage_use_mail_and_id)
            trackLoginWay()
            return
        }
        if (tab != null && tab.position == 1) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(mailLoginFragment)
            transaction.show(phoneLoginFragment)
            transaction.commit()
            loginWay = "mobile_password"
            LoginActivity.setPwdLoginTab(1)
            loginSubtitle?.setText(R.string.signinup_login_loginpage_byphone_description)
            trackLoginWay()
        }
    }

    /**
     * The node is hidden while login_way changes and shown again afterwards. The click view's
     * pending clicks are reported before its login_way is replaced.
     */
    private fun trackLoginWay() {
        trackNode.hide()

        trackNode.addParam("login_way", loginWay)
        clickTrackView.reportClicks()
        clickTrackView.putParam("login_way", loginWay)

        trackNode.show()
    }

    private
    /**
     * Finds the child by the tag that matches the selected tab. Both children must implement
     * LoginInterface and must already be added, or the cast fails.
     */
    val currentLoginInputs: List<String>
        get() = (childFragmentManager.findFragmentByTag(if (tabLayout.selectedTabPosition == 0) "mailPasswordLoginFragment" else "phoneNumberPasswordLoginFragment") as LoginInterface).credentials

    /**
     * A missing bundle or missing "throw_way" falls back to "email_account", which gives tab 0;
     * any other value, for example "mobile", gives tab 1.
     */
    private fun selectInitialTab() {
        val bundle = arguments
        var str = if (bundle != null) bundle.getString("throw_way") else null
        if (str == null) {
            str = "email_account"
        }
        // Any way other than the email account opens the phone tab
        val index = if (str != "email_account") 1 else 0
        LoginActivity.setPwdLoginTab(index)
        tabLayout.getTabAt(index)?.select()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_password_login, container, false)

        // Both children are added to one container in a single transaction, unless they are
        // already present under their tags. From then on, switchLoginMode only toggles which of
        // them is visible.
        val transection = childFragmentManager.beginTransaction()
        // The as? cast turns a missing or differently typed fragment into null, so a fresh
        // instance is added instead.
        val existingMail = childFragmentManager.findFragmentByTag("mailPasswordLoginFragment") as? MailPasswordLoginFragment
        if (existingMail != null) {
            mailLoginFragment = existingMail
        } else {
            transection.add(
                R.id.view_two,
                mailLoginFragment,
                "mailPasswordLoginFragment"
            )
        }
        val existingPhone = childFragmentManager.findFragmentByTag("phoneNumberPasswordLoginFragment") as? PhoneNumberPasswordLoginFragment
        if (existingPhone != null) {
            phoneLoginFragment = existingPhone
        } else {
            transection.add(
                R.id.view_two,
                phoneLoginFragment,
                "phoneNumberPasswordLoginFragment"
            )
        }
        transection.commit()

        // The wrapper is what onCreateView returns, so requireView() elsewhere in this fragment
        // returns the wrapper.
        clickTrackView = ClickTrackView.create(view, "PagePasswordLogin")
        clickTrackView.putParam("login_way", loginWay)

        return clickTrackView
    }

    /**
     * When the fragment is shown again, it restarts the intro, resets the title and reselects the
     * stored tab. Either way it forwards the hidden state to whichever children are added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            registerView.playLottie(0, 10, false, animatorListener)
            AnimHelper.Animations.resetTitle(llTitleText, object : AnimHelper.Callback {
                override fun onFinish() {
                }
            })
            tabLayout.getTabAt(LoginActivity.getPwdLoginTab())?.select()
        }
        if (phoneLoginFragment.isAdded()) {
            phoneLoginFragment.onHiddenChanged(hidden)
        }
        if (mailLoginFragment.isAdded()) {
            mailLoginFragment.onHiddenChanged(hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

        viewModel.let {
            // The emitted count is ignored; each emission is read through pwdLoginSucceeded and
            // lockExpireTime.
            it.passwordErrorCount.observe(viewLifecycleOwner) {
                if (viewModel.pwdLoginSucceeded) {
                    // Tab 0 is reported as email_password and any other tab as mobile_password.
                    AppTrack.trackSignUp(
                        if (LoginActivity.getPwdLoginTab() == 0) "email_password" else "mobile_password",
                        false
                    )
                    savedFrame = registerView.frame
                    registerView.playLottie(savedFrame, 155, false)
                    AnimHelper.Animations.playTitle(llTitleText, object : AnimHelper.Callback {
                        override fun onFinish() {
                            // Navigation waits until the outro and title animation finish.
                            // context?.let skips it if the fragment has been detached by then.
                            if (UserInfoServiceManager.needFillBirthday()) {
                                context?.let {
                                    // Opens the birthday page with page_from_register set to true
                                    // instead of going to the main screen.
                                    PageRouter2.openPage(
                                        it,
                                        "birthday_page",
                                        mutableMapOf(
                                            "page_from_register" to true
                                        )
                                    )
                                }
                            } else {
                                context?.let {
                                    val intent = Intent(this@PasswordLoginFragment.context, MainNewActivity::class.java)
                                    // Packs the AR and landmark permission flags into one bundle
                                    // passed under key_scene_create_params.
                                    val arSceneBundle = BundleBuilder.build(
                                        Pair(
                                            "has_ar_permission",
                                            tabHomePageBusiness.hasArPermission()
                                        ),
                                        Pair(
                                            "has_landmark_permission",
                                            UserInfoServiceManager.hasLandmarkPermission()
                                        )
                                    )
                                    intent.putExtra(
                                        "key_scene_create_params",
                                        arSceneBundle
                                    )
                                    intent.putExtra("page_source", "PagePasswordLogin")
                                    startActivity(intent)
                                }
                            }
                        }
                    })
                } else {
                    // Only a positive lock expiry shows the lock dialog; zero or a negative value
                    // shows nothing.
                    if (viewModel.lockExpireTime > 0) {
                        DeviceInfoUtils.showLockDialog(
                            requireActivity(),
                            childFragmentManager,
                            viewModel.lockExpireTime
                        )
                    }
                }
            }
        }
    }
}
