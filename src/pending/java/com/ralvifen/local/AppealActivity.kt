/*
 * Appeal form with an account field and a free-text content field, sent to the server through
 * HttpClient. A TextWatcher keeps a live character counter, enables the commit button only for
 * non-blank text and cuts input back to 300 characters. Commit checks the content length, builds a
 * request map and calls submitAppeal. On either outcome the activity returns RESULT_OK with a
 * message string and finishes. The back key and the toolbar close button both go through
 * confirmExit, which asks for confirmation when content has been typed.
 */
package com.ralvifen.local

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.MaterialButtonType
import com.ralvifen.common.utils.MaterialButtonUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setStrokeColor
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAppealBinding
import org.json.JSONObject
import unnamed.ClickTracker
import unnamed.ToastUtils
import unnamed.ApiCallback
import com.gyf.immersionbar.ImmersionBar
import unnamed.HttpClient
import unnamed.ValidateUtils

/**
 * Desc：申诉
 */
class AppealActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which happens in onCreate through setContentView; every view is
     * reached through this binding afterwards.
     */
    private val viewBinding by lazy { ActivityAppealBinding.inflate(layoutInflater) }
    /**
     * Character cap enforced by the watcher and shown in the counter; onClick checks the same
     * limit with a literal 300.
     */
    private val maxLength = 300
    private var baseLength = 0
    /**
     * Time and text of the last centre toast, used by showCenterToast to throttle repeats.
     */
    private var lastToastTime: Long = 0
    private var lastToastText: String? = null
    private var toastMessage: String? = null
    /**
     * Appeal category from the launching intent, sent unchanged as appeal_type.
     */
    private var appealType = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this@AppealActivity).apply {
            statusBarColor(R.color.transparent) //透明状态栏
            statusBarDarkFont(true)
            init()
        }
        setContentView(viewBinding.root)
        initView()
    }

    /**
     * 初始化TitleBar
     */
    private fun initTitleBar() {
        // 返回按钮添加点击事件
        val createMiddleRightButton = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        createMiddleRightButton.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        createMiddleRightButton.setOnClickListener {
            onCloseClick(it)
        }
        viewBinding.simpleToolbar.setLeftButton(createMiddleRightButton)
        viewBinding.simpleToolbar.setBarBackgroundColor(R.color.transparent)
        val layoutParams = createMiddleRightButton.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        createMiddleRightButton.layoutParams = layoutParams


        createMiddleRightButton.setBackgroundTintColor(R.color.white_40)
        createMiddleRightButton.setStrokeColor(R.color.color_gray_super_light)
        createMiddleRightButton.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_size_1))
        createMiddleRightButton.icon = resources.getDrawable(R.mipmap.icon_inner_back_left_gray,null)
        viewBinding.simpleToolbar.setCenterTitleText(resources.getString(R.string.settings_appeal_appeal_title))
    }

    private fun onCloseClick(view: View) {
        confirmExit()
    }

    /**
     *初始化界面
     */
    private fun initView() {
        initTitleBar()
        val intent = intent
        // Falls back to 1 when the caller sets no ARG_TYPE extra.
        appealType = intent.getIntExtra(ARG_TYPE, 1)//初始值为1
        viewBinding.btnAppealCommit!!.setOnClickListener(this)
        viewBinding.etAppealContent.addTextChangedListener(object : TextWatcher {
            private var cursorSubStart = 0
            private var cursorSubEnd = 0
            private var lastEditCharSequence: CharSequence = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The button is enabled only if the text holds a non-whitespace character, so "   "
            // leaves it disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    lastEditCharSequence = s
                }
                if (lastEditCharSequence.trim().isNotEmpty()) {
                    viewBinding.btnAppealCommit!!.setEnabled(true)
                } else {
                    viewBinding.btnAppealCommit!!.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Counter text such as "12/300 ", with a trailing space.
                val length = (s?.length ?: 0) + baseLength
                viewBinding.tvContentCount.text = length.toString() + "/" + maxLength + " "
                cursorSubStart = viewBinding.etAppealContent.selectionStart
                cursorSubEnd = viewBinding.etAppealContent.selectionEnd
                // Example: with 300 characters and the cursor at 300, typing one more gives 301,
                // and delete(300, 301) removes the character just typed.
                if (lastEditCharSequence.length > maxLength) {
                    s?.delete(cursorSubStart - 1, cursorSubEnd)
                    val delFaceEndL = cursorSubStart - 1
                    // setText runs the watcher again, but the text is now at the cap, so this
                    // branch is not taken a second time.
                    viewBinding.etAppealContent.setText(s)
                    // Puts the cursor back where the removed character was, since setText would
                    // otherwise move it.
                    viewBinding.etAppealContent.setSelection(delFaceEndL)
                    showCenterToast(getString(R.string.settings_setting_toast_exceeded))
                }
            }
        })
    }

    /**
     * 按下返回键
     */

    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * 确认提交退出确认
     */
    fun confirmExit() {
        // The untrimmed text is checked, so input of only spaces still brings up the confirmation
        // dialog.
        val text = viewBinding.etAppealContent.text.toString()
        if (text.isNotEmpty()) {
            //有输入
            SystemDialog.create<SystemDialog>(supportFragmentManager)
                .setTitle(resources.getString(R.string.settings_appeal_popup_head))
                .showCancelView(true)
                .setPositive(getString(R.string.settings_appeal_popup_continue))
                .setNegative(getString(R.string.settings_appeal_popup_cancel))
                .setRequestCode(1)
                .setListener(object : OnDialogNegativeListener {
                    // Only the negative button closes the screen; no listener is set for the
                    // positive button.
                    override fun onNegativeButtonClicked(index: Int) {
                        finish()
                    }
                })
                .show(this)
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        // Every click is tracked before the view id is checked.
        ClickTracker.trackClick(v)
        if (v?.id == R.id.btn_appeal_commit) {
            LogUtils.e("TAG", "commit_onclick")
            //           更多详情需多于10个字
            val content = viewBinding.etAppealContent.text.toString()
            // Uses the untrimmed length: 10 characters are rejected and 11 pass, while the content
            // actually sent is trimmed.
            if (content.length <= 10) {
                ToastUtils.show(R.string.settings_appeal_toast_moredeatils)
                return
            }
            //判断申诉详情是否超出三百
            if (content.length > 300) {
                ToastUtils.show(R.string.settings_setting_toast_exceeded)
                return
            }
            // The account is trimmed before it is classified and sent.
            val input = viewBinding.etAppealAccount.text.trim().toString()
            commitAppeal(input, content.trim())
        }
    }


    /**
     * 提交申诉
     * @param account 账号
     */
    fun commitAppeal(account: String, content: String) {
        val appealType = if (ValidateUtils.isEmail(account) && account.length >= 5) APPEAL_TYPE_0 else APPEAL_TYPE_1
        LogUtils.e("TAG", "commitAppeal")
        val map: MutableMap<String, Any?> = HashMap()
        map[if (appealType == APPEAL_TYPE_0) "appeal_email" else "appeal_mobile"] = account
        map["appeal_content"] = content
        // this.appealType is the field read from the intent, not the email/mobile value above.
        map["appeal_type"] = this.appealType
        HttpClient.submitAppeal(map, object : ApiCallback<JSONObject?>() {
            override fun onSuccess(result: JSONObject?) {
                LogUtils.d("AppealActivity", "result = $result")
                val dataResult = Intent()
                dataResult.putExtra("data", getString(R.string.settings_appeal_pending_head))
                // Success also returns RESULT_OK, so the caller tells the outcomes apart only by
                // the "data" string.
                setResult(Activity.RESULT_OK, dataResult)
                finish()
            }

            override fun onFailure(errorMessage: String) {
                LogUtils.e("AppealActivity", "errorMessage = $errorMessage")
                //申诉失败
                val dataResult = Intent()
                dataResult.putExtra("data", getString(R.string.settings_appeal_failed_head))
                // Failure returns RESULT_OK as well, with the failed-head string as "data".
                setResult(Activity.RESULT_OK, dataResult)
                finish()
            }
        })
    }
    /**
     * 展示中间Toast
     * @param message 内容
     */
    fun showCenterToast(message: CharSequence) {
        toastMessage = message.toString()
        val s = System.currentTimeMillis()
        // A repeat of the last text is shown only when more than 2000 ms have passed. For example,
        // texts at 0, 1500 and 2100 ms are shown at 0 and 2100 only.
        if (TextUtils.equals(toastMessage, lastToastText)) {
            if (s - lastToastTime > 2000) {
                val view = LayoutInflater.from(this).inflate(R.layout.view_center_toast, null)
                val textView = view.findViewById<TextView>(R.id.tv_center_toast)
                textView.text = toastMessage
                ToastUtils.showCustom(view, Gravity.CENTER, 0, 0, 0)
                lastToastTime = s
                lastToastText = this.toastMessage
            }
        } else {
            val view = LayoutInflater.from(this).inflate(R.layout.view_center_toast, null)
            val textView = view.findViewById<TextView>(R.id.tv_center_toast)
            textView.text = toastMessage
            ToastUtils.showCustom(view, Gravity.CENTER, 0, 0, 0)
            lastToastTime = s
            lastToastText = toastMessage
        }
    }

    /**
     * Type 0 marks an email account and type 1 a mobile one; ARG_TYPE is the intent extra key read
     * in initView.
     */
    companion object {
        /**
         * 申诉邮箱类型
         */
        private const val APPEAL_TYPE_0 = 0

        /**
         * 申诉手机号类型
         */
        private const val APPEAL_TYPE_1 = 1

        /**
         * 跳转类型字段
         */
        private const val ARG_TYPE: String = "ARG_TYPE"
    }
}
