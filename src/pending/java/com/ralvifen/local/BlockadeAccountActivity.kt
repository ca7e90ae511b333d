/*
 * Shows the current appeal state for an account and lets the user start an appeal or log out.
 * onCreate sets up the status bar and layout, wires clicks, requests the appeal status over HTTP
 * and maps the reply onto the text, background and enabled state of b, f and e. It also turns off
 * the chat service's message receive listener. Clicking btn_appeal opens AppealActivity with
 * appealType, and the string it returns can switch the same views to the pending or failed look
 * without a new request. appealType changes only inside the status callback, so an appeal started
 * before that reply arrives is sent as TYPE_IDENTITY.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.login.PreLoginActivity
import com.ralvifen.local.model.AppealResult
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityBlockadeAccountBinding

import unnamed.ClickTracker
import unnamed.IntentResultContract
import unnamed.ApiCallback
import com.gyf.immersionbar.ImmersionBar
import unnamed.HttpClient

import utils.AppStateObservable
import utils.UserInfoServiceManager

class BlockadeAccountActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazy, so inflation waits until onCreate first touches the binding; every later access reuses
     * the same instance.
     */
    private val viewBinding by lazy { ActivityBlockadeAccountBinding.inflate(layoutInflater) }

    /**
     * Sent to AppealActivity as "ARG_TYPE"; only loadAppealStatus changes it.
     */
    private var appealType = TYPE_IDENTITY


    /**
     * Registered while the activity is constructed, because the Activity Result API needs
     * registration before the activity starts. Only RESULT_OK is handled. The "data" extra is
     * compared with localized string resources, so a missing or unmatched string leaves the views
     * unchanged.
     */
    private val appealLauncher = registerForActivityResult(IntentResultContract()) {
        if (it.resultCode == RESULT_OK) {
            val withdrawAppeal = it.data?.getStringExtra("data")
            if (
                TextUtils.equals(
                    getString(R.string.settings_appeal_pending_head),
                    withdrawAppeal
                )
            ) {
                // Matches the status-0 branch of loadAppealStatus, except that it uses a different
                // background resource.
                viewBinding.b.isEnabled = false
                viewBinding.b.setBackgroundResource(R.drawable.bg_660b0b0b_round_27)
                viewBinding.b.text = getString(R.string.settings_appeal_pending_head)
                viewBinding.f.setText(R.string.settings_appeal_pending_head)
                viewBinding.e.setText(R.string.settings_appeal_pending_subhead)
            } else if (
                TextUtils.equals(
                    getString(R.string.settings_appeal_failed_head),
                    withdrawAppeal
                )
            ) {
                // Only the texts change here; b keeps whatever enabled state and background it
                // already had.
                viewBinding.b.text = getString(R.string.settings_appeal_banned_button1)
                viewBinding.f.setText(R.string.settings_appeal_failed_head)
                viewBinding.e.setText(R.string.settings_appeal_failed_subhead)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        setContentView(viewBinding.root)
        initViews()

        // Turned off on every onCreate; nothing in this class turns it back on.
        ChatServiceManager.getInstance().disableMessageReceiveListener()
    }

    private fun initViews() {
        viewBinding.b.setOnClickListener(this)
        viewBinding.c.setOnClickListener(this)

        // Sent as soon as the clicks are wired; until the callback runs, b, f and e show their
        // layout defaults.
        loadAppealStatus()
    }

    override fun onBackPressed() {
        // Sends the whole task to the background instead of finishing, so back never returns from
        // this screen to an earlier one.
        moveTaskToBack(true)
    }

    override fun onClick(v: View?) {
        ClickTracker.onViewClick(v)
        when (v?.id) {
            R.id.btn_appeal -> {
                appealLauncher.launch(
                    Intent(this, AppealActivity::class.java).apply {
                        putExtra("ARG_TYPE", appealType)
                    }
                )
            }

            R.id.btn_logout -> {
                // Logs out first. It then finishes every recorded activity except one whose class
                // is named UnityAttachmentActivity, and calls PreLoginActivity.launch with each
                // recorded activity.
                UserInfoServiceManager.logout()
                for (activity in AppStateObservable.actRecords) {
                    if (activity.javaClass.simpleName != "UnityAttachmentActivity") {
                        activity.finish()
                    }
                    PreLoginActivity.launch(activity)
                }
            }
        }
    }

    private fun loadAppealStatus() {
        val params = HashMap<String, Any?>()
        params["appeal_type"] = 1


        HttpClient.requestAppealStatus(params, object : ApiCallback<AppealResult>() {
            override fun onSuccess(result: AppealResult) {
                // Example: appeal_status 1 with close_type 2 gives status 3 and appealType 3,
                // while close_type 0 keeps status 1. A status outside -1..3 matches no branch and
                // leaves the views as they are.
                var status = result.appeal_status
                // A closed account with an open or rejected appeal is shown as the age-issue ban
                if (arrayOf(1, -1).contains(result.appeal_status)) {
                    if (result.close_type == 2) {
                        appealType = TYPE_ACCOUNT_DELETED
                        status = 3
                    }
                }

                when (status) {
                    -1, 1 -> {
                        viewBinding.f.setText(R.string.settings_appeal_banned_head)
                        viewBinding.b.isEnabled = true
                        viewBinding.b.setBackgroundResource(R.drawable.bg_0b0b0b_round_28)
                        viewBinding.b.text = getString(R.string.settings_appeal_banned_button1)
                        viewBinding.e.text =
                            getString(R.string.settings_appeal_banned_subhead)
                    }

                    0 -> {
                        viewBinding.f.setText(R.string.settings_appeal_pending_head)
                        // This is the only branch that disables b, so b takes no clicks in this
                        // state.
                        viewBinding.b.isEnabled = false
                        viewBinding.b.setBackgroundResource(R.drawable.bg_cecece_round_28)
                        viewBinding.b.text =
                            getString(R.string.settings_appeal_pending_head)
                        viewBinding.e.text =
                            getString(R.string.settings_appeal_pending_subhead)
                    }

                    2 -> {
                        viewBinding.f.setText(R.string.settings_appeal_failed_head)
                        viewBinding.b.isEnabled = true
                        viewBinding.b.setBackgroundResource(R.drawable.bg_0b0b0b_round_28)
                        viewBinding.b.text =
                            getString(R.string.settings_appeal_banned_button1)
                        viewBinding.e.text =
                            getString(R.string.settings_appeal_failed_subhead)
                    }

                    // Reached either through the rewrite above or from a direct status 3; it
                    // differs from -1/1 only in e's subhead.
                    3 -> {
                        viewBinding.f.setText(R.string.settings_appeal_banned_head)
                        viewBinding.b.isEnabled = true
                        viewBinding.b.setBackgroundResource(R.drawable.bg_0b0b0b_round_28)
                        viewBinding.b.text =
                            getString(R.string.settings_appeal_banned_button1)
                        viewBinding.e.text =
                            getString(R.string.settings_appeal_banned_subhead_ageissue)
                    }
                }

            }

            override fun onFailure(errorMessage: String?) {
                // A failure is only logged, so the views keep their layout defaults and appealType
                // stays TYPE_IDENTITY.
                LogUtils.e(TAG, "errorMessage = $errorMessage")
            }
        })
    }

    companion object {
        private const val TAG = "BlockadeAccountActivity"
        /**
         * These values are sent as ARG_TYPE.
         */
        private const val TYPE_IDENTITY = 1
        private const val TYPE_ACCOUNT_DELETED = 3
    }

}
