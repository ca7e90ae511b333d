/*
 * Shows a captcha image in a dialog and reports the code the user types. The constructor builds
 * the views at once, so showWithCallback can load the first image from base64 text before the
 * caller calls show, and show clears any earlier input. The refresh button fetches a new image
 * through HttpClient and stays disabled until the request answers. A completed entry is passed to
 * the stored CodeInputListener.
 */
package com.ralvifen.local.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.view.VerificationCodeView
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.QrCodeBitmapHelper
import unnamed.ToastUtils
import java.util.HashMap

class PictureVerifyDialog(private val activity: Activity): Dialog(activity, R.style.normal_dialog) {

    private lateinit var verifyImageView: AppCompatImageView
    private lateinit var refreshImageView: AppCompatImageView
    private lateinit var closeImageView: AppCompatImageView
    private lateinit var verifyCodeInputView: VerificationCodeView

    /**
     * Null until showWithCallback runs, so a completed entry typed before then is dropped.
     */
    private var callback: CodeInputListener? = null

    init {
        initViews()
    }

    /**
     * The isShowing check means repeated calls reach super.dismiss only while the dialog is
     * visible.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    private fun clearVerifyCode() {
        verifyCodeInputView.clearCodes()
    }

    private fun requestCaptcha(codeStr: String? = null) {
        // With no code the body is empty; the refresh path always sends it that way.
        val body = HashMap<String, String>()
        if (codeStr != null) {
            body["captcha"] = codeStr
        }
        HttpClient.fetchCaptcha(body, object : ApiCallback<JSONObject>() {
            override fun onFailure(s: String?) {
                // Every reply path enables the refresh button again, because onRefreshClick
                // disabled it to block a second request while one is pending.
                refreshImageView.isEnabled = true
            }

            override fun onFailure(errorCode: Int, msg: String?, codeStr: String?) {
                super.onFailure(errorCode, msg, codeStr)
                refreshImageView.isEnabled = true
                msg?.let {
                    ToastUtils.show(it)
                }
            }

            override fun onSuccess(result: JSONObject?) {
                refreshImageView.isEnabled = true
                // A null result or a missing "image" field gives an empty string, which loadImage
                // ignores, so the old image stays.
                val captcha = result?.optString("image") ?: ""
                loadImage(captcha)
            }
        })
    }

    private fun initViews() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.verification_popwindow_layout)
        setOwnerActivity(activity)
        verifyImageView = findViewById(R.id.img_verification)
        refreshImageView = findViewById(R.id.img_refresh)
        closeImageView = findViewById(R.id.verification_cancel)
        verifyCodeInputView = findViewById(R.id.verification_view)

        bindListeners()
    }

    private fun loadImage(base64Data: String?) {
        // Once the activity is finishing, a late reply starts no Glide load tied to it.
        if (activity.isFinishing) {
            return
        }
        if (!base64Data.isNullOrEmpty()) {
            val bitmap = QrCodeBitmapHelper.Companion.decodeBitmap(base64Data)
            val resource = verifyImageView.resources
            // The decoded bitmap is used as both placeholder and error drawable, so it is what the
            // view ends up showing.
            val defaultImg = BitmapDrawable(resource, bitmap)
            // The URL never resolves, so Glide always shows the decoded bitmap as error image
            RequestOptions()
                    .centerCrop()
                    .error(defaultImg)
                    .placeholder(defaultImg)
                    .let {
                        Glide.with(activity)
                                .setDefaultRequestOptions(it)
                                .load("https://${System.currentTimeMillis()}")
                                .into(verifyImageView)
                    }
        }
    }

    /**
     * Returns this so the caller can chain show().
     */
    fun showWithCallback(verifyImage: String?, callback: CodeInputListener): PictureVerifyDialog {
        this.callback = callback
        loadImage(verifyImage)
        return this
    }

    private fun bindListeners() {
        closeImageView.setOnClickListener {
            onCloseClick(it)
        }
        refreshImageView.setOnClickListener {
            onRefreshClick(it)
        }
        // The listener also fires with false. Only a completed entry is passed on, as the view's
        // whole text.
        verifyCodeInputView.setListener { isCompleted: Boolean ->
            if (isCompleted) {
                callback?.onCodeEntered(verifyCodeInputView.text)
            }
        }
    }

    private fun onCloseClick(view: View?) {
        this.dismiss()
    }

    private fun onRefreshClick(view: View?) {
        refreshImageView.isEnabled = false
        // The old digits are cleared so they do not stay beside the new image.
        clearVerifyCode()
        requestCaptcha()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val wl = window?.attributes
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With TOP gravity, y is the distance from the top edge, so the dialog sits 180dp down and
        // spans the full width.
        wl?.y = DensityUtil.dp2px(180f)
        getWindow()?.attributes = wl
        val lp = getWindow()?.attributes
        if (lp != null) {
            lp.gravity = Gravity.TOP
        }
    }

    override fun show() {
        super.show()
        // Each show starts with empty input, even when the same dialog is shown again.
        clearVerifyCode()
    }

    interface CodeInputListener {
        fun onCodeEntered(code: String)
    }

}
