/*
 * Ends the account deletion flow: clicking c sends "nativeLogout" through a "NativeAccountService"
 * command and then calls finishPage.
 */
package com.ralvifen.local.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.fragment.SubpageFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentAccountDestroySuccessfulBinding
import unnamed.AudioCommand

/**
 * 成功注销流程
 */
class AccountDestroySuccessfulFragment: SubpageFragment(R.layout.fragment_account_destroy_successful) {

    val binding by lazy {
        FragmentAccountDestroySuccessfulBinding.inflate(layoutInflater)
    }

    /**
     * 生成视图并返回根布局
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated binding's root without calling the superclass, so
        // onViewCreated works on the views held in binding.
        return binding.root
    }

    /**
     * 完成按钮事件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnSafeClickListener(binding.c) {
            // 退出登录
            AudioCommand("NativeAccountService").apply {
                // Logout is sent before finishPage, so it is issued while this page is still open.
                setAction("nativeLogout")
            }.execute()
            // 结束当前页
            finishPage()
        }
    }
}
