/*
 * Runs a one-time-code login screen where a TabLayout switches between a mail child (tab 0) and a
 * phone child (tab 1), both kept in one container and toggled by hide/show. onCreate builds the
 * view model and the paused track node, onCreateView attaches or reuses the children by tag and
 * wraps the layout in a ClickTrackView, and onViewCreated wires the views and observes the login
 * result. The login button reads the visible child's fields through LoginInterface and hands them
 * to viewModel.loginCode. On success the title exit animation runs, LoginHelper.onLoginSuccess is
 * called and isLogin is set, so the next onPause finishes the activity. The selected tab is shared
 * through the static LoginActivity.curTab, and loginWay feeds every tracking call.
 */
package com.rallenia.obteto.local.login.ui

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.ObtetoLoadingButton
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.adapter.ViewAnimationUtils
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.login.LoginHelper
import com.rallenia.obteto.local.login.viewmodel.LoginViewModel
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.track.AppTrack
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.track.widget.ClickTrackView

class CodeLoginFragment : BaseFragment() {

    /**
     * Its selected state decides whether a click submits: setButtonColor sets it, and clicks while
     * it is unselected are ignored.
     */
    private var btnLogin: ObtetoLoadingButton? = null

    private lateinit var viewModel: LoginViewModel
    private lateinit var llTitleText: LinearLayoutCompat
    private lateinit var registerView: RecycleLottieAnimatorView
    private var currentFrame = 0

    private val animatorEnterListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private lateinit var tvCodeLoginSubtitle: AppCompatTextView
    private lateinit var tabLayout: TabLayout
    /**
     * Set to true only after the success exit animation ends, and read by onPause to finish the
     * activity.
     */
    var isLogin = false

