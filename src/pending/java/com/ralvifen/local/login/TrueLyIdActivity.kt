/*
 * A screen where the user picks an ID. It reads a preset ID and a nickname from the intent extras,
 * and enables the continue button only while the input is 6 to 18 characters long. Continuing
 * sends the text to the view model. On success it plays the rest of the animation, saves the ID
 * and, once the title animation ends, opens SetPasswordActivity. On failure it colours the input
 * as an error, shows a centred toast and refocuses the field, while skipping opens
 * SetPasswordActivity straight away.
 */
package com.ralvifen.local.login

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.SetPasswordActivity
import com.ralvifen.local.widget.LimitLengthEditView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityTruelyIdBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import unnamed.TitleAnimator
import unnamed.ToastUtils
import unnamed.TrueLyIdViewModel
import utils.UserInfoServiceManager

@PageName(pageName ="PageSetIDNew")
class TrueLyIdActivity: BaseActivity(), LimitLengthEditView.TextChangeListener, View.OnClickListener {

    private lateinit var binding: ActivityTruelyIdBinding

    /**
     * Starts as the "TrueLyIdKey" extra and is replaced by the submitted text only after a
     * successful submit. trackNextCard compares the submitted text against it to report
     * is_default.
     */
    private var truelyId : String? = null

    private var nickName : String? = null

    private val viewModel: TrueLyIdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColorRes(R.color.transparent).statusBarDarkFont(true).init()
        binding = ActivityTruelyIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Plays frames 0 to 30 each time the screen starts. The success path later continues from
        // frame 30 to 54.
        binding.lottieAnimationViewId.playLottie(0, 30, false, object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        TitleAnimator.play(binding.llSetIdTitleText, null)
    }

    private fun readIntentExtras() {
        truelyId = intent.getStringExtra("TrueLyIdKey")
        nickName = intent.getStringExtra("nickName")
    }

    private fun initView() {
        initLottie()
        scheduleFocus()
        // AllCaps upper-cases typed letters, so the text that is submitted and saved is
        // upper-case.
        binding.edtTruelyId.filters = arrayOf(InputFilter.AllCaps())
        binding.edtTruelyId.setEditTextChangedListener(this)
        binding.imgClearTruelyId.setOnClickListener(this)
        binding.tvContinueTruelyId.setOnSafeClickListener {
            val text = binding.edtTruelyId.text
            // This guards an empty field with a toast, even though onInputLengthChanged already
            // disables the button below six characters.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(getString(R.string.backend_signinup_register_idpage_toast_onlysixtoeighteenid))
                return@setOnSafeClickListener
            }
            hideKeyboard(binding.edtTruelyId)
            // This is tracked before truelyId is overwritten. If the extra was "ABC123" and the
            // user submits "ABC123", is_default is true; any edit makes it false.
            trackNextCard(text.toString())
            // The first lambda handles success and the second handles failure. A null failure
            // value leaves the screen unchanged.
            viewModel.submitId(text.toString(), {
                binding.lottieAnimationViewId.playLottie(30, 54)
                truelyId = text.toString()
                truelyId?.let { trackIdInput(it) }
                UserInfoServiceManager.saveTruelyId(truelyId!!)
                // The next screen opens only from the title animation's finish callback, so the
                // success animation and the title transition play first.
                TitleAnimator.playThen(binding.llSetIdTitleText, object : TitleAnimator.Callback{
                    override fun onFinished() {
                        val intent = Intent(YacBaseApplication.getContext(), SetPasswordActivity::class.java)
                        startActivity(intent)
                    }
                })
            }, {
                it?.let {
                    showErrorState()
                    showToast(it)
                    scheduleFocus()
                }
            })
        }
        binding.llySkip.setOnSafeClickListener {
            trackSkipCard()
            val intent = Intent(YacBaseApplication.getContext(), SetPasswordActivity::class.java)
            startActivity(intent)
        }
        binding.idBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initLottie() {
        binding.lottieAnimationViewId.setAnimation(LottiePathUtil.getAnimationPath("id/id.json"))
        binding.lottieAnimationViewId.setImageAssetsFolder(LottiePathUtil.getAnimationPath("id/images"))
    }

