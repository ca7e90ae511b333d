/*
 * Runs a verification-code login screen where a tab bar switches between a mail form and a phone
 * form, both hosted as child fragments in one container. The selected tab is kept in
 * LoginActivity.currentFlag and loginWay, and switchLoginWay also updates the subtitle and
 * tracking parameters. On submit, values are read from the visible child and passed to
 * LoginViewModel.loginByCode. The view model's codeErrorCount LiveData then drives either the exit
 * animation and navigation or a lock countdown. A Lottie animation plays a short intro and then
 * loops, and both exit paths finish on frame 155.
 */
package com.ralvifen.local.login.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.MainApp
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.bottomTab.getTabHomePageBusiness
import com.ralvifen.local.login.viewmodel.LoginViewModel
import com.ralvifen.local.view.RecycleLottieAnimatorView
import com.ralvifen.track.AppTrack
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.page.TrackNode
import com.ralvifen.track.widget.ClickTrackView
import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R

import unnamed.ActivityLifecycleHook
import unnamed.BundleBuilder
import unnamed.LoginStateHolder
import unnamed.PageRouter2
import unnamed.SlideHelper
import unnamed.TrackHelper
import unnamed.TrackNodeConfig
import unnamed.w75

import utils.UserInfoServiceManager

class CodeLoginFragment : BaseFragment() {

    private lateinit var viewModel: LoginViewModel

    private lateinit var registerView: RecycleLottieAnimatorView

    private lateinit var llTitleText: LinearLayoutCompat

    private lateinit var tabLayout: TabLayout

    private lateinit var tvCodeLoginSubtitle: AppCompatTextView

    private var signUpButton: Button? = null

    /**
     * Holds the Lottie frame reached when login succeeds; it is written and used only in the
     * success branch of the observer.
     */
    private var savedFrame: Int = 0

    lateinit var trackNode: TrackNode

    lateinit var clickTrackView: ClickTrackView

    /**
     * Set just before MainNewActivity is started, so onPause closes the hosting activity once the
     * new screen covers it.
     */
    private var finishOnPause = false

    private var mailFragment: MailCodeLoginFragment = MailCodeLoginFragment()

    private var phoneFragment: PhoneNumberCodeLoginFragment = PhoneNumberCodeLoginFragment()

    /**
     * Starts as "mobile_pin", while the default tab is 0 (mail); switchLoginWay replaces it on
     * every tab selection.
     */
    private var loginWay = "mobile_pin"

    /**
     * Built from this instance's toString(), so each fragment instance gets its own tracking page
     * id.
     */
    private val trackPageId = "codelogin_$this"

    /**
     * Child fragments do not get onHiddenChanged when their parent is hidden or shown, so the call
     * is forwarded to each child that is added. When the screen becomes visible again, the intro
     * animation restarts and the title slides back in.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            registerView.playLottie(0, 10, false, animatorListener)
            SlideHelper.slideIn(llTitleText, object : SlideHelper.SlideCallback {
                override fun onSlideEnd() {

                }
            })
            // Selecting a tab that is already selected fires onTabReselected, so switchLoginWay
            // still reapplies the mode stored in currentFlag.
            tabLayout.getTabAt(LoginActivity.currentFlag)?.select()
        }
        if (phoneFragment.isAdded) {
            phoneFragment.onHiddenChanged(hidden)
        }
        if (mailFragment.isAdded) {
            mailFragment.onHiddenChanged(hidden)
        }
    }

    /**
     * Chains the animation: after the one-shot intro range 0–10 ends, it starts range 11–143 with
     * the boolean argument true.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            registerView.playLottie(11, 143, true, null)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBar = w75.F0(this)
        statusBar.s0(R.color.transparent)
        statusBar.u0(true)
        statusBar.M()
        // NewInstanceFactory with this fragment as owner gives the fragment its own
        // LoginViewModel, which survives configuration changes.
        viewModel = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(LoginViewModel::class.java)
        initTrackNode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_code_login, container, false)

        // After recreation, the child manager restores children under these tags, so both are
        // reused instead of being added again. If either tag is missing, the fresh instances are
        // added to R.id.view_two.
        val existingPhone = childFragmentManager.findFragmentByTag("phoneNumberCodeLoginFragment") as? PhoneNumberCodeLoginFragment
        val existingMail = childFragmentManager.findFragmentByTag("mailCodeLoginFragment") as? MailCodeLoginFragment
        if (existingPhone != null && existingMail != null) {
            phoneFragment = existingPhone
            mailFragment = existingMail
        } else {
            childFragmentManager.beginTransaction()
                .add(R.id.view_two, phoneFragment, "phoneNumberCodeLoginFragment")
                .add(R.id.view_two, mailFragment, "mailCodeLoginFragment")
                .commit()
        }
        // The object from ClickTrackView.create becomes the fragment's root view, so every
        // requireView() lookup goes through it.
        clickTrackView = ClickTrackView.create(view, "PagePinLogin")
        clickTrackView.putParam("login_way", loginWay)
        return clickTrackView
    }

    /**
     * 初始化轨道
     */
    private fun initTrackNode() {
        // previous_id and login_way are tracked fields, and login_way also accumulates. The node
        // starts hidden and is shown for the first time by switchLoginWay.
        trackNode = TrackNode(
            trackPageId,
            TrackNodeConfig(
                pageCode = "PagePinLogin",
                trackFields = arrayListOf("previous_id","login_way"),
                accumulateFields = arrayListOf("login_way")
            )
        )
        trackNode.addParam("login_way", loginWay)
        trackNode.hide()  // 页面开始时隐藏轨道
        TrackHelper.bindTrackNode(this, trackNode)
    }

