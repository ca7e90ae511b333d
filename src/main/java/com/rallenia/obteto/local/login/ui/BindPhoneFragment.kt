/*
 * Shows a phone-binding screen that embeds a phone-number and code entry fragment and submits its
 * values to bind a mobile number. The child is added once under fragmentTag. The confirm button
 * later looks it up by that tag, casts it to LoginInterface and reads the mobile, area code and
 * code from the list it returns. The request is sent with biz_type 8. On success the stored mobile
 * is updated, a bind-success event is tracked and the activity finishes, while a failure shows the
 * server's reason.
 */
package com.rallenia.obteto.local.login.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.view.SubpageTopBar
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.UserInfoServiceManager

class BindPhoneFragment : SubpageFragment(R.layout.fragment_bind_phone) {
    private val fragmentTag = "phoneNumberCodeLoginFragment"
    private lateinit var okBtn: View
    /**
     * Created along with the fragment and tagged with from_page for the child to read; after
     * recreation the restored child still holds the tag, so this new instance is not added and the
     * click handler uses the restored one.
     */
    private var phoneNumberCodeLoginFragment: PhoneNumberCodeLoginFragment =
        PhoneNumberCodeLoginFragment().apply {
            arguments = Bundle().apply {
                putString("from_page", "BindPhoneFragment")
            }
        }

    /**
     * okBtn is assigned in onViewCreated, so calling this before the view exists fails on the
     * uninitialized lateinit field.
     */
    fun setButtonColor(ifChange: Boolean) {
        okBtn.isEnabled = ifChange
    }

    internal fun bindSuccessTrack() {
        LocalTrack.bindSuccess(LocalTrack.Builder()
            .addParams("page", "PageMobileBind")
            .addParams("action_id", "bind_mobile")
            .build())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBar = rootView.findViewById<SubpageTopBar>(R.id.subpage_top_bar)
        topBar.setTitleText(R.string.settings_setting_linkephone_top_title)
        // Added only when no child is already registered under the tag.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.view_fragment, phoneNumberCodeLoginFragment, fragmentTag).commit()
        }

        rootView.findViewById<View>(R.id.cl_whynotreceive)
            .setOnClickListener { it: View? ->
                SystemDialog.create(requireActivity().supportFragmentManager)
                    .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
                    .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
                    .setContent(
                        getString(R.string.signinup_register_inputsmspage_popup_whynotreceive),
                        Gravity.START
                    )
                    .showCancelView(true)
                    .autoDismiss(true)
                    .show(requireActivity())
            }

        okBtn = rootView.findViewById(R.id.btnSuccess)

        okBtn.setOnClickListener(View.OnClickListener {
            val fragment =
                childFragmentManager.findFragmentByTag(fragmentTag)
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .addParams("page", "PageMobileBind")
                    .setCard("confirm_card")
                    .build()
            }
            // The child must implement LoginInterface and return at least four entries: index 0 is
            // ignored, and indices 1, 2 and 3 are the mobile, area code and code.
            val list = (fragment as LoginInterface).obtainAccAndPwd()
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["mobile"] = list[1]
            params["mobile_area_code"] =  list[2]
            params["code"] = list[3]
            params["biz_type"] = 8

                NetworkManager.bindMobile(params, object : BaseObserver<JSONObject>() {
                    override fun onSuccess(o: JSONObject?) {

                        // Skips the UI work if the response arrives after the fragment was
                        // detached, since getString needs an attached fragment.
                        if (isAdded) {
                            ToastUtils.show(getString(R.string.mine_settings_setting_account_toast_bondphone_success))
                            // Takes the area code first and the mobile second, the reverse of the
                            // order in which the request params were filled.
                            UserInfoServiceManager.updateSetMobile(list[2], list[1])
                            bindSuccessTrack()
                            finishActivity()
                        }
                    }

                    override fun onFailure(code: Int, reason: String, msg: String) {
                        if (isAdded) {
                            ToastUtils.show(reason)
                        }

                    }
                })
        })
    }

}
