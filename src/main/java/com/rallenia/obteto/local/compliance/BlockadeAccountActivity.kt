/*
 * Shows the screen for a banned account and keeps it in step with the server's appeal status. On
 * creation it stops chat message delivery and then fetches the status, and the response sets the
 * title, icon, tips text and appeal button. The appeal button launches AppealActivity with the
 * current appealType, and a RESULT_OK return fetches the status again. The close icon and the
 * logout button both log out, clear the activity stack and start the pre-login flow, while Back
 * only sends the task to the background.
 */
package com.rallenia.obteto.local.compliance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.databinding.ActivityBlockadeAccountBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.login.PreLoginActivity
import com.rallenia.obteto.local.model.AppealResult
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import utils.AppStateObservable
import utils.HybirdLinkUtil
import utils.UserInfoServiceManager

class BlockadeAccountActivity : BaseActivity(), View.OnClickListener {

    /**
     * These codes are matched against AppealResult.appeal_status. Any other value leaves the views
     * as the layout defines them, except for the icon.
     */
    companion object {
        /**
         * 待处理
         */
        const val APPEAL_PENDING = 0

        /**
         * 成功
         */
        const val APPEAL_SUCCESS = 1

        /**
         * 失败
         */
        const val APPEAL_FAILED = 2

        /**
         * 未提交
         */
        const val APPEAL_NOT_COMMIT = -1
    }

    private val viewBinding by lazy {
        ActivityBlockadeAccountBinding.inflate(layoutInflater)
    }

    private val str = StringBuilder()

    /**
     * Starts at 1 and changes to 3 once a status response reports close_type 2. It is never set
     * back, and it is sent to AppealActivity as ARG_TYPE.
     */
    private var appealType = 1

    /**
     * Registered as a property initializer so that it exists before the activity is started. A
     * cancelled appeal leaves the screen as it was.
     */
    private val requestDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            getReportAppealStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        setContentView(viewBinding.root)
        initView()
        // Nothing in this class turns message delivery back on.
        ChatServiceManager.getInstance().disableMessageReceiveListener()
    }

    private fun initView() {
        viewBinding.btnAppeal.setOnClickListener(this)
        viewBinding.btnLogout.setOnClickListener(this)
        viewBinding.topBar.setTitleText(R.string.setting_appeal_ban_top_title)
        viewBinding.topBar.setBackIcon(R.drawable.icon_close_button)
        viewBinding.topBar.setBackClickListener { performLogout() }
        getReportAppealStatus()
    }

    /**
     * Back does not finish this screen; the whole task moves to the background, so the user cannot
     * return past the ban.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onClick(v: View?) {
        ViewForbidDoubleClick.forbidDoubleClick(v)
        when (v?.id) {
            R.id.btn_logout -> {
                performLogout()
            }
            R.id.btn_appeal -> {
                val intent = Intent(this, AppealActivity::class.java)
                intent.putExtra("ARG_TYPE", appealType)
                requestDataLauncher.launch(intent)
            }
            else -> {}
        }
    }

    private fun performLogout() {
        UserInfoServiceManager.logout()
        // Every tracked activity is finished unless its simple class name is
        // UnityAttachmentActivity, and authAndLogin runs once for each one. For example, a stack
        // of three activities gives three authAndLogin calls.
        AppStateObservable.activityStack.forEach {
            if (it.javaClass.simpleName != "UnityAttachmentActivity") {
                it.finish()
            }
            PreLoginActivity.authAndLogin(it)
        }
    }

    /**
     * Rebuilds str from the dear text, the nickname and a comma. With an empty nickname, str stays
     * empty.
     */
    private fun setTipsPrefix() {
        if (str.isNotEmpty()) str.clear()
        val manager = UserInfoServiceManager
        if (manager.getNickName().isNotEmpty()) {
            str.append(getString(R.string.dear))
            str.append(manager.getNickName())
            str.append(",")
        }
    }

    private fun getReportAppealStatus() {
        val map = hashMapOf<String, Any>()
        // The request always sends appeal_type 1, whatever value appealType holds.
        map["appeal_type"] = 1
        NetworkManager.getAppealStatus(map, object : BaseObserver<AppealResult>() {
            override fun onSuccess(result: AppealResult) {
                val appealStatus = result.appeal_status
                // Any close_type other than 2 keeps the earlier appealType.
                if (result.close_type == 2) {
                    appealType = 3
                }
                // The default icon is set first, and only the pending branch replaces it.
                viewBinding.ivIconReport.setImageResource(R.drawable.ic_appeal)
                when (appealStatus) {
                    APPEAL_PENDING -> {
                        viewBinding.tvTitle.text = getString(R.string.settings_appeal_pending_head)
                        viewBinding.ivIconReport.setImageResource(R.drawable.image_common_empty_style_7)
                        // The button is disabled while an appeal is pending, so a second appeal
                        // cannot be opened.
                        viewBinding.btnAppeal.isEnabled = false
                        viewBinding.btnAppeal.text = getString(R.string.settings_appeal_pending_button1)
                        viewBinding.tvBlockadeTips.text = getString(R.string.settings_appeal_pending_subhead)
                    }
                    APPEAL_SUCCESS -> {

                    }
                    APPEAL_FAILED -> {
                        viewBinding.tvTitle.text = getString(R.string.settings_appeal_failed_head)
                        viewBinding.btnAppeal.isEnabled = true
                        viewBinding.btnAppeal.text = getString(R.string.settings_appeal_failed_button1)
                        // Here close_text is shown as plain text, whereas the not-submitted branch
                        // renders it as HTML.
                        viewBinding.tvBlockadeTips.text = result.close_text
                    }
                    APPEAL_NOT_COMMIT -> {
                        viewBinding.tvTitle.text = getString(R.string.setting_appeal_ban_middle_bantitle)
                        viewBinding.btnAppeal.isEnabled = true
                        viewBinding.btnAppeal.text = getString(R.string.settings_appeal_banned_button1)
                        viewBinding.tvBlockadeTips.apply {
                            // close_text goes through getStrRes and is converted to HTML with
                            // links. The transparent highlight and LinkMovementMethod let those
                            // links be tapped without a coloured press highlight.
                            val tipsSpanned = HybirdLinkUtil.setTextViewHTML(getStrRes(result.close_text),this@BlockadeAccountActivity)
                            text = tipsSpanned
                            highlightColor = getColorRes(android.R.color.transparent)
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                    else -> {
                    }
                }
            }

            // A failed request is only logged, and the views keep their layout defaults.
            override fun onFailure(errorMessage: String?) {
                LogUtils.e("BlockadeAccountActivity","errorMessage = $errorMessage")
            }

        })
    }
}
