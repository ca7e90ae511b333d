/*
 * Activity where a user picks a nickname. Text changes update the clear icon and enable the next
 * button only while StringLimitLengthHelper counts 1 to 32 characters, and a tap on next submits
 * the text through NickNameViewModel. When liveDataName emits and saveNameSuccess is set, the name
 * is stored in UserInfoServiceManager, the title exit animation runs, and its end opens the Unity
 * "NewUserScene" with the user id, name and register phase. fromRegister is read from the intent
 * before the observer is attached and decides whether a registration-complete event is also sent.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivityNickNameBinding
import com.rallenia.obteto.local.adapter.ViewAnimationUtils
import com.rallenia.obteto.local.helper.StringLimitLengthHelper
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.utils.AnimaUtil
import com.rallenia.obteto.local.utils.LoginTrackUtil
import com.rallenia.obteto.local.utils.PatternUtils
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.viewmodel.NickNameViewModel
import com.rallenia.obteto.local.widget.LimitLengthEditView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.widget.ClickTrackView
import org.json.JSONObject
import service.AccountService
import utils.UserInfoServiceManager

/**
 * DESCRIPTION: 用户设置昵称的界面
 */
@TrackNodeConfig(pageName = "PageNickName")
class NickNameActivity : BaseActivity(), View.OnClickListener, LimitLengthEditView.EditTextChangedListener {
    private lateinit var nickNameBinding: ActivityNickNameBinding
    private lateinit var viewModel: NickNameViewModel
    /**
     * Set by initParams from the "page_from_register" extra; false when the extra or the intent is
     * absent.
     */
    private var fromRegister = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        nickNameBinding = ActivityNickNameBinding.inflate(layoutInflater)
        setContentView(nickNameBinding.root)
        ClickTrackView.bindActivityClickTrack(this, "PageNickName")

