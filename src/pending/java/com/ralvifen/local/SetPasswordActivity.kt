package com.ralvifen.local

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.local.unity.activity.UnityChooseSkinActivity
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivitySetPasswordBinding
import unnamed.BirthdayTitleHelper
import unnamed.PageName
import unnamed.SetPasswordViewModel
import unnamed.ToastUtils
import unnamed.fi
import unnamed.w75
import utils.UserInfoServiceManager

/**
 * The annotation records the page name, and both tracking methods below send the same
 * "PagePassword" string as their page parameter.
 */
@PageName(pageName = "PagePassword")
class SetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivitySetPasswordBinding
    lateinit var viewModel: SetPasswordViewModel
    /**
     * Set to true by either text watcher when the length check passes; nothing in this class sets
     * it back to false.
     */
    private var isFormValid = false

    /**
     * The order matters: the view binding must be inflated before setupListeners and the result
     * observer use binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = w75.D0(this)
        immersionBar.s0(R.color.transparent)
        immersionBar.u0(true)
        immersionBar.M()
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is obtained through fi and cast to SetPasswordViewModel; it supplies
        // passwordResult, isPasswordSet and submitPassword.
        viewModel = fi(this, fi.d()).a(SetPasswordViewModel::class.java) as SetPasswordViewModel

        setupListeners()
        // Each result emission is checked with isPasswordSet; when that returns false, nothing
        // happens and the user stays on this page.
        viewModel.passwordResult()
            .observe(this, Observer { actionType ->
                if (viewModel.isPasswordSet()) {
                    // Reads the confirm field, not the first one; by the time submitPassword was
                    // called, the Next handler had already required both fields to match.
                    UserInfoServiceManager.savePassword(binding.confirmPassword.text.toString())

                    // Plays frames 211 to 221, which follow the 49 to 210 range looped from
                    // onStart.
                    binding.lottieAnimationView.playLottie(211, 221)
                    // The next screen is opened only in the onFinish callback, so the title
                    // animation finishes before navigation starts.
                    BirthdayTitleHelper.finishAnimations(binding.llBirthdayTitleText, object : BirthdayTitleHelper.Callback {
                        override fun onFinish() {
                            val intent = Intent(BaseContext.getContext(), UnityChooseSkinActivity::class.java).apply {
                                // The skip path in setupListeners sets the same extra, so the next
                                // screen gets the same flag whether the user saved a password or
                                // skipped.
                                putExtra("page_from_register", true)
                            }
                            startActivity(intent)
                        }
                    })
                }
            })
    }

    /**
     * This runs on every start, so returning to this activity sets the animation again and replays
     * the intro before the loop.
     */
    override fun onStart() {
        super.onStart()
        // 初始化Lottie动画
        setupLottieAnimation()
        // 播放动画的第一帧到第50帧
        binding.lottieAnimationView.playLottie(0, 49, false, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Chaining the loop from onAnimationEnd makes frames 0 to 49 play once, then frames 49
            // to 210 repeat.
            override fun onAnimationEnd(animation: Animator) {
                // 动画播放到第50帧时，循环播放第49帧到第210帧
                binding.lottieAnimationView.playLottie(49, 210, true, null)

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        BirthdayTitleHelper.startAnimations(binding.llBirthdayTitleText, null)
    }


    /**
     * Both paths are resolved through LottiePathUtil, so the JSON and its images folder come from
     * the same base location.
     */
    fun setupLottieAnimation() {
        // 设置 Lottie 动画文件
        binding.lottieAnimationView.apply {
            setAnimation(LottiePathUtil.getAnimationPath("password/lock.json"))
            setImageAssetsFolder(LottiePathUtil.getAnimationPath("password/images"))
        }
    }

    fun setupListeners() {
        // 返回按钮
        binding.backButton.setOnClickListener {
            finish()
        }

        // 跳过文本点击
        binding.skipLayout.setOnClickListener {
            // Logs the click first, then hides the keyboard and opens the next screen without
            // submitting anything.
            trackSkipClick()
            hideKeyboard(binding.confirmPassword)
            val intent = Intent(BaseContext.getContext(), UnityChooseSkinActivity::class.java).apply {
                putExtra("page_from_register", true)

            }
            startActivity(intent)
        }

        // 第一个密码输入框监听
        binding.firstPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The button state depends on both fields, so this watcher and the confirm watcher run
            // the same check and typing in either field updates the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (TextUtils.isEmpty(s)) {
                    binding.clearFirstImage.visibility = View.GONE;
                } else {
                    binding.clearFirstImage.visibility = View.VISIBLE;
                }  // 8到20个字符
                // Only lengths are compared here, not content; for example, "abcdefgh" and
                // "12345678" both have 8 characters and enable the button, and the Next handler
                // then rejects them as not matching. The button is enabled when the lengths are
                // equal and between 8 and 20; a length of 21 disables it.
                if (binding.confirmPassword.text.length >= 8 && binding.confirmPassword.text.length < 21 && binding.firstPassword.text.length == binding.confirmPassword.text.length) {
                    binding.nextButton.isEnabled = true;
                    isFormValid = true;
                } else {
                    binding.nextButton.isEnabled = false;
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 第一个密码输入框焦点变化
        binding.firstPassword.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
            // 处理输入框取得焦点时的逻辑
            if (hasFocus) {
                // On focus the clear icon is shown even when the field is empty, until the watcher
                // next runs.
                binding.clearFirstImage.visibility = View.VISIBLE;
            } else {
                binding.clearFirstImage.visibility = View.GONE;

                hideKeyboard(binding.firstPassword)
            }
        })

        // 清除按钮点击
        binding.clearFirstImage.setOnClickListener {
            // Setting empty text fires the watcher, which hides the icon and disables Next.
            binding.firstPassword.setText("")
        }

        // 第二个密码输入框监听
        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.clearSecondImage.visibility = View.GONE;
                } else {
                    binding.clearSecondImage.visibility = View.VISIBLE;
                }
                if (binding.confirmPassword.text.length >= 8 && binding.confirmPassword.text.length < 21 && binding.firstPassword.text.length == binding.confirmPassword.text.length) {
                    binding.nextButton.isEnabled = true;
                    isFormValid = true;
                } else {
                    binding.nextButton.isEnabled = false;
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

// 第二个密码输入框焦点变化
        binding.confirmPassword.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            // 处理输入框取得焦点时的逻辑
            if (hasFocus) {
                binding.clearSecondImage.visibility = View.VISIBLE;
            } else {
                binding.clearSecondImage.visibility = View.GONE;
                // Hiding the keyboard uses the first field's window token, and clearFocus is then
                // called on the first field, not this one.
                hideKeyboard(binding.firstPassword)
            }
        })

        // 清除按钮点击
        binding.clearSecondImage.setOnClickListener {
            binding.confirmPassword.setText("")
        }

        // Next按钮点击
        binding.nextButton.setOnClickListener {
            trackNextClick()
            // Because isFormValid is not reset, this guard does not recheck lengths; the equality
            // test below is what blocks mismatched input.
            if (isFormValid) {
                val password = binding.firstPassword.text.toString()
                val confirmPassword = binding.confirmPassword.text.toString()

                // Checks run in a fixed order: match, then network, then the user-id rule. The
                // first one that fails shows its toast and returns, so at most one toast appears
                // per tap.
                if (password != confirmPassword) {
                    ToastUtils.showToast(getString(R.string.signinup_register_passwordpage_toast_notmatch))
                    return@setOnClickListener
                }

                // No request is made offline; the user sees the network-error toast and can tap
                // again.
                if (!NetworkUtils.isNetworkAvailable(
                        BaseContext.getContext()
                    )
                ) {
                    AppCompatToast.getInstance().showMsg(
                        BaseContext.getContext(),
                        R.string.content_shoting_camera_toast_networkerror, 0
                    )
                    return@setOnClickListener
                }
                // The user-id comparison is skipped when no id is stored; with an id such as
                // "user1234", a password equal to it is refused.
                if (!TextUtils.isEmpty(UserInfoServiceManager.getUserId())) {
                    if (UserInfoServiceManager.getUserId() == binding.firstPassword.text.toString()) {
                        ToastUtils.showToast(getString(R.string.signinup_register_passwordpage_toast_notid))
                        return@setOnClickListener
                    }
                    if (UserInfoServiceManager.getUserId() == binding.confirmPassword.text.toString()) {
                        ToastUtils.showToast(getString(R.string.signinup_register_passwordpage_toast_notid))
                        return@setOnClickListener
                    }
                }
                // Nothing else is done here; the result arrives through the passwordResult
                // observer registered in onCreate.
                viewModel.submitPassword(binding.confirmPassword.text.toString())


            }
        }
    }

    /**
     * Next按钮点击
     */
    fun trackNextClick() {
        // Both tracking methods build the same two-key payload and differ only in the card value.
        val params = LocalTrack.PageParams()
        params.withParam("page", "PagePassword")
        params.withParam("card", "next_card")
        LocalTrack.clickWidgetLogged(params.toJson())
    }

    /**
     * 跳过文本点击
     */
    fun trackSkipClick() {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PagePassword")
        params.withParam("card", "skip_card")
        LocalTrack.clickWidgetLogged(params.toJson())
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(text: EditText) {
        // The service is looked up through the field's own context, and hiding uses that field's
        // window token.
        val imm = text.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(text.windowToken, 0)
        // Clearing focus triggers the focus listener, which hides the clear icon for that field.
        text.clearFocus()
    }
}
