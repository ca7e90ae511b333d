/*
 * Shows a web page inside a dialog three quarters of the screen width and half its height, in one
 * of two modes. In privacy mode the title and the agree and disagree buttons are shown, the close
 * icon gets makeGone, and the buttons record the user's choice through DialogConfigUtils.
 * Otherwise only the close icon remains, and each show records a timestamp. The builder-style
 * setters must run before the first show, because onCreate reads isPrivacy and h5Version while
 * building the view.
 */
package com.rallenia.obteto.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.databinding.DialogCustomWebviewBinding
import com.rallenia.obteto.local.utils.permission.DialogConfigUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xbrid.XBrid
import com.rallenia.obteto.xarc.xbrid.XWebView
import utils.AppStateObservable

class CustomWebViewDialog(context: Context, private val url: String) :
    Dialog(context, R.style.SimpleDialog),
    View.OnClickListener {

    interface CustomWebViewDialogResult {
        fun complete()
    }

    private lateinit var binding: DialogCustomWebviewBinding
    private lateinit var webView: XWebView
    private var isPrivacy: Boolean = false
    private var h5Version: String? = null
    private var customResult: CustomWebViewDialogResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCustomWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initSize()
        // With a non-empty h5Version the dialog can be closed neither by an outside touch nor by
        // back, so the user has to use a button.
        setCanceledOnTouchOutside(TextUtils.isEmpty(h5Version))
        setCancelable(TextUtils.isEmpty(h5Version))
    }

    private fun initView() {
        if (!isPrivacy) {
            binding.tvCustomTitle.makeGone()
            binding.tvCustomDisagree.makeGone()
            binding.tvCustomAgree.makeGone()
        } else {
            binding.ivCustomWeb.makeGone()
            // 埋点
            val track = LocalTrack.Builder()
                .setCard("privacy_update_popup_card")
                .build()
            LocalTrack.viewDialog(track)
        }

        binding.tvCustomAgree.setOnClickListener(this)
        binding.tvCustomDisagree.setOnClickListener(this)
        binding.ivCustomWeb.setOnClickListener(this)
    }

    private fun initData() {
        // The web view comes from XBrid and is handed back to it in dismiss, so dismiss relies on
        // onCreate having initialised this lateinit field.
        webView = XBrid.INSTANCE.getWebView(context, url)
        binding.flWebContent.addView(webView)
        webView.setBackgroundColor(context.resources.getColor(R.color.white))
        webView.loadUrl(url)
    }

    private fun initSize() {
        val attributes = window?.attributes
        attributes?.width = DensityUtil.getScreenWidth() * 3 / 4
        attributes?.height = DensityUtil.getScreenHeight() / 2
        window?.attributes = attributes
    }

    fun setVersion(h5Version: String?): CustomWebViewDialog {
        this.h5Version = h5Version
        return this
    }

    fun setPrivacy(isPrivacy: Boolean): CustomWebViewDialog {
        this.isPrivacy = isPrivacy
        return this
    }

    fun setCompleteListener(customResult: CustomWebViewDialogResult): CustomWebViewDialog {
        this.customResult = customResult
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_custom_disagree -> {
                // Disagreeing stores agree state 2, dismisses, tracks the click, then finishes
                // each activity held in AppStateObservable.activityStack.
                DialogConfigUtils.instance.setAgreeState(2)
                this.dismiss()
                // 埋点
                val track = LocalTrack.Builder()
                    .setCard("privacy_update_popup_card")
                    .setActionId("disagree")
                    .build()
                LocalTrack.clickDialog(track)

                val activityStack = AppStateObservable.activityStack
                for (activity in activityStack) {
                    activity.finish()
                }
            }
            R.id.tv_custom_agree -> {
                // The accepted h5Version is saved under NEW_IS_PRIVACY_DOEN in the
                // FlutterSharedPreferences store before agree state 1 is set and the completion
                // listener runs.
                h5Version?.let {
                    val lastText = Preferences.getSP("FlutterSharedPreferences")
                    lastText.putValue("NEW_IS_PRIVACY_DOEN", it)
                }
                DialogConfigUtils.instance.setAgreeState(1)
                customResult?.complete()
                this.dismiss()

                // 埋点
                val track = LocalTrack.Builder()
                    .setCard("privacy_update_popup_card")
                    .setActionId("agree")
                    .build()
                LocalTrack.clickDialog(track)
            }
            // The close icon only dismisses, with no state change or tracking.
            R.id.iv_custom_web -> {
                dismiss()
            }
        }

    }

    override fun dismiss() {
        super.dismiss()
        XBrid.INSTANCE.backWebView(webView)
    }

    override fun show() {
        super.show()
        // Only non-privacy shows record the current time under show_interval_lastTime and call
        // showDialogCount; privacy shows leave both untouched.
        if (!isPrivacy) {
            Preferences.getSP().putValue("show_interval_lastTime", System.currentTimeMillis())
            DialogConfigUtils.instance.showDialogCount()
        }
    }

}