    /**
     * Position 0 reads the mail child and any other position reads the phone child. The cast
     * throws if no child with that tag exists or it does not implement LoginInterface.
     */
    private fun findFragmentAndObtainAccount(): List<String> {
        var fragmentTag = ""
        if (tabLayout.selectedTabPosition == 0) {
            fragmentTag = "mailCodeLoginFragment"
        } else {
            fragmentTag = "phoneNumberCodeLoginFragment"
        }
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag) as LoginInterface
        return fragment.obtainAccAndPwd()
    }

    /**
     * An empty address picks the variant text without an address; otherwise the address is
     * formatted into the string.
     */
    private fun getMailDesc(gpEmail: String): String {
        return if (gpEmail.isEmpty()) {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc_no_mail)
        } else {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc, gpEmail)
        }
    }

    private fun initLottie() {
        registerView.setAnimation(LottiePathUtil.getAnimationPath("freshman/login_lottie.json"))
    }

    lateinit var clickTrackView: ClickTrackView
    /**
     * Appending this fragment's toString makes the key differ between fragment instances.
     */
    private var trackKey = "codelogin_" + this
    lateinit var trackNode: TrackNode

    /**
     * The node is registered paused and is only resumed by changeTabByPosition. Because this runs
     * from onCreate, login_way is still the default "mobile_pin" here.
     */
    private fun initTrack() {
        trackNode = TrackNode(
            trackKey, NodeConfig(
                "PagePinLogin",
                false,
                arrayListOf("previous_id", "login_way"),
                arrayListOf("login_way")
            )
        )
        trackNode.addParam("login_way", loginWay)
        trackNode.onNodePause()

        PageTrackHelper.addTrackNode(this, trackNode)
    }

    private fun initView() {
        registerView = requireView().findViewById(R.id.lottieAnimationView)
        llTitleText = requireView().findViewById(R.id.ll_code_login_title_text)
        ViewAnimationUtils.startTitleEnterAni(llTitleText, null)
        initLottie()
        registerView.repeatCount = LottieDrawable.INFINITE
        registerView.playAnimation()

        val back = requireView().findViewById<ImageView>(R.id.code_back)
        val changePage = requireView().findViewById<ConstraintLayout>(R.id.cl_login_with_code)
        tabLayout = requireView().findViewById(R.id.tab_layout_code_login)
        tvCodeLoginSubtitle = requireView().findViewById(R.id.tv_code_login_subtitle)
        btnLogin = requireView().findViewById(R.id.btn_sign_up)
        btnLogin?.setButtonText(getStrRes(R.string.signinup_login_codeloginpage_center_option1))

        // Reselection also routes to changeTabByPosition, so calling select() on the
        // already-selected tab (as selectCurrentItem and onHiddenChanged do) still reapplies child
        // visibility, subtitle and tracking.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabByPosition(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                changeTabByPosition(tab?.position)
            }
        })

        changePage.setOnSafeClickListener {
            val list = findFragmentAndObtainAccount();
            // Missing entries become empty strings. For example, the list ["", "123", "x"] yields
            // contry "123" and inputText "x".
            var contry = if (list.isNotEmpty()) list[0] else ""
            val button = if (1 < list.size) list[1] else ""
            val inputText = if (2 < list.size) list[2] else ""
            // Fall back to the second entry when the first one is empty
            if (contry.isEmpty()) {
                contry = button;
            }
            // The account is stored before the exit animation starts, so it is already written
            // when the activity changes fragment.
            LoginMemoryHelper.writeRecordToMemory("passcode", contry, inputText)
            ViewAnimationUtils.startTitleExitAni(
                llTitleText,
                object : ViewAnimationUtils.MyAnimationEndListener {
                    override fun onAniEnd() {
                        // A safe cast on a nullable activity means nothing happens if the fragment
                        // has already detached when the animation ends.
                        val mCallBack = activity as LoginActivity?
                        mCallBack?.changeFragment("passcode")
                    }
                })
        }

        back.setOnSafeClickListener {
            requireActivity().finish()
        }
        btnLogin?.setOnSafeClickListener {
            // The button's isSelected acts as the enable rule, and the click listener exits when
            // it is false.
            if (btnLogin?.isSelected == false) {
                return@setOnSafeClickListener
            }
            // The button stays disabled until loginCode's callback re-enables it, whatever
            // itSuccess is, which blocks repeated submits while a request is pending.
            it.isEnabled = false
            LocalTrack.clickWidget {
                LocalTrack.Builder().addParams("page", "PagePinLogin")
                    .addParams("card", "login_card")
                    .addParams("login_way", loginWay)
                    .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.instance))
                    .build()
            }
            // Indexes 0 to 3 are read directly, so the visible child must return at least four
            // entries or this throws IndexOutOfBoundsException.
            val list = findFragmentAndObtainAccount();
            val input1 = list[0];
            val input2 = list[1];
            val input3 = list[2];
            val input4 = list[3];
            // The outcome arrives through liveDataCodeLogin, which is observed in onViewCreated.
            viewModel.loginCode(
                input1,
                input2,
                input3,
                input4,
                viewModel.getRiskInformation()
            ) { itSuccess ->
                btnLogin?.isEnabled = true
            }
        }
        val whyNotReceive =
            requireView().findViewById<ConstraintLayout>(R.id.cl_login_whynotreceive)
        whyNotReceive.setOnSafeClickListener {
            val dialog = SystemDialog.create(requireActivity().supportFragmentManager)
                .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
                .setPositive(
                    getString(
                        R.string.signinup_register_inputsmspage_popup_confirm
                    )
                )
            dialog.setContent(
                if (tabLayout.selectedTabPosition == 0) {
                    // On the mail tab the first account entry is shown as the address; an empty
                    // list here throws.
                    getMailDesc(findFragmentAndObtainAccount()[0])
                } else {
                    getString(R.string.signinup_register_inputsmspage_popup_whynotreceive)
                },
                Gravity.START,
            )
                .showCancelView(true).autoDismiss(true)
                .show(requireActivity())

        }
    }

    /**
     * This runs on every onResume, so resuming always returns to the tab given by the argument. A
     * missing "throw_way" counts as "email_account" (tab 0), and any other value gives tab 1.
     */
    private fun selectCurrentItem() {
        val throwWay =
            arguments?.getString("throw_way") ?: "email_account"
        val code = if (throwWay == "email_account") 0 else 1
        // curTab is written before select() so that onHiddenChanged and the login observer read
        // the same tab.
        LoginActivity.curTab = code
        val tab = tabLayout.getTabAt(code)
        tab?.select()
    }

    var loginWay = "mobile_pin"
    /**
     * Positions other than 0 and 1, and null, change nothing.
     */
    fun changeTabByPosition(tab: Int?) {
        when (tab) {
            0 -> {
                // Hide/show instead of replace keeps both children alive, so text typed in one tab
                // survives switching.
                childFragmentManager
                    .beginTransaction()
                    .hide(phoneNumberCodeLoginFragment)
                    .show(mailCodeLoginFragment)
                    .commit()
                LoginActivity.curTab = 0
                loginWay = "email_pin"
                tvCodeLoginSubtitle.setText(R.string.signinup_login_loginpage_bymail_description)
                // The node is paused, updated with the new login_way and then resumed, so it
                // continues under the new way.
                trackNode.onNodePause()
                trackNode.addParam("login_way", loginWay)
                trackNode.onNodeResume()

                // clickTrackView comes from onCreateView, which is why a tab change is only safe
                // after the view exists.
                clickTrackView.onTrackEvent()
                clickTrackView.putTrackParams("login_way", loginWay)
            }

            1 -> {
                childFragmentManager
                    .beginTransaction()
                    .hide(mailCodeLoginFragment)
                    .show(phoneNumberCodeLoginFragment)
                    .commit()
                LoginActivity.curTab = 1
                loginWay = "mobile_pin"
                tvCodeLoginSubtitle.setText(R.string.signinup_login_loginpage_byphone_description)
                trackNode.onNodePause()
                trackNode.addParam("login_way", loginWay)
                trackNode.onNodeResume()

                clickTrackView.onTrackEvent()
                clickTrackView.putTrackParams("login_way", loginWay)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        // NewInstanceFactory builds LoginViewModel through its no-argument constructor, with the
        // view model scoped to this fragment.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(LoginViewModel::class.java)

        // trackNode must exist before any tab change, and changeTabByPosition cannot run before
        // onViewCreated.
        initTrack()
    }

    /**
     * The children are created with this fragment and added once in onCreateView, or replaced there
     * by the restored instances, so changeTabByPosition can hide and show these same instances.
     */
    private var mailCodeLoginFragment = MailCodeLoginFragment();
    private var phoneNumberCodeLoginFragment = PhoneNumberCodeLoginFragment();

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After state restore, the child manager already holds the old children under these tags.
        // They are reused rather than added again, which avoids duplicates in view_two.
        val codeLoginFragment = inflater.inflate(R.layout.fragment_code_login, container, false)
        val transaction = this.childFragmentManager.beginTransaction()
        val restoredPhone = this.childFragmentManager
            .findFragmentByTag("phoneNumberCodeLoginFragment") as? PhoneNumberCodeLoginFragment
        if (restoredPhone != null) {
            phoneNumberCodeLoginFragment = restoredPhone
        } else {
            // New children are both added to view_two and stay visible together until the first
            // tab change hides one.
            transaction.add(
                R.id.view_two,
                phoneNumberCodeLoginFragment,
                "phoneNumberCodeLoginFragment"
            )
        }
        val restoredMail = this.childFragmentManager
            .findFragmentByTag("mailCodeLoginFragment") as? MailCodeLoginFragment
        if (restoredMail != null) {
            mailCodeLoginFragment = restoredMail
        } else {
            transaction.add(R.id.view_two, mailCodeLoginFragment, "mailCodeLoginFragment")
        }
        // commit is asynchronous, so the children attach on a later pass rather than before this
        // method returns.
        transaction.commit();

        // The returned view is the ClickTrackView wrapper, so requireView() elsewhere finds layout
        // ids by searching beneath it.
        clickTrackView =
            ClickTrackView.bindRooViewClickTrack(codeLoginFragment, "PagePinLogin")
        clickTrackView.putTrackParams("login_way", loginWay)



        return clickTrackView
    }

    /**
     * When shown again, the title entry animation replays and the tab in curTab is reselected. The
     * hidden state is then passed to each added child in both directions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ViewAnimationUtils.startTitleEnterAni(
                llTitleText,
                object : ViewAnimationUtils.MyAnimationEndListener {

                    override fun onAniEnd() {
                    }

                })
            var tab = tabLayout.getTabAt(LoginActivity.curTab)
            tab?.select()
        }
        if (phoneNumberCodeLoginFragment.isAdded) {
            phoneNumberCodeLoginFragment.onHiddenChanged(hidden)
        }
        if (mailCodeLoginFragment.isAdded) {
            mailCodeLoginFragment.onHiddenChanged(hidden)
        }
    }

    /**
     * After a successful login, the first pause closes the hosting activity.
     */
    override fun onPause() {
        super.onPause()
        if (isLogin) {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        selectCurrentItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView has to run before the observer is attached, because its callback uses
        // llTitleText and tabLayout.
        initView()

        viewModel.liveDataCodeLogin.observe(viewLifecycleOwner) {
            // canCodeLogin means success. Otherwise a positive safetyCheckTimeCode opens the
            // safety dialog, and any other result does nothing here.
            if (viewModel.canCodeLogin) {

                // The sign-up event is tagged from curTab: 0 gives "email_pin" and anything else
                // gives "mobile_pin".
                if (LoginActivity.curTab == 0) {
                    AppTrack.onSignUp("email_pin", false)
                } else {
                    AppTrack.onSignUp("mobile_pin", false)
                }

                ViewAnimationUtils.startTitleExitAni(
                    llTitleText,
                    object : ViewAnimationUtils.MyAnimationEndListener {

                        override fun onAniEnd() {

                            // Success is reported only once the exit animation has finished;
                            // isLogin then lets onPause finish the activity.
                            LoginHelper.onLoginSuccess(requireActivity(), "PagePinLogin")
                            isLogin = true

                        }

                    })
            } else if (viewModel.safetyCheckTimeCode > 0) {
                RiskControlHelper.showSafetyDialog(
                    requireActivity(),
                    childFragmentManager,
                    viewModel.safetyCheckTimeCode
                )
            }
        }
    }


    /**
     * Public so other code can decide when the login button accepts clicks.
     */
    fun setButtonColor(ifChange: Boolean) {
        btnLogin?.isSelected = ifChange
    }
}
