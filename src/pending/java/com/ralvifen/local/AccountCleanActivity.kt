/*
 * Collects the user's reasons for closing the account before moving on to authentication. onCreate
 * fetches the reason list from remote config, and populateReasonViews turns it into one checkable
 * row per reason. Tapping a row flips that reason's isSelected flag, and updateButtonState
 * recomputes the next button's background and listener and whether the free-text field shows. On
 * next, the selected reasons and any visible, non-empty free text are joined with trailing commas
 * and saved under logout_account_reason, and then the authentication subpage opens.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.local.activity.SubpageActivity
import com.ralvifen.local.fragment.AuthenticationFragment
import com.ralvifen.local.model.DestoryReasonBean
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAccountCleanBinding
import org.json.JSONObject
import unnamed.ConfigCallback
import unnamed.PageName
import unnamed.RemoteConfigHelper
import unnamed.TrackHelper
import unnamed.w75

@PageName(pageName = "PageCloseReason")
class AccountCleanActivity : BaseActivity(), View.OnClickListener {

    lateinit var accountCleanBinding: ActivityAccountCleanBinding
    /**
     * The fetch replaces this list wholesale, and the selection state lives on each bean rather
     * than in the views.
     */
    private var reasons = ArrayList<DestoryReasonBean>()

    /**
     * With nothing selected, the button is dimmed and its listener removed, so taps do nothing
     * until a row is checked again.
     */
    private fun updateButtonState() {
        val anySelected = reasons.firstOrNull { it.isSelected }
        if (anySelected == null) {
            accountCleanBinding.btnNextStep.setBackgroundResource(R.drawable.bg_400b0b0b_round_24)
            accountCleanBinding.btnNextStep.setOnClickListener(null)
        } else {
            accountCleanBinding.btnNextStep.setBackgroundResource(R.drawable.bg_0b0b0b_round_24)
            accountCleanBinding.btnNextStep.setOnClickListener(this)
        }

        // The others reason is recognised by comparing its display text with the string resource,
        // so the free-text field appears only when that text matches exactly.
        val otherReason = reasons.firstOrNull { it.isSelected && it.reason == getString(R.string.deletion_reason_type_others) }
        if (otherReason == null) {
            accountCleanBinding.etOtherReason.visibility = View.GONE
        } else {
            accountCleanBinding.etOtherReason.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the array at global.destory_key; when that path is missing, nothing changes and no
     * rows are added.
     */
    private fun fetchDestroyReasons() {
        RemoteConfigHelper.instance.fetchConfig("obteto-destory-list-id", callback = object : ConfigCallback {
            override fun onConfigLoaded(config: JSONObject) {
                val jsonArray = config.optJSONObject("global")?.optJSONArray("destory_key")
                if (jsonArray != null) {
                    // DestoryReasonListType supplies the generic List type so Gson builds
                    // DestoryReasonBean items instead of maps.
                    val listData = GsonUtils.gson.fromJson<List<DestoryReasonBean>>(jsonArray.toString(), DestoryReasonListType().type)
                    reasons = ArrayList(listData)
                    populateReasonViews()
                }
            }
        })
    }

    private fun openAuthentication() {
        // ARG_BIZ_TYPE 5 goes to AuthenticationFragment through SubpageActivity, and then an
        // exposure of PageCloseAgreement is logged.
        val args = Intent().apply {
            putExtra("ARG_BIZ_TYPE", 5)
        }
        val pageName = AuthenticationFragment::class.java.name
        SubpageActivity.LAUNCHER.launch(this, pageName, args)
        val page = JSONObject()
        page.put("page", "PageCloseAgreement")
        LocalTrack.instance.exposePageLogged(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountCleanBinding = ActivityAccountCleanBinding.inflate(layoutInflater)
        setContentView(accountCleanBinding.root)
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        // The button starts dimmed, but bindListeners attaches the listener anyway, so an early
        // tap reaches onClick and hits its empty-builder check.
        accountCleanBinding.btnNextStep.setBackgroundResource(R.drawable.bg_400b0b0b_round_24)
        fetchDestroyReasons()
        bindListeners()
    }

    private fun bindListeners() {
        accountCleanBinding.btnNextStep.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next_step -> {
                TrackHelper.instance.getTrackNode(this@AccountCleanActivity)?.trackClick(hashMapOf("card" to "next_card"))
                // Example: selected "A" and "B" plus other text "x" give "A,B,x,", with a trailing
                // comma after every part.
                val stringBuilder = StringBuilder()
                for (reason in reasons) {
                    if (reason.isSelected) {
                        stringBuilder.append(reason.reason)
                        stringBuilder.append(",")
                    }
                }
                // Free text counts only while the field is visible, that is, while the others
                // reason is selected.
                if (accountCleanBinding.etOtherReason.visibility == View.VISIBLE) {
                    val otherReason = accountCleanBinding.etOtherReason.text

                    if (!TextUtils.isEmpty(otherReason)) {
                        stringBuilder.append(otherReason.toString())
                        stringBuilder.append(",")
                    }
                }
                // With no selected reason and no free text, nothing is saved and authentication
                // does not open.
                if (stringBuilder.isEmpty()) {
                    return
                }

                SpUtil.with().put("logout_account_reason", stringBuilder.toString())
                openAuthentication()
            }
            else -> {

            }
        }
    }

    /**
     * Adds one inflated row per reason and shows each row's initial icon from its bean's
     * isSelected flag.
     */
    private fun populateReasonViews() {
        val inflater = LayoutInflater.from(this)
        reasons.forEach {
            val view = inflater.inflate(R.layout.item_destory_reason, null)
            val tvReason = view.findViewById<TextView>(R.id.tv_reason)
            tvReason.text = it.reason
            val cbReason = view.findViewById<ImageView>(R.id.cb_reason)
            cbReason.setBackgroundResource(if (it.isSelected) R.mipmap.icon_check_selected else R.mipmap.icon_check_not_select)
            view.setOnClickListener {v ->
                val tag = v.tag as DestoryReasonBean
                tag.isSelected = !tag.isSelected
                cbReason.setBackgroundResource(
                    if (it.isSelected) R.mipmap.icon_check_selected else R.mipmap.icon_check_not_select
                )

                updateButtonState()
            }
            // Set before any tap can happen, so the click handler always finds its bean.
            view.tag = it

            accountCleanBinding.llReasons.addView(view)
        }
    }

}
