/*
 * Lets a new user pick a gender by tapping one of two Lottie views, submits that choice with the
 * nickname, and opens the avatar edit page once a register-success event arrives. onCreate
 * inflates the binding, registers with the event bus and starts the entrance animations. Each tap
 * on a side sets selectedGender and sexText and toggles the two animations. The next button sends
 * the choice through GenderSelection and UserInfoServiceManager and is made unclickable until
 * loginState gets either register notification, so the order is pick a side, tap next, then wait
 * for the event.
 */
package com.ralvifen.local

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityGenderBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AudioCommand
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.GenderSelection
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import unnamed.PageRouter2
import utils.UserInfoServiceManager
import zap.XEventService

@PageName(pageName = "PageSexChoose")
class GenderActivity : BaseActivity(), View.OnClickListener {

    lateinit var genderBinding: ActivityGenderBinding
    private var sexText: String = ""
    private var nickname: String = ""

    /**
     * Frame a side's view rests on after playing forward; the handlers treat a view at this frame
     * as the selected side and a view at frame 0 as unselected.
     */
    private val animationEndFrame: Int = 11
    private lateinit var genderAnimation: Animation
    /**
     * Holds "boy" or "girl" after a tap and is empty before any tap; handleNextButton passes it on
     * as is.
     */
    private var selectedGender: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

        genderBinding = ActivityGenderBinding.inflate(layoutInflater)
        setContentView(genderBinding.root)

