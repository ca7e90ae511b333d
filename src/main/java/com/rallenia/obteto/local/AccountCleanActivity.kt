/*
 * Lets the user pick reasons for closing the account before going on to an authentication step.
 * The reason list arrives asynchronously from a dynamic config callback. That callback replaces
 * destoryReasonList and builds one checkable row per entry. Each row's tag holds its bean, so a
 * click toggles the shared bean and then calls checkSelectReason to restyle the next button and
 * show or hide the free-text box. On the next step the selected reasons and any extra text are
 * joined and saved through SpUtil, then gotoWeb opens the authentication subpage.
 */
package com.rallenia.obteto.local

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.databinding.ActivityAccountCleanBinding
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.AuthenticationFragment
import com.rallenia.obteto.local.model.DestoryReasonBean
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.utils.GsonUtils
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig

@TrackNodeConfig(
    pageName = "PageCloseReason"
)
class AccountCleanActivity : BaseActivity() ,View.OnClickListener{
    lateinit var accountCleanBinding: ActivityAccountCleanBinding
    /**
     * Starts empty and is replaced as a whole when the config arrives; until then onClick finds no
     * selected reasons.
     */
    private var destoryReasonList =  ArrayList<DestoryReasonBean>()

    /**
     * Adds one row per reason to destoryReasonLayout, with the check icon taken from the bean's
     * current isSelected; existing rows are not removed first.
     */
    private fun buildReasonView() {
        val inflater = LayoutInflater.from(this)

        for( item in destoryReasonList) {
            val ll = inflater.inflate(R.layout.item_destory_reason, null);
            val tvReason: TextView = ll.findViewById(R.id.tv_reason)
            tvReason.text = item.reason
            val cbReason: ImageView = ll.findViewById(R.id.cb_reason)
            var resId = R.mipmap.icon_check_not_select
            if (item.isSelected) {
                resId = R.mipmap.icon_check_selected
            }
            cbReason.setBackgroundResource(resId)
            ll.setOnClickListener {
                // The tag is set below, before the row is added, so this bean is the same object
                // as item and the toggle is visible to onClick.
                val bean = it.tag as DestoryReasonBean
                bean.isSelected = !bean.isSelected

                val cbReason: ImageView = it.findViewById(R.id.cb_reason)
                var resId = R.mipmap.icon_check_not_select
                if (item.isSelected) {
                    resId = R.mipmap.icon_check_selected
                }
                cbReason.setBackgroundResource(resId)
                checkSelectReason()
            }
            ll.tag = item
            accountCleanBinding.destoryReasonLayout.addView(ll)
        }
    }

    /**
     * Makes two passes over the list. The first finds any selected reason, and with none it uses
     * the inactive background and clears the listener so taps do nothing. The second looks for a
     * selected reason whose text matches the "others" string; only that match shows the free-text
     * box.
     */
    private fun checkSelectReason() {
        var selectReason: DestoryReasonBean? = null
        for ( item in this.destoryReasonList) {
            if (item.isSelected) {
                selectReason = item
                break
            }
        }
        if (selectReason == null) {
            accountCleanBinding.btnNextStep.setBackgroundResource(R.drawable.bg_400b0b0b_round_24)
            accountCleanBinding.btnNextStep.setOnClickListener(null)
        } else {
            accountCleanBinding.btnNextStep.setBackgroundResource(R.drawable.bg_0b0b0b_round_24)
            accountCleanBinding.btnNextStep.setOnClickListener(this)
        }

        selectReason = null
        for ( item in this.destoryReasonList) {
            // Matching is by displayed text, so the config's reason must equal this localized
            // string for the box to appear.
            if (item.isSelected && item.reason == getString(R.string.deletion_reason_type_others)) {
                selectReason = item
                break
            }
        }
        if (selectReason == null) {
            accountCleanBinding.etOtherReason.visibility = View.GONE
        } else {
            accountCleanBinding.etOtherReason.visibility = View.VISIBLE
        }
    }

    /**
     * Reads global.destory_key as a JSON array of DestoryReasonBean; if global or the array is
     * missing, nothing happens and the list stays empty.
     */
    private fun getDestoryList() {
        val listenKey = "obteto-destory-list-id"
        DynamicConfigManager.getDynamicConfig(listenKey, callback = object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {
                val globalJsonObject = config.optJSONObject("global")
                globalJsonObject?.optJSONArray("destory_key")?.let { data ->
                    val reasonList = GsonUtils.gson.fromJson<List<DestoryReasonBean>>(data.toString(),
                        object : TypeToken<List<DestoryReasonBean>>() {}.type
                    )
                    val destroyReasons = arrayListOf<DestoryReasonBean>()
                    destroyReasons.addAll(reasonList)
                    this@AccountCleanActivity.destoryReasonList = destroyReasons
                    buildReasonView()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountCleanBinding = ActivityAccountCleanBinding.inflate(layoutInflater)
        setContentView(accountCleanBinding.root)

        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()

        // The button looks inactive, yet setOnclickListener still attaches the listener, so an
        // early tap reaches onClick, which returns when it collects nothing.
        accountCleanBinding.btnNextStep.setBackgroundResource(R.drawable.bg_400b0b0b_round_24)
        getDestoryList()
        setOnclickListener()
    }

    private fun setOnclickListener() {
        accountCleanBinding.btnNextStep.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_next_step -> {
                PageTrackHelper.findTrackNode(this)?.clickWidget(hashMapOf("card" to "next_card"))
                // Joins selected reasons in list order, each followed by a comma; with reasons A
                // and B plus extra text C, the stored value is "A,B,C,".
                val builder = StringBuilder()
                for(item in this.destoryReasonList) {
                    if (item.isSelected) {
                        builder.append(item.reason)
                        builder.append(",")
                    }
                }
                // Extra text counts only while the box is visible, i.e. while the "others" reason
                // is selected.
                if (this.accountCleanBinding.etOtherReason.visibility == View.VISIBLE) {
                    val otherReason = this.accountCleanBinding.etOtherReason.text.toString()
                    if (!TextUtils.isEmpty(otherReason)) {
                        builder.append(otherReason)
                        builder.append(",")
                    }
                }
                if (builder.isEmpty()) {
                    return
                }
                SpUtil.with().put("logout_account_reason", builder.toString())
                gotoWeb()
            }
        }
    }

    /**
     * Opens AuthenticationFragment in SubpageActivity with ARG_BIZ_TYPE 5, then reports a
     * PageCloseAgreement exposure; this activity is not finished.
     */
    private fun gotoWeb() {
        val intent = Intent()
        intent.putExtra("ARG_BIZ_TYPE", 5)
        SubpageActivity.startActivity(this, AuthenticationFragment::class.java.name, intent)

        val json = JSONObject()
        json.put("page", "PageCloseAgreement")
        LocalTrack.exposePage(json)
    }
}
