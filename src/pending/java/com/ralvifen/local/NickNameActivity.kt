/*
 * Runs the nickname screen, which enables its submit control only when the measured name length is
 * within 4..32 and sends the name to NickNameViewModel. onCreate reads the extras, inflates the
 * binding, wires the views, marks the account as registering and starts observing update results.
 * A next-step click hides the keyboard and calls updateNickName. When a successful result arrives,
 * the name is stored in UserInfoServiceManager and the title animates out. Its callback then opens
 * UnityChooseSkinActivity and passes the register flag along.
 */
package com.ralvifen.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.unity.activity.UnityChooseSkinActivity
import com.ralvifen.local.widget.LimitLengthEditView
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityNickNameBinding
import service.AccountService
import com.gyf.immersionbar.ImmersionBar
import unnamed.NickNameReporter
import unnamed.NickNameViewModel
import unnamed.PageName
import unnamed.PageVisibilityHelper
import unnamed.TextLengthUtil
import unnamed.TitleAnimHelper
import androidx.lifecycle.ViewModelProvider
import utils.UserInfoServiceManager

@PageName(pageName = "PageNickName")
class NickNameActivity : BaseActivity(), View.OnClickListener, LimitLengthEditView.TextChangeListener {

    private lateinit var nickNameBinding: ActivityNickNameBinding
    private lateinit var viewModel: NickNameViewModel
    /**
     * Set once in readIntentExtras before any result can arrive. It decides whether the completion
     * event is logged and is forwarded to the skin screen.
     */
    private var pageFromRegister: Boolean = false

    companion object {
        /**
         * These bounds are compared with the length of the text that TextLengthUtil.measure
         * returns, not with the raw field length.
         */
        private const val MIN_NICK_NAME_LENGTH = 4
        private const val MAX_NICK_NAME_LENGTH = 32
        private const val MAX_NICK_NAME_BYTE_LENGTH = 32
    }


    fun hideKeyboard(text: EditText) {
        val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(text.windowToken, 0)
        // Focus is cleared after hiding so the field does not stay focused without a keyboard.
        text.clearFocus()
    }

    fun initLottieAnimation() {
        nickNameBinding.j.setAnimation(LottiePathUtil.getAnimationPath("name/name.json"))
        nickNameBinding.j.setImageAssetsFolder(LottiePathUtil.getAnimationPath("name/images"))
    }

    fun readIntentExtras() {
        // A missing intent or a missing extra both give false.
        pageFromRegister = intent?.getBooleanExtra("page_from_register", false) ?: false
    }

    fun setupViews() {
        initLottieAnimation()

        // The keyboard request runs 300 ms after setup, posted through the decor view rather than
        // called directly.
        window.decorView.postDelayed({ showKeyboard(nickNameBinding.e) }, 300)
        PageVisibilityHelper.attach(nickNameBinding.d, nickNameBinding.c)

        nickNameBinding.f.setOnClickListener(this)
        nickNameBinding.c.setOnClickListener(this)
        nickNameBinding.e.setEditTextChangedListener(this)
        nickNameBinding.d.setOnClickListener(this)
        // Starts disabled; onInputLengthChanged is the only code here that enables it again.
        nickNameBinding.c.isEnabled = false
        nickNameBinding.b.setOnClickListener(this)
    }

    private fun trackCompleteRegistration() {
        LocalTrack.logEvent("af_complete_registration")
    }

    fun showKeyboard(text: EditText) {
        val manager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        text.requestFocus()
        manager.showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the observer is registered, so pageFromRegister is final when the first
        // result is handled.
        readIntentExtras()
        val immersionBar = ImmersionBar.D0(this)
        immersionBar.s0(R.color.transparent)
        immersionBar.u0(true)
        immersionBar.M()
        nickNameBinding = ActivityNickNameBinding.inflate(layoutInflater)
        setContentView(nickNameBinding.root)
        ClickTrackView.bindPage(this, "PageNickName")
        viewModel = ViewModelProvider(this, ViewModelProvider.d())[NickNameViewModel::class.java]

        setupViews()
        AccountService.setRegistering(true)
        // Fires for every emitted result, but only success is acted on. After a failure the user
        // stays on this page and can submit again.
        viewModel.updateResultLiveData().observe(this) {
            if (viewModel.updateSucceeded()) {
                if (pageFromRegister) {
                    trackCompleteRegistration()
                }
                // Saves the field's text as it is when the result arrives, not a copy of the text
                // that was sent.
                UserInfoServiceManager.setNickName(nickNameBinding.e.text.toString())
                UserInfoServiceManager.setNeedSetNickName(false)
                TitleAnimHelper.animateOut(nickNameBinding.i, object : TitleAnimHelper.Callback {
                    override fun onSkinChosen() {
                        val intent = Intent(this@NickNameActivity, UnityChooseSkinActivity::class.java)
                        intent.putExtra("page_from_register", pageFromRegister)
                        startActivity(intent)
                    }
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        nickNameBinding.j.playLottie(0, 39, false)
        TitleAnimHelper.animateIn(nickNameBinding.i, null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_clear -> nickNameBinding.e.setText("")
            R.id.btn_next_step -> {
                NickNameReporter.reportNextStepClick()
                NickNameReporter.reportNickName(nickNameBinding.e.text.toString())
                hideKeyboard(nickNameBinding.e)
                // Sends the field text with the fixed argument 1.
                viewModel.updateNickName(nickNameBinding.e.text.toString(), 1)
            }
            R.id.content_container -> hideKeyboard(nickNameBinding.e)
            R.id.back -> finish()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only typing the first character into an empty field matches. Typing "a" into "" gives
        // count 1 and length 1. Pasting "ab" gives count 2, and deleting down to one character
        // gives count 0.
        if (count == 1 && s.toString().length == 1) {
            NickNameReporter.reportInputStart()
        }
    }

    override fun onInputLengthChanged(editable: Editable?, length: Int) {
        // Whitespace-only input such as "   " is wiped and f is hidden, so blanks never count
        // toward the length check.
        if (TextUtils.isEmpty(editable?.trim())) {
            nickNameBinding.e.text?.clear()
            nickNameBinding.f.visibility = View.GONE
        } else {
            nickNameBinding.f.visibility = View.VISIBLE
        }
        // If the measured text has length 3, c is disabled; lengths 4 through 32 enable it.
        val nameLength = TextLengthUtil.measure(nickNameBinding.e.text.toString(), MAX_NICK_NAME_BYTE_LENGTH).length
        nickNameBinding.c.isEnabled = nameLength in MIN_NICK_NAME_LENGTH..MAX_NICK_NAME_LENGTH
    }
}
