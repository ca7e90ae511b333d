/*
 * A dialog that shows a captcha picture decoded from Base64 text and passes the code the user
 * types to a callback supplied by the caller. setDialog stores that callback and shows the first
 * picture. The refresh button asks NetworkManager for a new captcha, and the "image" field of the
 * JSON reply goes back through refreshVerifyPicture. The refresh button stays disabled while a
 * request is pending, and each result callback enables it again. The typed code is cleared
 * whenever the dialog is shown and before each refresh.
 */
package com.rallenia.obteto.local.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.view.VerificationCodeView
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONObject
import utils.Base64ToImgUtils

class PictureVerifyDialog(private val activity: Activity) :
    Dialog(activity, R.style.normal_dialog) {


    private lateinit var ivVerify: AppCompatImageView
    private lateinit var ivClose: AppCompatImageView
    private lateinit var ivRefresh: AppCompatImageView

    private var inputVerifyCode: IInputVerifyCode? = null

    private lateinit var verifyCodeInputView: VerificationCodeView

    init {
        initDialog()
    }


    /**
     * The "captcha" parameter is added only when an argument is given; the refresh button calls
     * this with none, so it sends an empty map.
     */
    private fun getReqCaptchaCode(captcha: String?=null) {
        val paramsMap = hashMapOf<String, String>()
        captcha?.let {
            paramsMap["captcha"] = it
        }
        NetworkManager.requestCaptchaCode(paramsMap, object : BaseObserver<JSONObject>() {
            override fun onFailure(errorMessage: String?) {
                ivRefresh.isEnabled = true
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ivRefresh.isEnabled = true
                reason?.let {
                    ToastUtils.show(it)
                }
            }

            override fun onSuccess(result: JSONObject?) {
                ivRefresh.isEnabled = true
                // A null reply or a missing "image" field becomes an empty string, which
                // refreshVerifyPicture ignores, so the old picture stays.
                refreshVerifyPicture(result?.optString("image") ?: "")
            }
        })
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.verification_popwindow_layout)
        setOwnerActivity(activity)
        ivVerify = findViewById(R.id.img_verification)
        ivRefresh = findViewById(R.id.img_refresh)
        ivClose = findViewById(R.id.verification_cancel)
        verifyCodeInputView = findViewById(R.id.verification_view)
        //--------------设置点击和输入监听---------------//
        setListener()
    }

    /**
     * 刷新验证码
     */
    private fun refreshVerifyPicture(base64Code:String?) {
        // When the activity is finishing or there is no image data, nothing is loaded and the
        // current picture stays on screen.
        if (activity.isFinishing || base64Code.isNullOrEmpty()) {
            return
        }
        val bitmap = Base64ToImgUtils.base64ToBitmap(base64Code)
        val resources = ivVerify.resources
        val verifyDrawable = BitmapDrawable(resources, bitmap)
        // The decoded bitmap is both the placeholder and the error drawable. The view therefore
        // shows it while the request to the timestamp address is pending and after that request
        // fails.
        val options = RequestOptions()
            .centerCrop()
            .error(verifyDrawable)
            .placeholder(verifyDrawable)
        Glide.with(activity)
            .load("https://" + System.currentTimeMillis()).apply(options).into(ivVerify)
    }


    /**
     * 关闭、刷新点击事件及验证码输入监听
     */
    private fun setListener() {
        ivClose.setOnClickListener { dismiss() }
        ivRefresh.setOnClickListener {
            // Disabling the button until a callback runs stops repeated taps from starting
            // overlapping captcha requests.
            ivRefresh.isEnabled = false
            clearInputVerifyCode()
            getReqCaptchaCode()
        }
        verifyCodeInputView.setListener {
            // The text is forwarded only when the view reports true; a false report does nothing.
            if (it) {
                inputVerifyCode?.inputVerifyCallback(verifyCodeInputView.getText())
            }
        }
    }

    fun clearInputVerifyCode() {
        verifyCodeInputView.clearCodes()
    }

    override fun dismiss() {
        // Guards against dismissing a dialog that is not showing, so both the close button and
        // callers can call this freely.
        if (isShowing) {
            super.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Places the full-width dialog at the top of the screen, 180dp down.
        params?.y=DensityUtil.dp2px(180f)
        window?.attributes = params
        window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Returns this, so a call such as setDialog(code, callback).show() can be chained. The
     * callback must be set here before any input can be forwarded.
     */
    fun setDialog(base64Code: String?, inputVerifyCode: IInputVerifyCode):PictureVerifyDialog {
        this.inputVerifyCode = inputVerifyCode
        refreshVerifyPicture(base64Code)
        return this
    }

    interface IInputVerifyCode {
        fun inputVerifyCallback(verifyCode: String)
    }


    override fun show() {
        // Clearing after super.show() means a reopened dialog never shows a code typed earlier.
        super.show()
        clearInputVerifyCode()
    }
}
