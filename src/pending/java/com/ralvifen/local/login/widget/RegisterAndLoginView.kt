/*
 * Builds a bottom-sheet view where the user picks a sign-in or sign-up method from a row of icon
 * buttons. It also shows a title, an agreement line with tappable links, and a link that switches
 * between register and login modes. The companion's show creates the view, sets type to 0, applies
 * the checkbox settings and callback, and hands the view to a bottom-sheet dialog. Each assignment
 * to type rebuilds the title, links and icons and logs a card view. Icon and checkbox taps report
 * the tapped view's id and the current type to itemClick and to analytics.
 */
package com.ralvifen.local.login.widget

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.login.helper.LoginAnalyticsHelper
import com.ralvifen.local.spaceprop.utils.CustomBottomSheetDialog2
import com.ralvifen.utils.LocaleUtil
import com.ralvifen.web.WebViewActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutRegisterLoginViewBinding

import org.json.JSONObject

import unnamed.AgreementUrls
import unnamed.ConfigCallback
import unnamed.DrawableUtil
import unnamed.RemoteConfigHelper
import unnamed.SpannableTextBuilder
import unnamed.dp

class RegisterAndLoginView @JvmOverloads constructor(context: Context,attr: AttributeSet? = null):FrameLayout(context,attr) {
    companion object {
        /**
         * showCheckBox is passed straight through as a View visibility value, and itemClick
         * receives the tapped view id and the type.
         */
        fun show(
            activity: FragmentActivity, showCheckBox:Int,checked:Boolean,
            itemClick: (p1: Int, p2: Int) -> Unit
        ):CustomBottomSheetDialog2 {
            val builder = CustomBottomSheetDialog2.Builders.Builder()
            val view = RegisterAndLoginView(activity)
            view.type = 0
            view.setShowCheckBox(showCheckBox)
            view.checked = checked
            view.itemClick = itemClick
            builder.setView(view)
            builder.setCancelable(true)
            builder.setCanceledOnTouchOutside(true)
            builder.setWrapContent(true)
            val show = builder.show(activity.supportFragmentManager, "RegisterAndLoginView")
            return show
        }
    }