    private fun showToast(id: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.view_center_toast, null)
        view.findViewById<TextView>(R.id.tv_center_toast).text = id
        ToastUtils.showView(view, Gravity.CENTER, 0, 0, 0)
    }

    private fun scheduleFocus() {
        // Posts the keyboard request 300 ms later through the decor view's queue. It runs on
        // create and again after each failed submit.
        window.decorView.postDelayed({
            showKeyboard(binding.edtTruelyId)
        }, 300)
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Any edit resets the input to the normal colour. Whitespace-only input is cleared and hides
     * the clear icon. The button is enabled for 6 to 18 characters, bounds included: 5 disables
     * it, 6 enables it, 19 disables it. A null text fails the range check and disables it.
     */
    override fun onInputLengthChanged(s: Editable?, count: Int) {
        showNormalState()
        if (TextUtils.isEmpty(s?.trim())) {
            binding.edtTruelyId.text?.clear()
            binding.imgClearTruelyId.makeGone()
        } else {
            binding.imgClearTruelyId.makeVisible()
        }
        if (binding.edtTruelyId.text?.length in 6..18) {
            binding.tvContinueTruelyId.setBackgroundResource(R.drawable.bg_0b0b0b_round_25)
            binding.tvContinueTruelyId.isEnabled = true
        } else {
            binding.tvContinueTruelyId.setBackgroundResource(R.drawable.bg_330b0b0b_round_25_rect)
            binding.tvContinueTruelyId.isEnabled = false
        }
    }

    private fun hideKeyboard(editText: EditText) {
        // Hides the keyboard and clears focus before submitting, so a failed submit relies on
        // scheduleFocus to bring the keyboard back.
        val imm = editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    private fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    // The tag on the input holds its state: true = normal, false = error
    private fun showErrorState() {
        // The tag is unset (null) at first, so comparing with false rather than checking for true
        // lets the first call apply the colour. Repeat calls do nothing.
        if (binding.edtTruelyId.getTag(R.id.edt_truely_id) != false) {
            binding.edtTruelyId.setTag(R.id.edt_truely_id, false)
            binding.edtTruelyId.setTextColor(resources.getColor(R.color.color_ee6f43, null))
        }
    }

    private fun showNormalState() {
        // The same tag check makes repeated calls from every keystroke skip the colour change.
        if (binding.edtTruelyId.getTag(R.id.edt_truely_id) != true) {
            binding.edtTruelyId.setTag(R.id.edt_truely_id, true)
            binding.edtTruelyId.setTextColor(resources.getColor(R.color.color_0b0b0b, null))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_clear_truely_id -> {
                // Clearing also resets the error colour, so an emptied field never shows as an
                // error.
                binding.edtTruelyId.setText("")
                showNormalState()
            }
            else -> {}
        }
    }

    /**
     * Sent only after a successful submit, with the accepted ID.
     */
    private fun trackIdInput(id : String) {
        val params = LocalTrack.PageParams()
        params.withParam("zheli_id", id)
        LocalTrack.sendRawParams(params.toJson())
    }

    private fun trackNextCard(id : String?) {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageSetIDNew")
        params.withParam("card", "next_card")
        // truelyId still holds the extra at this point, because the caller runs this before the
        // success callback replaces it.
        params.withParam("is_default", TextUtils.equals(truelyId, id))
        params.withParam("nickname_id", id)
        LocalTrack.clickWidgetLogged(params.toJson())
    }

    /**
     * Records the skip tap before SetPasswordActivity opens, under the same page name as the next
     * tap.
     */
    private fun trackSkipCard() {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageSetIDNew")
        params.withParam("card", "skip_card")
        LocalTrack.clickWidgetLogged(params.toJson())
    }
}
