package com.rallenia.obteto.local.privacyPolicy

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.CommonObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import org.json.JSONObject

import utils.HybirdLinkUtil
import utils.UserInfoServiceManager

/**
 * Shows the agreement-update prompt and resumes the continuation exactly once the user either
 * agrees (false after the server accepts) or refuses and logs out (true).
 */
class PrivacyUpdateDialog(
    private val activity: FragmentActivity,
    private val continuation: CancellableContinuation<Boolean>
) {
    /**
     * Set while the agree request is in flight so repeated taps on either button are ignored until
     * it succeeds or fails.
     */
    private var isLoading = false
    /**
     * Kept so "think it over" in the follow-up dialog can reopen the prompt with the same version.
     */
    private var version: Int = 0
    private var dialog: SystemDialog? = null

    private fun createPrivacyView(context: Context): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_privacy_content_scroll, null) as TextView
        view.text = HybirdLinkUtil.setTextViewHTML(R.string.settings_popup_agreementupdate_subhead_v1215, context = context)
        view.highlightColor = getColorRes(android.R.color.transparent)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.movementMethod = LinkMovementMethod.getInstance()
        view.layoutParams = params
        return view
    }
    /**
     * Second confirmation after refusal: logging out resumes with true, while "think it over"
     * shows the update prompt again.
     */
    private fun showTipDialog() {
        val dialog = SystemDialog.create(activity.supportFragmentManager)
            .setTitle(getString(R.string.settings_popup_agreementupdate_doubleconfirm_head))
            .showCancelView(false)
            .setContent(getString(R.string.settings_popup_agreementupdate_doubleconfirm_subhead))
            .setPositive(getString(R.string.settings_default_button_thinkover))
            .setNegative(getString(R.string.global_operate_general_logout)).setRequestCode(10)
        dialog.setListener(object : OnDialogNegativeListener {
            override fun onNegativeButtonClicked(requestCode: Int) {
                // Logout runs before resuming, so the caller sees true only after logout was
                // requested.
                UserInfoServiceManager.logout()
                continuation.resume(true)
            }
        }).setListener(object : OnDialogPositiveListener {
            override fun onPositiveButtonClicked(requestCode: Int) {
                showDialog(version)
            }
        })
        dialog.show(activity)
    }
    /**
     * Only a successful response dismisses the prompt, records the version locally and resumes
     * with false; on failure the prompt stays open and can be retried.
     */
    private fun updatePrivacyToServer(version: Int) {
        isLoading = true
        val data = hashMapOf<String, Any>("user_agreement_version" to version)
        NetworkManager.updateUserInfo(data, object : CommonObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                isLoading = false
                dialog?.safeDismiss()
                UserInfoServiceManager.updatePrivacyVersion(version)
                continuation.resume(false)
            }

            override fun onFailure(errorMessage: String) {
                ToastUtils.show(errorMessage)
                // Cleared only after the toast, so both buttons become usable again once the
                // request fails.
                isLoading = false
            }
        })
    }

    fun showDialog(version: Int) {
        // Each call builds a fresh dialog and replaces the stored reference, so the success path
        // dismisses the most recent prompt.
        this.version = version
        isLoading = false
        val dialog = SystemDialog.create(activity.supportFragmentManager)
        this.dialog = dialog
        dialog.setTitle(getString(R.string.settings_popup_agreementupdate_head))
            .addContentView(createPrivacyView(activity))
            .setPositive(getString(R.string.settings_default_button_agree)).showCancelView(false).setRequestCode(20)
            .setNegative(getString(R.string.settings_default_button_refuse)).autoDismiss(false).setListener(object :
            OnDialogPositiveListener {
            override fun onPositiveButtonClicked(requestCode: Int) {
                if (isLoading) {
                    return
                }
                updatePrivacyToServer(version)
            }
        }) .setListener(object : OnDialogNegativeListener {
            override fun onNegativeButtonClicked(requestCode: Int) {
                if (isLoading) {
                    return
                }
                // Dismissed here by hand because autoDismiss is off, before the confirmation
                // dialog opens.
                dialog.dismissAllowingStateLoss()
                showTipDialog()
            }
        })
        dialog.show(activity)
    }
}