    /**
     * Inflates the layout and attaches it to this FrameLayout, so the view holds its own UI as
     * soon as it is constructed.
     */
    private val binding = LayoutRegisterLoginViewBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Drawable resource ids, each also used as its ImageView's id, so an icon tap reports the
     * drawable id as p1.
     */
    private val loginWays = mutableListOf(R.drawable.ic_google_login,R.drawable.ic_phone_login,R.drawable.ic_email_login)
    /**
     * Does nothing until show assigns a real callback.
     */
    private var itemClick:(p1:Int,p2:Int)->Unit = {_,_,->}
    /**
     * 0 selects register and any other value selects login. The initial 1 is stored without
     * running the setter, so nothing is configured or tracked until type is assigned.
     */
    var type : Int = 1
        set(value) {
            field = value
            configureByType()
            if (value == 1) {
                analytics.trackCardView("login_method_card")
            } else {
                analytics.trackCardView("register_method_card")
            }
        }
    /**
     * Kept in step with the checkbox's selected state, which the checkbox click handler reads back
     * to flip it.
     */
    var checked : Boolean = false
        set(value) {
            field = value
            binding.checkBox.isSelected = value
        }
    /**
     * The link text is ignored; flipping type goes through the setter, which rebuilds the whole
     * view for the other mode.
     */
    private val exchangeWayClick : (String) -> Unit = {
        type = if (type == 0) 1 else 0
    }
    /**
     * The tapped link text is the key into the agreement URL map. FLAG_ACTIVITY_NEW_TASK lets the
     * start work even when context is not an Activity.
     */
    private val agreementClick : (String) -> Unit = {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", AgreementUrls.urlMap()[it])
        intent.putExtra("title", "")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    private fun configureByType() {
        if (this.type == 0) {
            this.configRegister()
        } else {
            configLogin()
        }
    }


    private val analytics by lazy { LoginAnalyticsHelper() }

    /**
     * LinkMovementMethod is required for the clickable spans to receive taps, and the transparent
     * highlight hides the tap colour.
     */
    private fun TextView.setLinkedText(textRes: Int, clickText:(String) -> Unit) {
        text = SpannableTextBuilder.buildLinkedText(textRes, ctx = this@RegisterAndLoginView.context, onClick = clickText)
        gravity = Gravity.CENTER
        highlightColor = this@RegisterAndLoginView.context.resources.getColor(android.R.color.transparent,null)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun configLogin(){
        binding.tvTitle.text = context.getString(R.string.signinup_register_loginpage_top_title_select_loginway)
        // Flips checked from the checkbox's current selected state, then reports the tap the same
        // way an icon tap is reported.
        binding.checkBox.setOnSafeClickListener {  checked = !it.isSelected;onWayItemClick(it) }
        binding.tvBottomAgreement.setLinkedText(getAgreementTextRes(), agreementClick)
        binding.btnChangeRegisterLoginWay.setLinkedText(R.string.signinup_register_loginpage_dont_have_account_goregist, exchangeWayClick)
        resetLoginWays()
    }

    /**
     * Restores all three ways, since register mode may have left the list without the phone entry.
     */
    private fun resetLoginWays(){
        loginWays.clear()
        loginWays.add(R.drawable.ic_google_login)
        loginWays.add(R.drawable.ic_phone_login)
        loginWays.add(R.drawable.ic_email_login)
        addLoginAndRegisterWay(binding.llLoginWayContainer)
    }

    private fun configRegister() {
        binding.tvTitle.text = context.getString(R.string.signinup_register_registerpage_top_title)
        binding.checkBox.setOnSafeClickListener { checked = !it.isSelected;onWayItemClick(it)}
        binding.tvBottomAgreement.setLinkedText(getAgreementTextRes(), clickText = agreementClick)
        binding.btnChangeRegisterLoginWay.setLinkedText(R.string.signinup_register_registerpage_alredy_have_account_gologin, exchangeWayClick)
        this.fetchLoginWays()
    }

    // Phone registration is only offered when the remote global config enables it.
    private fun fetchLoginWays() {
        // The list and icons change only when this callback runs, so until then the container
        // keeps the icons it already had.
        RemoteConfigHelper.fetchConfig("obteto-native-dynamic-global-configid", callback = object : ConfigCallback {
            override fun onConfigLoaded(config: JSONObject) {
                loginWays.clear()
                // If "global" is missing, optJSONObject yields null, the flag is null, and phone
                // is left out.
                val supportPhoneNumRegister = config.optJSONObject("global")?.optBoolean("support_phone_num_register")
                loginWays.add(R.drawable.ic_google_login)
                if (supportPhoneNumRegister == true) {
                    loginWays.add(R.drawable.ic_phone_login)
                }
                loginWays.add(R.drawable.ic_email_login)
                addLoginAndRegisterWay(binding.llLoginWayContainer)
            }
        })
    }
    private fun onWayItemClick(v: View) {
        // For example, tapping the email icon in register mode passes (R.drawable.ic_email_login,
        // 0).
        this.itemClick.invoke(v.id,type)
        analytics.trackMethodCard(type, v.id)
    }
    private fun getAgreementTextRes(): Int {
        // Korea is checked first, so it wins if more than one IP check is true.
        return when{
            LocaleUtil.isKoreaByIp()->R.string.signinup_register_registerpgage_useragreement_kr_lbs
            LocaleUtil.isThailandByIp() || LocaleUtil.isFilpinoByIp()->R.string.signinup_register_registerpgage_useragreement_privacy_personalinfo
            else ->R.string.signinup_register_registerpgage_useragreement_and_privacy

        }
    }
    fun setShowCheckBox(v: Int) {
        binding.checkBox.visibility = v
    }

    private fun addLoginAndRegisterWay(parent: LinearLayout) {
        // Clearing first keeps repeated rebuilds from stacking duplicate icons.
        parent.removeAllViews()
        loginWays.forEach {
            val iv = ImageView(context)
            iv.id = it
            iv.setImageResource(it)
            iv.background = DrawableUtil.getDrawable(iv.context, R.drawable.bg_oval_solid_0b0b0b_10_login)
            // The 2000 duration is passed to the safe-click helper for each icon.
            iv.setOnSafeClickListener(duration = 2000, event = {onWayItemClick(iv)})
            val lp = LinearLayout.LayoutParams(56.dp, 56.dp)
            lp.gravity = Gravity.CENTER
            lp.marginStart = 14.dp
            lp.marginEnd = 14.dp
            iv.setPadding(14.dp, 14.dp, 14.dp, 14.dp)
            iv.layoutParams = lp
            parent.addView(iv)
        }
    }

}