        // NewInstanceFactory builds the view model through its no-argument constructor, scoped to
        // this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[NickNameViewModel::class.java]
        initView()
        AccountService.isFirstCallUserInfo = true
        // The emitted value is ignored; only saveNameSuccess decides, so an emission while it is
        // false does nothing.
        viewModel.liveDataName.observe(this) {
            //保存昵称成功
            if (viewModel.saveNameSuccess) {
                if (fromRegister){
                    reportClickNext()
                }
                // The stored name is the field's text at emission time, which the scene payload
                // below reads back through UserInfoServiceManager.nickName.
                UserInfoServiceManager.updateNickName(nickNameBinding.edtNickname.text.toString())
                ViewAnimationUtils.startTitleExitAni(nickNameBinding.llNickNameTitleText, object : ViewAnimationUtils.MyAnimationEndListener {
                    override fun onAniEnd() {
                        // The scene opens only after the title exit animation ends, not directly
                        // on a successful save.
                        UnityCommonContainerActivity.open("NewUserScene", JSONObject().apply {
                            put("userId", UserInfoServiceManager.userId)
                            put("userName", UserInfoServiceManager.nickName)
                            put("registerFlowBlockingPhase", UserInfoServiceManager.registerFlowBlockingPhaseValue)
                        })
                    }
                })
            }
        }

    }

    private fun initParams() {
        fromRegister = intent?.getBooleanExtra("page_from_register", false) ?: false
    }


    /**
     * 初始化界面
     */
    private fun initView() {
        initLottie()

        //弹出键盘
        window.decorView.postDelayed({
            showInputEditText(nickNameBinding.edtNickname)
        }, 300)

        //适配键盘高度变化对view的影响
        AnimaUtil.addLayoutListener(nickNameBinding.contentContainer, nickNameBinding.btnNextStep)

        nickNameBinding.imgClear.setOnClickListener(this)
        nickNameBinding.btnNextStep.setOnClickListener(this)
        //编辑框输入监听回调
        nickNameBinding.edtNickname.setEditTextChangedListener(this)
        nickNameBinding.contentContainer.setOnClickListener(this)

        // Starts disabled; onExistEditTextChanged enables it once the counted length is valid.
        nickNameBinding.btnNextStep.isEnabled = false

        nickNameBinding.back.setOnClickListener(this)
    }

    private fun initLottie() {
    }

    /**
     * 弹出键盘
     */
    private fun showInputEditText(et: EditText) {
        val imm = et.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as
        // hideEditTextSoftInput does.
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 隐藏键盘
     */
    private fun hideEditTextSoftInput(et: EditText) {
        val imm = et.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
        // Focus is cleared after hiding so the field no longer holds the cursor.
        et.clearFocus()
    }

    /**
     * 校验输入框的昵称是否正确
     */
    private fun checkNickName(): Boolean {
        val input = nickNameBinding.edtNickname.text.toString()
        val length = input.length
        val characterLength = StringLimitLengthHelper.getSubstringData(input, 32).characterLength
        var flag = false
        // Valid counted range is 1 to 32: empty input gives 0 and fails, and a count of 33 fails.
        if (1 <= characterLength && characterLength < 33) {
            flag = true
        }
        // Any character matching none of the Chinese, English or number patterns forces false
        // regardless of length; empty input skips the loop and stays false.
        for (i in 0 until length) {
            val char = input[i]
            if (!(PatternUtils.chinesePatter(char.toString()) || PatternUtils.englishPatter(char.toString()) || PatternUtils.numberPatter(char.toString()))) {
                flag = false
                break
            }
        }
        return flag
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next_step -> {//点击确认名字按钮
                LoginTrackUtil.nickNameNextStepBtnClick()
                LoginTrackUtil.nickNameProfileSet(nickNameBinding.edtNickname.text.toString())
                hideEditTextSoftInput(nickNameBinding.edtNickname)
                // Repeat taps within 2000 ms are blocked before the save request is sent.
                ViewForbidDoubleClick.forbidDoubleClick(v, 2000L)
                viewModel.updateUserInfo(nickNameBinding.edtNickname.text.toString(), 1)
            }

            R.id.img_clear -> {//点击清空输入框
                nickNameBinding.edtNickname.setText("")
            }
            //退出逻辑
            R.id.back -> {
                finish()
            }

            // Tapping the background dismisses the keyboard.
            R.id.content_container -> {
                hideEditTextSoftInput(nickNameBinding.edtNickname)
            }
        }
    }

    /**
     * Tracks only a single inserted character that leaves the text one long, e.g. the first typed
     * letter; pasting "ab" (count 2) or a second letter (length 2) is not tracked.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //记录用户输入昵称时候的埋点
        if (count == 1 && s.toString().length == 1) LoginTrackUtil.nickNameInputText()
    }

    override fun onExistEditTextChanged(s: Editable?, characterLength: Int) {
        // trim makes whitespace-only text count as empty, and the clear below removes it so the
        // field never keeps only spaces.
        val empty = TextUtils.isEmpty(s?.trim())
        //一旦edittext内容改变，需要判断当前是否是空,如果是空情况下清空按键需要隐藏否则需要显示
        if (empty) {
            nickNameBinding.edtNickname.text?.clear()
            nickNameBinding.imgClear.visibility = View.GONE
        } else {
            nickNameBinding.imgClear.visibility = View.VISIBLE
        }
        //是否符合要求
        val length = StringLimitLengthHelper.getSubstringData(nickNameBinding.edtNickname.text.toString(), 32).characterLength
        // Same 1 to 32 bound as checkNickName, but no character-class check, so the button can be
        // enabled for text checkNickName would reject.
        nickNameBinding.btnNextStep.isEnabled = 1 <= length && length < 33
    }

    companion object {
        const val nickname = "nickName"
    }

    /**
     * 上报注册完成
     */
    private fun reportClickNext(){
        // Reached only from the save observer when the page was opened from registration.
        LocalTrack.afTrack("af_complete_registration")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the title enter animation replays when returning to this
        // screen.
        ViewAnimationUtils.startTitleEnterAni(nickNameBinding.llNickNameTitleText, null)
    }
}
