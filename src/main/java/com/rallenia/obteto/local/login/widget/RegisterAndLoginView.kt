/*
 * Shows a bottom-sheet panel for choosing a login or registration method: a row of icon buttons,
 * agreement text with tappable links, a link that switches to login, and an optional check box.
 * The companion's show builds the view, sets type, check-box visibility, checked state and the
 * click callback, then wraps it in a CustomBottomSheetDialog2. Assigning type runs configRegister,
 * which wires the check box and links and requests the dynamic config that decides which icons are
 * built. Icon and check-box taps pass the tapped view's id and the current type to itemClick and
 * to analytics.
 */
package com.rallenia.obteto.local.login.widget

import org.json.JSONObject
import service.IDynamicConfig
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.LayoutRegisterLoginViewBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.LoginAnalyticsHelper
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.utils.LocaleUtil

import service.DynamicConfigManager

import utils.HybirdLinkUtil

class RegisterAndLoginView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private val binding = LayoutRegisterLoginViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The initial TYPE_LOGIN does not pass through this setter, so nothing is configured until
     * type is assigned. Each assignment, even of the same value, rewires everything and logs
     * another view event.
     */
    var type = TYPE_LOGIN
        set(value) {
            field = value
            configRegister()
            analytics.viewDialog(if (value == TYPE_LOGIN) "login_method_card" else "register_method_card")
        }

    /**
     * Holds a View visibility constant, applied to the check box unchanged.
     */
    var isShowCheckBox = GONE
        set(value) {
            field = value
            binding.checkBox.visibility = value
        }

    /**
     * Drawable ids double as view ids, so itemClick receives the drawable id of the tapped icon.
     * These defaults are never drawn, because configRegisterList replaces the contents before any
     * icon is built.
     */
    private val loginAndRegisterWayList = mutableListOf(
        R.drawable.ic_google_login,
        R.drawable.ic_phone_login,
        R.drawable.ic_email_login
    )

    private val analytics: LoginAnalyticsHelper by lazy { LoginAnalyticsHelper() }

    /**
     * Starts as a no-op so taps before show assigns a callback do nothing.
     */
    private var itemClick: (resId: Int, type: Int) -> Unit = { _, _ -> }

    /**
     * The Int overload takes a string resource and the String overload raw HTML. A transparent
     * highlight hides the tap flash, and LinkMovementMethod makes the links respond to taps.
     */
    private fun configHybirdLinkHighLight(
        view: TextView,
        agreement: Int,
        agreementClick: ((argument: String) -> Unit)? = null
    ) {
        view.text = HybirdLinkUtil.setTextViewHTML(agreement, context = context, agreementClick = agreementClick)
        view.gravity = Gravity.CENTER
        view.highlightColor = context.resources.getColor(android.R.color.transparent, null)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun configHybirdLinkHighLight(
        view: TextView,
        agreement: String,
        agreementClick: ((argument: String) -> Unit)? = null
    ) {
        view.text = HybirdLinkUtil.setTextViewHTML(agreement, context, agreementClick = agreementClick)
        view.gravity = Gravity.CENTER
        view.highlightColor = context.resources.getColor(android.R.color.transparent, null)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    var checked = false
        set(value) {
            field = value
            binding.checkBox.isSelected = value
        }

    /**
     * Ignores the link argument, forces login mode, which reruns configRegister and logs a view,
     * then reports the switch button's id.
     */
    private val exchangeLoginAndRegisterWay = { _: String ->
        type = TYPE_LOGIN
        itemClick(R.id.btn_change_register_login_way, type)
    }

    /**
     * Does nothing when the url has no entry in agreementMap or the entry has no data. Otherwise
     * each key of the data object becomes a string extra on an intent for the mapped target.
     */
    private val agreementClick = { url: String ->
        val intentAction = ProtocolUrlHelper.agreementMap[url]
        intentAction?.data?.let {
            val intent = Intent(context, intentAction.target)
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                intent.putExtra(key, it.getString(key))
            }
            context.startActivity(intent)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
        }
    }

    private fun addLoginAndRegisterWay(parent: LinearLayout) {
        // Clearing first keeps repeated config callbacks from stacking duplicate icons.
        parent.removeAllViews()
        loginAndRegisterWayList.forEach { resId ->
            val view = ImageView(context)
            view.id = resId
            view.setImageResource(resId)
            view.background =
                AppCompatResources.getDrawable(view.context, R.drawable.bg_oval_solid_0b0b0b_10_login)
            view.setOnSafeClickListener(2000) {
                loginAndRegisterWayClick(view)
            }
            // A 56dp square with 14dp padding on every side leaves 28dp for the icon; 14dp margins
            // on both sides put 28dp between neighbours.
            val lp = LinearLayout.LayoutParams(56.getDpToPx(), 56.getDpToPx()).apply {
                gravity = Gravity.CENTER
                marginStart = 14.getDpToPx()
                marginEnd = 14.getDpToPx()
            }
            view.setPadding(14.getDpToPx(), 14.getDpToPx(), 14.getDpToPx(), 14.getDpToPx())
            view.layoutParams = lp
            parent.addView(view)
        }
    }

    private fun configRegister() {
        binding.checkBox.setOnSafeClickListener {
            // Toggles from the current selected state, then reports the check box's own id like an
            // icon tap.
            checked = !it.isSelected
            loginAndRegisterWayClick(it)
        }

        configHybirdLinkHighLight(binding.tvBottomAgreement, obtainAgreementId())
        configHybirdLinkHighLight(
            binding.btnChangeRegisterLoginWay,
            "<a href=0>${getStrRes(R.string.signinup_login_loginpage_center_passwordoption)}</a>",
            exchangeLoginAndRegisterWay
        )

        configRegisterList()
    }


    private fun configRegisterList() {
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-global-configid", callback = object : IDynamicConfig {
        override fun onCallback(configData: JSONObject) {
            // Google is always first and email always last; phone sits between them only when
            // global.support_phone_num_register is true. For example,
            // {"global":{"support_phone_num_register":true}} gives three icons, while false, a
            // missing key or a missing "global" object gives two.
            loginAndRegisterWayList.clear()
            val global = configData.optJSONObject("global")
            val showMobile = global?.optBoolean("support_phone_num_register")
            loginAndRegisterWayList.add(R.drawable.ic_google_login)
            if (showMobile == true) {
                loginAndRegisterWayList.add(R.drawable.ic_phone_login)
            }
            loginAndRegisterWayList.add(R.drawable.ic_email_login)
            addLoginAndRegisterWay(binding.llLoginWayContainer)
        }
        })
    }

    private fun loginAndRegisterWayClick(view: View) {
        itemClick(view.id, type)
        analytics.clickDialog(type, view.id)
    }

    /**
     * The Korea check comes first, so it wins if more than one check is true; Thailand and
     * isFilpinoByIp share one agreement string.
     */
    private fun obtainAgreementId(): Int {
        return when {
            LocaleUtil.isKoreaByIp() -> R.string.signinup_register_registerpgage_useragreement_kr_lbs
            LocaleUtil.isThailandByIp() || LocaleUtil.isFilpinoByIp() -> R.string.signinup_register_registerpgage_useragreement_privacy_personalinfo
            else -> R.string.signinup_register_registerpgage_useragreement_and_privacy
        }
    }

    companion object {
        const val TYPE_REGISTER = 0
        const val TYPE_LOGIN = 1
        /**
         * Registration is the default type. type is assigned before itemClick, so the
         * configuration it triggers installs listeners that read itemClick only when a tap
         * happens. The sheet closes on back or an outside tap and sizes itself to the content.
         */
        fun show(
            activity: FragmentActivity,
            showCheckBox: Int,
            checked: Boolean,
            dialogType: Int = TYPE_REGISTER,
            itemClick: (resId: Int, type: Int) -> Unit
        ): CustomBottomSheetDialog2 {
            return CustomBottomSheetDialog2.Companion.Builder().apply {
                childView = RegisterAndLoginView(activity).apply {
                    this.type = dialogType
                    this.isShowCheckBox = showCheckBox
                    this.checked = checked
                    this.itemClick = itemClick
                }
                cancelable = true
                this.outsideCancelable = true
                autoHeight = true
            }.show(activity.supportFragmentManager, "RegisterAndLoginView")
        }
    }
}
