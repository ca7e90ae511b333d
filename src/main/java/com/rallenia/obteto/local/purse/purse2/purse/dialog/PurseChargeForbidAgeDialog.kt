/*
 * Shows a pre-payment reminder dialog. It picks the reminder text from the user's age against a
 * threshold and from the app language, and turns a help phrase inside that text into a tappable
 * link that opens a web page. Building the dialog inflates its layout and binds both buttons right
 * away. setData stores the confirm callback, so it must run before the user taps confirm for that
 * callback to fire. onCreate stretches the window to full width.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.purse.H5Constants
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.utils.LocaleUtil
import utils.UserInfoServiceManager

// B's class at A's path (A's wallet, recharge and VIP pages open it); A's callers name showDescription setData.
class PurseChargeForbidAgeDialog(private val activity: Activity) : Dialog(activity, R.style.normal_dialog) {
    /**
     * Looked up in initViews; that runs from init, so they are set before any other member runs.
     */
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvContent: TextView
    /**
     * Stays null until setData runs; confirm then only dismisses.
     */
    private var confirmCallback: (() -> Unit)? = null


    init {
        initViews()
    }

    private fun initViews() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.purse_dialog_charge_forbid_age)
        setOwnerActivity(activity)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)
        tvContent = findViewById(R.id.tv_content)
        bindListeners()
    }

    /**
     * The age argument is the threshold, compared with the user's stored age. Example with age 19:
     * userAge 20 gives the adults text; userAge 17 gives the Korean text when the language is
     * "kr", and the English text otherwise.
     */
    fun setData(age:Int,chargeType: ChargeType,confirmResult:( () -> Unit)){
        this.confirmCallback=confirmResult
        val userAge= UserInfoServiceManager.getAge()
        var description=""
        var portal=""
        when(chargeType){
            ChargeType.COIN->{
                description = when {
                    userAge >= age -> {
                        context.getString(R.string.wallet_payment_reminder_popup_description_adults)
                    }
                     // Only reached when the user is under the threshold.
                     LocaleUtil.getLanguageSingle() == "kr"->{
                        context.getString(R.string.wallet_payment_reminder_popup_description_korean_1)
                    }

                    else -> {
                        context.getString(R.string.wallet_payment_reminder_popup_description_en_1)
                    }
                }
                // portal is the phrase searched for in the description and made clickable.
                portal= context.getString(R.string.wallet_payment_popup_about_bbeans)
            }
            ChargeType.MEMBER->{
                description = when {
                    userAge >= age -> {
                        context.getString(R.string.bondeeplus_payment_reminder_popup_description_adults)
                    }
                     LocaleUtil.getLanguageSingle() == "kr"->{
                        context.getString(R.string.bondeeplus_payment_reminder_popup_description_korean)
                    }
                    else -> {
                        context.getString(R.string.bondeeplus_payment_reminder_popup_description_en)
                    }
                }
                portal= context.getString(R.string.bondeeplus_popup_about_bondeeplus)
            }
        }
        if (description.isNotEmpty()) {
            if(description.contains(portal)){
                val builder= BoundsSafeSpannableStringBuilder(description)
                // Only the first occurrence is linked. The span covers [index, index + length): a
                // 10-character phrase at index 25 spans 25 to 35.
                val index=description.indexOf(portal)
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPaymentPage(chargeType)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Drops the default link underline and uses the app's name colour instead.
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, R.color.content_view_comment_user_name_text_color)
                    }
                }, index, index+(portal.length), 0)
                // Without LinkMovementMethod the ClickableSpan gets no taps. The content view's
                // text is replaced only when the phrase is found.
                tvContent.movementMethod= LinkMovementMethod.getInstance()
                // A transparent highlight stops a coloured background flashing on the tapped link.
                tvContent.setHighlightColor(ResourcesCompat.getColor(context.resources, R.color.transparent, null))
                tvContent.text=builder

            }
        }
    }

    override fun dismiss() {
        // Makes dismiss a no-op when the dialog is not showing, so repeated calls are harmless.
        if (isShowing) super.dismiss()
    }

    private fun bindListeners() {
        tvConfirm.setOnClickListener {
            // The callback runs before the dialog closes.
            confirmCallback?.invoke()
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.run {
            // Full-width window whose height follows its content.
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = layoutParams
        val layoutParamsMore = window?.attributes
        layoutParamsMore?.run {
            // Sets gravity on the attributes object read back from the window after the size
            // change.
            gravity = Gravity.CENTER
        }

    }

    /**
     * 在网页中打开对应充值类型的说明页面
     * @param type 充值类型
     */
    private fun openPaymentPage(type: ChargeType) {
        // B's help-page URLs (unnamed.AgreementUrls) point at A's H5 routes: VIP rights, coin instructions.
        val realUrl = ProtocolUrlHelper.getHybridUrl(
            if (type == ChargeType.MEMBER) H5Constants.H5_VIP_CENTER_PAGE else H5Constants.H5_B_BEANS_INSTRUCTION)
        // WebViewActivity receives the resolved page address under the "url" extra.
        val uri=Intent(activity,WebViewActivity::class.java)
        uri.putExtra("url",realUrl)
        activity.startActivity(uri)
    }

    /**
     * Chooses both the string set in setData and the help page opened by the link.
     */
    enum class ChargeType {
        COIN,
        MEMBER
    }
}