        // Paired with unregister in onDestroy; it has to be in place before next can be tapped, or
        // the register notifications never reach loginState.
        EventBusManager.getInstance().register(this)
        initViews()
    }

    fun initViews() {
        setupLottieAnimations()
        genderBinding.tvNickname.text = nickname
        startEntranceAnimations()

        genderBinding.maleLottieAnimationView.setOnClickListener(this)
        genderBinding.femaleLottieAnimationView.setOnClickListener(this)
        genderBinding.btnGotoDressUp.setOnClickListener(this)
    }

    fun setupLottieAnimations() {
        genderBinding.maleLottieAnimationView.apply {
            setAnimation(LottiePathUtil.getAnimationPath("male/male.json"))
            setImageAssetsFolder(LottiePathUtil.getAnimationPath("male/images"))
        }

        genderBinding.femaleLottieAnimationView.apply {
            setAnimation(LottiePathUtil.getAnimationPath("female/female.json"))
            setImageAssetsFolder(LottiePathUtil.getAnimationPath("female/images"))
        }
    }

    fun startEntranceAnimations() {
        genderBinding.llNickname.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.gender_nikename_translate_alpha_anim).apply {
                // fillAfter keeps each view at its animation's end state instead of snapping back.
                fillAfter = true
                interpolator = AccelerateDecelerateInterpolator()
            }
        )

        genderBinding.llAnimation.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.gender_btn_translate_alpha_anim).apply {
                fillAfter = true
                interpolator = AccelerateDecelerateInterpolator()
            }
        )

        // The two gender views start sliding 80 ms after the nickname and button rows, posted to
        // the main thread.
        Handler(mainLooper).postDelayed({ startGenderAnimations() }, 80)
    }

    private fun startGenderAnimations() {
        AnimationUtils.loadAnimation(this, R.anim.gender_male_translate_anim).apply {
            fillAfter = true
            genderBinding.maleLottieAnimationView.startAnimation(this)
        }

        AnimationUtils.loadAnimation(this, R.anim.gender_female_translate_anim).apply {
            fillAfter = true
            genderBinding.femaleLottieAnimationView.startAnimation(this)
        }
    }

    fun saveUserInfo() {
        val params = hashMapOf<String, Any>(
            "sex" to sexText,
            "nickname" to nickname,
            "type" to 1
        )
        UserInfoServiceManager.updateUserInfo(params)
    }

    /**
     * Delivered on the main thread, so views are changed directly. A failure only makes next
     * clickable again so the user can resend; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(message: EventMessage) {
        when (message.getKey()) {
            "RegisterSuccessNotification" -> onRegisterSuccess()
            "RegisterFailNotification" -> genderBinding.btnGotoDressUp.isClickable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.male_lottie_animation_view -> handleMaleSelection()
            R.id.female_lottie_animation_view -> handleFemaleSelection()
            R.id.btn_goto_dress_up -> handleNextButton()
        }
    }

    private fun handleMaleSelection() {
        selectedGender = "boy"
        GenderSelection.select("boy")
        sexText = getString(R.string.sex_man)

        genderBinding.apply {
            // Play the other side's animation backwards when it is currently selected
            if (femaleLottieAnimationView.frame == animationEndFrame) {
                // Reversing flips the speed sign, so playing now runs the female view from frame
                // 11 back toward 0.
                femaleLottieAnimationView.reverseAnimationSpeed()
                femaleLottieAnimationView.playAnimation()
            }

            // Forward play starts only from frame 0, so tapping the already selected side does
            // nothing; setSpeed(1f) undoes a negative speed left by an earlier reverse.
            if (maleLottieAnimationView.frame == 0) {
                maleLottieAnimationView.setSpeed(1f)
                maleLottieAnimationView.playAnimation()
            }
            btnGotoDressUp.setBackgroundTintColor(R.color.color_big_title)
            btnGotoDressUp.isClickable = true
        }
    }

    private fun handleFemaleSelection() {
        selectedGender = "girl"
        GenderSelection.select("girl")
        sexText = getString(R.string.sex_woman)

        genderBinding.apply {
            // Play the other side's animation backwards when it is currently selected
            if (maleLottieAnimationView.frame == animationEndFrame) {
                maleLottieAnimationView.reverseAnimationSpeed()
                maleLottieAnimationView.playAnimation()
            }

            // Same steps as handleMaleSelection with the two sides swapped.
            if (femaleLottieAnimationView.frame == 0) {
                femaleLottieAnimationView.setSpeed(1f)
                femaleLottieAnimationView.playAnimation()
            }
            btnGotoDressUp.setBackgroundTintColor(R.color.color_big_title)
            btnGotoDressUp.isClickable = true

        }
    }

    private fun handleNextButton() {
        // Made unclickable before submitting so repeated taps cannot send the choice twice;
        // loginState on failure or onRegisterSuccess turns it back on.
        genderBinding.btnGotoDressUp.isClickable = false
        GenderSelection.confirm(selectedGender)
        GenderSelection.submit(selectedGender)
        saveUserInfo()
    }


    fun onRegisterSuccess() {
        // Marks this user as new in preferences before any transition starts.
        Preferences.getSP().putValue("MYSELF_NEW_USER", true)

        genderAnimation = AnimationUtils.loadAnimation(this, R.anim.gender_alpha_scale_anim)

        // Only the male frame is checked: if it sits at frame 11 the male view gets the exit
        // animation, otherwise the female view gets it, even when neither side was played.
        if (genderBinding.maleLottieAnimationView.frame == animationEndFrame) {
            genderBinding.maleLottieAnimationView.startAnimation(genderAnimation)
        } else {
            genderBinding.femaleLottieAnimationView.startAnimation(genderAnimation)
        }

        XEventService.post(EventMessage("NewUserUpdateUserInfoSuccessNotification", ""))

        val pageParams = HashMap<String, Any>().apply {
            put("isRegister", true)
            put("previousPage", "edit_profile")
        }

        // Opens the edit page with isRegister true and previousPage edit_profile; the transition
        // override that follows applies to this launch.
        PageRouter2.openPage(this, "virtual_image_edit_page", pageParams)
        overridePendingTransition(R.anim.virtural_image_edit_scale_alpha_enter_anim, R.anim.alpha_exit_anim)

        // After navigation, two commands are sent by service and method name, then LocalTrack
        // events are flushed for the current user id.
        AudioCommand("ChatService").apply {
            setMethod("im_connect")
            call()
        }

        AudioCommand("BindingService").apply {
            setMethod("bindingToken")
            call()
        }

        LocalTrack.flushEvent(UserInfoServiceManager.getUserId())
        genderBinding.btnGotoDressUp.isClickable = true
    }

}
