/*
 * Runs the password login screen, which holds two child login forms, one for mail and one for
 * phone, and switches between them with a tab layout. onCreate sets up the status bar, the view
 * model and a paused page-tracking node. onCreateView places the child forms and wraps the layout
 * in a click-tracking root. onViewCreated wires the views and then observes the login result. Each
 * tab change hides one child, shows the other, and updates loginWay, LoginActivity.curTab, the
 * subtitle and the tracking params. The login button reads the credentials from the visible child
 * and passes them to the view model.
 */
package com.rallenia.obteto.local.login.ui

import android.animation.Animator
import android.os.Bundle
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

class PasswordLoginFragment : BaseFragment() {

    private lateinit var viewModel : LoginViewModel

    private var area = "82"
    private var currentFrame = 0

    /**
     * Starts as "mobileLogin", which is the value initTrack and onCreateView first record;
     * selectCurrentItem then replaces it with "email_password" or "mobile_password" through
     * changeFragment.
     */
    private var loginWay = "mobileLogin"

    companion object {
        /**
         * These match TabLayout.Tab.position and are also the values stored in
         * LoginActivity.curTab: 0 for the mail tab and 1 for the phone tab.
         */
        const val EMAIL_ID = 0
        const val NUMBER = 1

    }


    var mailPasswordLoginFragment : MailPasswordLoginFragment
    var phoneNumberPasswordLoginFragment : PhoneNumberPasswordLoginFragment
    lateinit var trackNode : TrackNode
    /**
     * The template uses this instance's toString(), so each fragment instance builds its own
     * tracking key.
     */
    private var trackKey = "pwdlogin_$this"
    private lateinit var tabLayout : TabLayout
    private lateinit var btnLogin : ObtetoLoadingButton
    lateinit var clickTrackView : ClickTrackView
    val animatorListener : Animator.AnimatorListener = object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    init {
        // The child fragments are built with this fragment; onCreateView adds them, or swaps in the
        // instances already held by the child fragment manager, so hide/show works on those.
        mailPasswordLoginFragment = MailPasswordLoginFragment()
        phoneNumberPasswordLoginFragment = PhoneNumberPasswordLoginFragment()
    }

    private lateinit var llTitleText : LinearLayoutCompat
    private lateinit var registerView : RecycleLottieAnimatorView
    /**
     * A null tab, or a position other than 0 or 1, leaves the children, loginWay and curTab
     * unchanged.
     */
    private fun changeFragment(tab: TabLayout.Tab?) {
        val view = requireView().findViewById<AppCompatTextView>(R.id.tv_pwd_login_subtitle)
        if(tab?.position == EMAIL_ID) {
            childFragmentManager.beginTransaction()
                .hide(phoneNumberPasswordLoginFragment)
                .show(mailPasswordLoginFragment)
                .commit()
            loginWay = "email_password"
            // curTab is read again by onHiddenChanged to reselect this tab and by the login
            // observer to pick the sign-up label.
            LoginActivity.curTab = 0
            view?.setText(R.string.signinup_login_loginpage_use_mail_and_id)
            changeTrackNodeWay()
        }else if(tab?.position == NUMBER){
            childFragmentManager.beginTransaction()
                .hide(mailPasswordLoginFragment)
                .show(phoneNumberPasswordLoginFragment)
                .commit()
            loginWay = "mobile_password"
            LoginActivity.curTab = 1
            view?.setText(R.string.signinup_login_loginpage_byphone_description)
            changeTrackNodeWay()

        }
    }

    /**
     * The node is paused while login_way is replaced and resumed afterwards;
     * clickTrackView.onTrackEvent runs before its own login_way param is overwritten.
     */
    private fun changeTrackNodeWay(){
        trackNode.onNodePause()
        trackNode.addParam("login_way", loginWay)
        clickTrackView.onTrackEvent()
        clickTrackView.putTrackParams("login_way",loginWay)
        trackNode.onNodeResume()
    }


