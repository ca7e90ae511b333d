/*
 * Lists the identity checks a user can pick from and opens the matching subpage when a row is
 * tapped. The choices come from the email, phone and password state in UserInfoServiceManager.
 * onCreate copies the business type and origin from the arguments into an activity-scoped
 * AuthViewModel, then fills itemIds. onViewCreated turns itemIds into rows with AuthListHelper. A
 * missing or zero business type finishes the subpage before any choices are built.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentAuthenticationBinding
import unnamed.AuthItem
import unnamed.AuthItemCallback
import unnamed.AuthListHelper
import unnamed.AuthViewModel
import unnamed.PageName
import androidx.lifecycle.ViewModelProvider
import utils.UserInfoServiceManager

@PageName(pageName = "PageVerifyIdentity")
class AuthenticationFragment: SubpageFragment(R.layout.fragment_authentication) {

    private val viewModel get() = viewModelLazy.value
    /**
     * Scoped to the activity, so other fragments that ask the same activity for AuthViewModel
     * share this instance and its business type and scene.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity())[AuthViewModel::class.java] }
    private lateinit var binding: FragmentAuthenticationBinding
    /**
     * String resource ids act both as row labels and as keys for choosing the target page.
     * Insertion order (email, phone, password) is the display order.
     */
    private val itemIds = arrayListOf<Int>()

    companion object {
        private const val ARG_BIZ_TYPE = "ARG_BIZ_TYPE"
        private const val ARG_FROM = "ARG_FROM"
    }

    private fun initItemIds() {
        // 如果有邮箱，显示“邮箱验证”
        if (UserInfoServiceManager.isEmailBound) {
            itemIds.add(R.string.settings_setting_changecode_center_viaemail)
        }

        // 如果有手机号，显示“手机号验证”
        if (UserInfoServiceManager.isPhoneBound) {
            itemIds.add(R.string.settings_setting_changecode_center_viaphone)
        }

        // 如果已设置密码并且并不是通过用户账号风险进入，显示“密码验证”
        if (UserInfoServiceManager.isPasswordSet
            && viewModel.getScene() != "risk_change_password") {
            itemIds.add(R.string.settings_setting_changepassword_center_viapassword)
        }

        // 业务类型为 9 且有多个选项时，按用户的验证类型移除其中一项
        if (viewModel.getBizType() == 9 && itemIds.size >= 2) {
            when (UserInfoServiceManager.verifyType) {
                2 -> itemIds.remove(R.string.settings_setting_changecode_center_viaphone)
                3, 7 -> itemIds.remove(R.string.settings_setting_changepassword_center_viapassword)
                6 -> itemIds.remove(R.string.settings_setting_changecode_center_viaemail)
            }
        }
    }

    private fun setupAuthList() {
        val items = arrayListOf<AuthItem>()
        itemIds.forEach {
            val item = AuthItem(R.layout.item_static_normal, object : AuthItemCallback {
                override fun bindView(pos: Int, convertView: View) {
                    // pos indexes itemIds directly, which relies on the rows being built in the
                    // same order as itemIds.
                    convertView.findViewById<TextView>(R.id.tvItemName).text = getString(itemIds[pos])
                }

                override fun onItemClick(pos: Int, view: View) {
                    // Email maps to ARG_VERI_TYPE 2 and phone to 1. An unmatched id yields null,
                    // and the tap does nothing.
                    val fragment = when (itemIds[pos]) {
                        R.string.settings_setting_changecode_center_viaemail -> VeriCodeAuthFragment().apply {
                            arguments = Bundle().apply {
                                putInt("ARG_VERI_TYPE", 2)
                            }
                        }
                        R.string.settings_setting_changecode_center_viaphone -> VeriCodeAuthFragment().apply {
                            arguments = Bundle().apply {
                                putInt("ARG_VERI_TYPE", 1)
                            }
                        }
                        R.string.settings_setting_changepassword_center_viapassword -> PasswordAuthFragment()
                        else -> null
                    }
                    // If no subpage activity is available, the tap is ignored.
                    fragment?.let { getSubpageActivity()?.showFragment(it) }
                }
            })
            items.add(item)
        }

        AuthListHelper.render(binding.layoutAuthList, items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, and null arguments also give 0.
        val bizType = arguments?.getInt(ARG_BIZ_TYPE) ?: 0
        if (bizType == 0) {
            finishSubpage()
            // Returning here skips initItemIds, so itemIds stays empty.
            return
        }
        viewModel.setBizType(bizType)
        arguments?.getString(ARG_FROM)?.let { viewModel.setFrom(it) }
        initItemIds()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cView = FragmentAuthenticationBinding.inflate(inflater, container, false).also {
            // The binding is assigned only here, so setupAuthList must run after onCreateView.
            binding = it
        }.root
        // The root is wrapped for click tracking under the same page name as the class annotation.
        return ClickTrackView.wrapView(cView, "PageVerifyIdentity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAuthList()
    }
}