    /**
     * Runs from onViewCreated, so it can use requireView(). It must run before any tab callback,
     * because those callbacks use tabLayout and tvCodeLoginSubtitle.
     */
    private fun initView() {
        registerView = requireView().findViewById(R.id.lottieAnimationView)
        llTitleText = requireView().findViewById(R.id.ll_code_login_title_text)
        SlideHelper.slideIn(llTitleText, null)
        setLottieAnimation()
        registerView.playLottie(0, 10, false, animatorListener)

        val backBtn = requireView().findViewById<ImageView>(R.id.code_back)
        val cl = requireView().findViewById<ConstraintLayout>(R.id.cl_login_with_code)
        tabLayout = requireView().findViewById(R.id.tab_layout_code_login)
        tvCodeLoginSubtitle = requireView().findViewById(R.id.tv_code_login_subtitle)
        signUpButton = requireView().findViewById(R.id.btn_sign_up)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                switchLoginWay(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //Not needed
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                switchLoginWay(tab?.position)
            }

        })

        backBtn.setOnClickListener { onBackClick(it) }
        cl.setOnClickListener { onLoginWithCodeClick(it) }
        signUpButton?.setOnClickListener { onSubmitClick(it) }
        requireView().findViewById<ConstraintLayout>(R.id.cl_login_whynotreceive)
            .setOnClickListener { onWhyNotReceiveClick(it) }
    }


    private fun setLottieAnimation() {
        // The animation file must be set before the image folder that its frames refer to.
        registerView.setAnimation(LottiePathUtil.getAnimationPath("login/login.json"))
        // 如果动画使用图片，则必须配置ImageAssetsFolder，使用相对目录配置
        registerView.setImageAssetsFolder(LottiePathUtil.getAnimationPath("login/images"))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

        // Each change to the error count triggers this block, but the branch is chosen by
        // codeLoginSucceeded and codeLockExpireTime, not by the count itself.
        viewModel.codeErrorCount.observe(viewLifecycleOwner) {
            if (viewModel.codeLoginSucceeded) {
                // Tab 0 is mail, so flag 0 is reported as "email_pin" and any other value as
                // "mobile_pin".
                AppTrack.trackSignUp(if (LoginActivity.currentFlag == 0) "email_pin" else "mobile_pin", false)
                savedFrame = registerView.frame
                registerView.playLottie(savedFrame, 155, false)

                SlideHelper.slideOut(llTitleText, object : SlideHelper.SlideCallback {
                    override fun onSlideEnd() {
                        // The birthday page is opened without setting finishOnPause, so the login
                        // activity stays on the back stack on this path.
                        if (UserInfoServiceManager.hasBirthday()) {
                            context?.let {
                                PageRouter2.open(
                                    url = "birthday_page",
                                    context = it,
                                    params = mutableMapOf(
                                        "page_from_register" to true
                                    )
                                )
                            }
                        } else {
                            finishOnPause = true
                            val intent = Intent(context, MainNewActivity::class.java)
                            intent.putExtra("page_source", "PagePinLogin")
                            // Sends the AR and landmark permission states as one bundle under
                            // "key_scene_create_params".
                            intent.putExtra(
                                "key_scene_create_params",
                                BundleBuilder.buildBundle(
                                    "has_ar_permission" to getTabHomePageBusiness().hasArPermission(),
                                    "has_landmark_permission" to UserInfoServiceManager.hasLandmarkPermission()
                                )
                            )
                            startActivity(intent)
                        }
                    }
                })
            } else {

                // 倒计时弹窗
                if (viewModel.codeLockExpireTime > 0L) {
                    ActivityLifecycleHook.showCountdown(
                        requireActivity(),
                        childFragmentManager,
                        viewModel.codeLockExpireTime
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 进入主页后关闭登录页
        if (finishOnPause) {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 根据 arguments 同步 tab
        syncTabFromArguments()
    }

    /**
     * Any value of "throw_way" other than "email_account" selects tab 1. With no arguments or no
     * key, the default is "email_account", which gives tab 0.
     */
    private fun syncTabFromArguments() {
        val tabSelected = arguments?.getString("throw_way") ?: "email_account"
        val position = if (tabSelected == "email_account") 0 else 1
        LoginActivity.currentFlag = position
        tabLayout.getTabAt(position)?.select()
    }

    /**
     * On the mail tab, the dialog text depends on the first form value. getMailDescription
     * switches to the no-mail wording when that value is empty.
     */
    fun onWhyNotReceiveClick(view: View) {
        SystemDialog
            .create(requireActivity().supportFragmentManager)
            .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
            .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
            .setContent(
                if (tabLayout.selectedTabPosition == 0) getMailDescription(
                    getInputValues()[0]
                ) else getString(R.string.signinup_register_inputsmspage_popup_whynotreceive),
                Gravity.START
            ).showCancelView(true)
            .autoDismiss(true).show(requireActivity())
    }


    /**
     * Saves the first non-empty of entries 0 and 1, plus entry 2, and treats any missing entry as
     * "". For example, inputs ["", "x", "y"] save "x" and "y". The activity switches to the
     * passcode fragment only after the title finishes sliding out.
     */
    private fun onLoginWithCodeClick(view: View) {
        val inputs = getInputValues()
        // 第一个输入为空时使用第二个输入
        LoginStateHolder.saveCredential(
            "passcode",
            inputs.getOrElse(0) { "" }.ifEmpty { inputs.getOrElse(1) { "" } },
            inputs.getOrElse(2) { "" }
        )
        // Starts from the current frame so the exit animation continues without a jump.
        registerView.playLottie(registerView.frame, 155, false)
        SlideHelper.slideOut(llTitleText, object : SlideHelper.SlideCallback {
            override fun onSlideEnd() {
                (activity as LoginActivity?)?.switchFragment("passcode")
            }
        })
    }

    fun onBackClick(v: View) {
        requireActivity().finish()
    }

    /**
     * 提交验证码登录
     */
    private fun onSubmitClick(v: View) {
        // 防抖：禁用按钮，防止重复点击
        v.isEnabled = false
        // The tracking payload is built inside the lambda. The risk info is computed from
        // MainApp.startTime whenever the tracker invokes it.
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withParam("page", "PagePinLogin")
                withParam("card", "login_card")
                withParam("login_way", loginWay)
                withRiskInfo(ActivityLifecycleHook.collectRiskInfo(MainApp.startTime))
            }.toJson()
        }
        // Destructuring a List calls component1 through component4, so the child must return at
        // least four entries, in the order zone, phone, email, code.
        val (zone, phone, email, code) = getInputValues()
        // The button disabled above is signUpButton itself, and the completion callback passed to
        // loginByCode enables it again.
        viewModel.loginByCode(zone, phone, email, code, viewModel.countryCode) {
            signUpButton?.isEnabled = true
        }
    }


    /**
     * Both branches follow the same order. The tracking node is hidden, updated and shown again,
     * so it restarts with the new login_way. Clicks collected so far are reported before the click
     * tracker receives the new login_way. A null or unknown position changes nothing.
     */
    fun switchLoginWay(position: Int?) {
        when (position) {
            0 -> {
                childFragmentManager.beginTransaction().hide(phoneFragment)
                    .show(mailFragment).commit()
                LoginActivity.currentFlag = 0
                loginWay = "email_pin"
                tvCodeLoginSubtitle.setText(R.string.signinup_login_loginpage_bymail_description)
                // 切换登录方式时重置轨道
                trackNode.hide()
                trackNode.addParam("login_way", loginWay)
                trackNode.show()
                clickTrackView.reportClicks()
                clickTrackView.putParam("login_way", loginWay)
            }

            1 -> {
                childFragmentManager.beginTransaction().hide(mailFragment)
                    .show(phoneFragment).commit()
                LoginActivity.currentFlag = 1
                loginWay = "mobile_pin"
                tvCodeLoginSubtitle.setText(R.string.signinup_login_loginpage_byphone_description)
                // 切换登录方式时重置轨道
                trackNode.hide()
                trackNode.addParam("login_way", loginWay)
                trackNode.show()
                clickTrackView.reportClicks()
                clickTrackView.putParam("login_way", loginWay)
            }
        }
    }


    /**
     * Returns the input values of the child fragment shown for the selected tab.
     */
    private fun getInputValues(): List<String> {
        // Chooses the child by the selected tab, so the result always comes from the form the user
        // can see. Both children must implement LoginInterface for the cast to succeed.
        val fragment =
            if (tabLayout.selectedTabPosition == 0)
                this.childFragmentManager.findFragmentByTag("mailCodeLoginFragment")
            else this.childFragmentManager.findFragmentByTag("phoneNumberCodeLoginFragment")
        return (fragment as LoginInterface).collectFormValues()
    }

    /**
     * Dialog content for the mail tab.
     */
    private fun getMailDescription(gpEmail: String): String = if (gpEmail.isEmpty()) {
        // An empty address picks the variant without an address. Otherwise the address is inserted
        // into the format string.
        getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc_no_mail)
    } else {
        getString(
            R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc,
            gpEmail
        )
    }

    /**
     * Lets other code enable or disable the submit button. It does nothing before initView has
     * found the button.
     */
    fun setSignUpEnabled(enabled: Boolean) {
        signUpButton?.isEnabled = enabled
    }
}