    /**
     * Any selected position other than EMAIL_ID reads from the phone form; the login click expects
     * the returned list to hold account, country code number and password, in that order.
     */
    private fun findFragmentAndObtainAccount() : List<String>{
        val tag = if(tabLayout.selectedTabPosition == EMAIL_ID) "mailPasswordLoginFragment" else "phoneNumberPasswordLoginFragment"
        return (childFragmentManager.findFragmentByTag(tag) as LoginInterface).obtainAccAndPwd()
    }

    /**
     * btnLogin.isSelected doubles as the ready flag that the login click checks, so passing false
     * makes taps on the button do nothing.
     */
    fun setButtonColor(ifChange : Boolean){
        btnLogin.isSelected = ifChange
    }


    private fun initLottie() {
        registerView.setAnimation(
            LottiePathUtil.getAnimationPath("freshman/login_lottie.json")
        )
    }


    private fun initTrack(){
        // login_way is listed both as an exposure param and as a page-time param; the node starts
        // paused and is registered with PageTrackHelper against this fragment.
        trackNode = TrackNode(trackKey,
            NodeConfig("PagePasswordLogin",
                exposeParams = arrayListOf("previous_id","login_way"),
                pageTimeParams = arrayListOf("login_way")))
        trackNode.addParam("login_way" ,loginWay)
        trackNode.onNodePause()
        PageTrackHelper.addTrackNode(this,trackNode)
    }

    private fun initView(){
        registerView = requireView().findViewById(R.id.lottieAnimationView)
        llTitleText = requireView().findViewById(R.id.ll_code_login_title_text)
        ViewAnimationUtils.startTitleEnterAni(llTitleText,null)
        initLottie()
        // The animation loops forever; onHiddenChanged starts it again when the screen becomes
        // visible.
        registerView.setRepeatCount(LottieDrawable.INFINITE)
        registerView.playAnimation()
        val passwordBackImageView : ImageView = requireView().findViewById(R.id.password_back)
        val loginWithCode = requireView().findViewById<ConstraintLayout>(R.id.cl_login_with_code)
        tabLayout = requireView().findViewById(R.id.tab_layout_pwd_login)
        btnLogin = requireView().findViewById(R.id.btn_sign_up)
        btnLogin.setButtonText(R.string.signinup_login_codeloginpage_center_option1.getStrRes())
        // Reselection is handled like selection, so calling select() on an already selected tab
        // from selectCurrentItem or onHiddenChanged still swaps the child and refreshes the
        // tracking.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                changeFragment(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeFragment(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        (loginWithCode as View).setOnSafeClickListener {
            val account = findFragmentAndObtainAccount()

            // Entries that are missing from a short list are stored as empty strings, so an empty
            // list writes two empty values.
            LoginMemoryHelper.writeRecordToMemory(
                "code",
                if(account.isNotEmpty()) account[0] else "",
                if(1 < account.size) account[1] else ""
            )
            // The switch to the code screen waits for the title exit animation; if the fragment
            // has no activity by then, nothing happens.
            ViewAnimationUtils.startTitleExitAni(llTitleText, object : ViewAnimationUtils.MyAnimationEndListener{
                override fun onAniEnd() {
                    (activity as LoginActivity?)?.changeFragment("code")
                }
            })
        }

        (passwordBackImageView as View).setOnSafeClickListener {
            requireActivity().finish()
        }

