/*
 * Builds an identity-verification page that lists the verification methods the current user has
 * set up and opens the matching verification subpage when a row is tapped. onCreate reads the biz
 * type and page origin from the arguments into the activity-scoped AuthenticationViewModel, and
 * closes the activity when no biz type was given. If a biz type was given, initData fills
 * STATE_LIST_ITEMS with string resource IDs. Later, onViewCreated turns that list into rows
 * through StaticListHelper, so initData must run before initListView. Each row's bind and click
 * callbacks look up the same list by index, so the row order and the list order must match.
 */
package com.rallenia.obteto.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentAuthenticationBinding
import com.rallenia.obteto.local.helper.IListItemBindCallback
import com.rallenia.obteto.local.helper.StateListItem
import com.rallenia.obteto.local.helper.StaticListHelper
import com.rallenia.obteto.local.viewmodel.AuthenticationViewModel
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.widget.ClickTrackView
import utils.UserInfoServiceManager

@TrackNodeConfig(pageName = "PageVerifyIdentity")
class AuthenticationFragment : SubpageFragment(R.layout.fragment_authentication) {

    private lateinit var viewBinding: FragmentAuthenticationBinding;


    /**
     * Holds string resource IDs in display order, and each ID is both the row label and the key
     * matched in onItemClick.
     */
    private val STATE_LIST_ITEMS: MutableList<Int> = ArrayList()

    /**
     * Scoped to the activity, so bizType and pageFrom written here are seen by any fragment of the
     * same activity that asks ViewModelProvider for this class.
     */
    private val authViewModel: AuthenticationViewModel by lazy { ViewModelProvider(requireActivity()).get(AuthenticationViewModel::class.java) }

    companion object{
        const val ARG_BIZ_TYPE: String = "ARG_BIZ_TYPE"
        const val ARG_FROM: String = "ARG_FROM"
    }

    private fun initData(){
        // The order of the adds sets the row order: email, then phone, then password. For example,
        // with all three set and pageFrom "risk_change_password", the list is email, phone; if
        // bizType is 9 and loginType is 2, phone is then removed and only email remains.
        if(UserInfoServiceManager.getIsSetEmail() == 1) STATE_LIST_ITEMS.add(R.string.global_settings_verify_email)
        if(UserInfoServiceManager.isSetMobile) STATE_LIST_ITEMS.add(R.string.global_settings_verify_phone)

        // 从高危操作跳转过来时, 不展示密码验证方式
        if(UserInfoServiceManager.isSetPasswd && authViewModel.pageFrom != "risk_change_password") STATE_LIST_ITEMS.add(R.string.settings_setting_changepassword_center_viapassword)

        // 业务类型为 9 且至少有两种验证方式时, 按登录方式移除对应的验证方式
        if(authViewModel.bizType == 9 && STATE_LIST_ITEMS.size >= 2){
            // Because of the size check, a removal only happens when at least two methods are
            // listed. remove here takes the ID as a value, not an index, so an ID that is not in
            // the list leaves it unchanged.
            when(UserInfoServiceManager.loginType){
                2 -> {STATE_LIST_ITEMS.remove(R.string.global_settings_verify_phone)}
                3, 7 -> {STATE_LIST_ITEMS.remove(R.string.settings_setting_changepassword_center_viapassword)}
                6 -> {STATE_LIST_ITEMS.remove(R.string.global_settings_verify_email)}
                else -> {}
            }
        }

    }

    private fun initListView(){
        val buildListItems: ArrayList<StateListItem> = ArrayList()
        STATE_LIST_ITEMS.forEach{
            // Both callbacks ignore the forEach element and read STATE_LIST_ITEMS at the index
            // they receive.
            buildListItems.add(StateListItem(R.layout.item_static_normal, object : IListItemBindCallback {
                override fun onBind(index: Int, layoutView: View) {
                    layoutView.findViewById<TextView>(R.id.tvItemName).text = getString(STATE_LIST_ITEMS[index])
                }

                override fun onItemClick(index: Int, view: View) {
                    // Email and phone both open VeriCodeAuthFragment and differ only in
                    // ARG_VERI_TYPE, which is 2 for email and 1 for phone. Password opens
                    // PasswordAuthFragment with no arguments.
                    val f: Fragment? = when(STATE_LIST_ITEMS[index]){
                        R.string.global_settings_verify_email -> {
                                VeriCodeAuthFragment().apply {
                                    this.arguments = Bundle().apply {
                                        this.putInt("ARG_VERI_TYPE", 2)
                                    }
                                }
                            }

                        R.string.global_settings_verify_phone -> {
                                VeriCodeAuthFragment().apply {
                                    this.arguments = Bundle().apply {
                                        this.putInt("ARG_VERI_TYPE", 1)
                                    }
                                }
                            }

                        R.string.settings_setting_changepassword_center_viapassword -> {
                                PasswordAuthFragment()
                            }

                        else -> {null}
                    }
                    // An unmatched ID yields null, so the tap does nothing; nothing is pushed if
                    // subpageActivity is null either.
                    f?.let { subpageActivity?.pushFragment(it) }
                }
            }))
        }
        buildListItems.let { StaticListHelper.buildStaticList(viewBinding.layoutAuthList, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取验证目的
        val biz = arguments?.getInt(ARG_BIZ_TYPE)?:0
        // Bundle.getInt returns 0 for a missing key, and a null Bundle falls to 0 through the
        // elvis, so either case closes the activity and skips initData.
        if(biz == 0) {
            finishActivity()
            return
        }
        authViewModel.bizType = biz
        // 获取页面来源
        arguments?.getString(ARG_FROM)?.let { authViewModel.pageFrom = it }
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAuthenticationBinding.inflate(inflater, container, false)
        return ClickTrackView.bindRooViewClickTrack(viewBinding.root, "PageVerifyIdentity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.subpageTopBar.setTitleText(R.string.settings_setting_changepassword_title_verity)
        // Needs viewBinding from onCreateView and the list filled in onCreate.
        initListView()
    }

}
