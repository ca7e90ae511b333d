/*
 * Hosts a child code-entry fragment and submits a phone-binding request built from what that child
 * reports. When the view is created it adds PhoneNumberCodeLoginFragment under a fixed tag and
 * wires up a help dialog and the confirm button. Pressing confirm finds the child by that tag,
 * reads its login info list and passes a parameter map to HttpClient.bindMobile. The callback
 * holds both the fragment and the list. On success it updates the stored mobile and closes the
 * page; on failure it toasts the server message.
 */
package com.ralvifen.local.login.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.local.fragment.SubpageFragment
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ToastUtils

import utils.UserInfoServiceManager

//绑定手机号界面
class BindPhoneFragment : SubpageFragment(R.layout.fragment_bind_phone) {
    private val fragmentTag = "phoneNumberCodeLoginFragment"
    /**
     * The "from_page" argument is set before the child is attached; if a child with the tag
     * already exists after recreation, this new instance is never added.
     */
    private val phoneCodeFragment = PhoneNumberCodeLoginFragment().apply {
        this@apply.arguments = Bundle().apply {
            putString("from_page", "BindPhoneFragment")
        }
    }

    private lateinit var okBtn: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added only when no child with this tag exists yet, so a recreated view reuses it.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.view_fragment, phoneCodeFragment, fragmentTag)
                .commit()
        }
        
        rootView.findViewById<View>(R.id.cl_whynotreceive).setOnClickListener {
            showWhyNotReceiveDialog(it)
        }
        
        okBtn = rootView.findViewById<View>(R.id.btnSuccess)
        okBtn.setOnClickListener { submitBindPhone(it) }
    }

    private fun showWhyNotReceiveDialog(view: View) {
        SystemDialog.create(requireActivity().supportFragmentManager)
            .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
            .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
            .setContent(getString(R.string.signinup_register_inputsmspage_popup_whynotreceive),Gravity.START)
            .showCancelView(true)
            .autoDismiss(true)
            .show(requireActivity())
    }

    private fun submitBindPhone(view: View) {
        // The tag lookup returns the attached child, which can be a different instance from
        // phoneCodeFragment after recreation; the cast below throws if nothing carries the tag.
        val codeLoginFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withParam("page", "PageMobileBind")
                withWidget("confirm_card")
            }.toJson()
        }
        // 输入页返回的列表：[1] 手机号，[2] 区号，[3] 验证码
        val phoneCodes = (codeLoginFragment as LoginInterface).getLoginInfo()
        // Entries 1 to 3 of the list are read, so it must hold at least four entries; entry 0 is
        // not used here.
        val params = mutableMapOf<String, Any>()
        params["mobile"] = phoneCodes[1]
        params["mobile_area_code"] = phoneCodes[2]
        params["code"] = phoneCodes[3]
        params["biz_type"] = 8
        HttpClient.bindMobile(params, BindPhoneCallback(this, phoneCodes))
    }

    /**
     * 绑定手机号请求回调
     */
    private class BindPhoneCallback(
        private val fragment: BindPhoneFragment,
        private val list: ArrayList<String>,
    ) : ApiCallback<JSONObject>() {
        override fun onSuccess(result: JSONObject?) {
            // getString needs an attached fragment, which is why the toast checks isAdded, while
            // the update and close calls below run either way.
            if (fragment.isAdded) {
                ToastUtils.show(fragment.getString(R.string.mine_settings_setting_account_toast_bondphone_success))
            }
            // The area code (entry 2) is passed first and the phone number (entry 1) second, the
            // reverse of their order in the list.
            UserInfoServiceManager.updateMobile(list[2], list[1])
            fragment.trackBindMobilePage()
            fragment.closePage()
        }

        override fun onFailure(code: Int, msg: String?, enMsg: String?) {
            ToastUtils.show(msg)
        }
    }

    private fun trackBindMobilePage() {
        LocalTrack.bindSuccess(LocalTrack.PageParams().apply {
            withParam("page", "PageMobileBind")
            withParam("action_id", "bind_mobile")
        }.toJson())
    }

    /**
     * okBtn is lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun setOkButtonEnabled(isEnable:Boolean){
        okBtn.isEnabled = isEnable
    }
}