        (btnLogin as View).setOnSafeClickListener {
            // When the button is not selected, the tap is ignored and no tracking event is sent.
            if (btnLogin.isSelected) {
                // The button stays disabled so a second tap cannot send another request; the
                // callback passed to loginAccount enables it again.
                it.isEnabled = false
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .addParams("page", "PagePasswordLogin")
                        .addParams("card", "login_card")
                        .addParams("login_way" ,loginWay)
                        .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                        .build()
                }

                val lists = findFragmentAndObtainAccount()
                val account = lists[0]
                val countryCodeNumber = lists[1]
                val pwd = lists[2]


                viewModel.loginAccount(account,countryCodeNumber,pwd,viewModel.getRiskInformation()){
                    btnLogin.isEnabled = true
                }
            }
        }

        // This runs after the tab listener is attached so that the initial selection reaches
        // changeFragment.
        selectCurrentItem()

    }

    /**
     * A missing "throw_way" argument or the value "email_account" selects tab 0; any other value
     * selects tab 1.
     */
    private fun selectCurrentItem() {
        val str = arguments?.getString("throw_way")
        if (str == null || str == "email_account"){
            LoginActivity.curTab = 0
            val tab = tabLayout.getTabAt(0)
            tab?.select()
        }else{
            LoginActivity.curTab = 1
            val tab = tabLayout.getTabAt(1)
            tab?.select()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        // The view model is scoped to this fragment and built with NewInstanceFactory, so
        // LoginViewModel needs a no-argument constructor.
        viewModel = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory())[LoginViewModel::class.java]
        // trackNode must exist before the first tab selection in initView, because
        // changeTrackNodeWay uses it.
        initTrack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.fragment_password_login, container , false)
        // Both children go into R.id.view_two in a single transaction and neither is hidden here,
        // so changeFragment's hide and show decide which one is seen.
        val transaction = childFragmentManager.beginTransaction()
        val restoredMail = childFragmentManager.findFragmentByTag("mailPasswordLoginFragment") as? MailPasswordLoginFragment
        if (restoredMail != null) {
            mailPasswordLoginFragment = restoredMail
        } else {
            transaction.add(R.id.view_two, mailPasswordLoginFragment, "mailPasswordLoginFragment")
        }
        val restoredPhone = childFragmentManager.findFragmentByTag("phoneNumberPasswordLoginFragment") as? PhoneNumberPasswordLoginFragment
        if (restoredPhone != null) {
            phoneNumberPasswordLoginFragment = restoredPhone
        } else {
            transaction.add(R.id.view_two, phoneNumberPasswordLoginFragment, "phoneNumberPasswordLoginFragment")
        }
        transaction.commit()
        // The returned root is the tracking wrapper around the inflated layout; clickTrackView has
        // to be set before initView, because tab changes call it.
        clickTrackView =  ClickTrackView.bindRooViewClickTrack(view,"PagePasswordLogin")
        clickTrackView.putTrackParams("login_way" ,loginWay)
        return clickTrackView
    }

    /**
     * Showing the screen again replays the animations and reselects curTab, which brings the child
     * and loginWay back in line with the current tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            registerView.playAnimation()
            ViewAnimationUtils.startTitleEnterAni(llTitleText,object : ViewAnimationUtils.MyAnimationEndListener{
                override fun onAniEnd() {

                }

            })
            val tab = tabLayout.getTabAt(LoginActivity.curTab)
            tab?.select()
        }
        // Hiding this fragment does not hide its children themselves, so the hidden state is
        // passed on to each child that has been added.
        if (phoneNumberPasswordLoginFragment.isAdded) {
            phoneNumberPasswordLoginFragment.onHiddenChanged(hidden)
        }
        if (mailPasswordLoginFragment.isAdded) {
            mailPasswordLoginFragment.onHiddenChanged(hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // On success, the sign-up event is labelled from curTab and the login finishes after the
        // title exit animation. On failure, the safety dialog appears only when
        // safetyCheckTimePassword is above zero; otherwise nothing is shown.
        viewModel.liveDataPasswordLogin.observe(viewLifecycleOwner){
            if (viewModel.canPasswordLogin){
                AppTrack.onSignUp(if (LoginActivity.curTab == 0) "email_password" else  "mobile_password", false)
                ViewAnimationUtils.startTitleExitAni(llTitleText, object : ViewAnimationUtils.MyAnimationEndListener {
                    override fun onAniEnd() {
                        LoginHelper.onLoginSuccess(requireActivity(),"PagePasswordLogin")
                    }
                })
            }else{
                if (viewModel.safetyCheckTimePassword > 0){
                    RiskControlHelper.showSafetyDialog(requireActivity(), childFragmentManager, viewModel.safetyCheckTimePassword)
                }
            }
        }
    }
}
