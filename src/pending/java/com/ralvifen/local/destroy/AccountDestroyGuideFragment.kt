/*
 * Shows the account deletion guide: the view is the root of a lazily inflated binding, d gets a
 * back handler, b opens the deletion application page, and e shows the account name from
 * UserInfoServiceManager.
 */
package com.ralvifen.local.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentAccountDestroyGuideBinding
import org.json.JSONObject
import unnamed.AgreementUrls
import unnamed.AudioCommand
import utils.UserInfoServiceManager

/**
 * 注销指南
 */
class AccountDestroyGuideFragment: BaseFragment() {

    /**
     * Inflated on first access with the fragment's layoutInflater; after that every access returns
     * the same instance.
     */
    private val binding by lazy {
        FragmentAccountDestroyGuideBinding.inflate(layoutInflater)
    }

    /**
     * 处理返回操作
     */
    private fun onBackClick(view: View) {
        // With no host activity the safe call does nothing, and any exception from the back press
        // is dropped.
        try {
            activity?.onBackPressed()
        } catch (_: Exception) {
            // 忽略回退异常
        }
    }

    /**
     * 创建视图并返回根布局
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * 初始化视图绑定，配置交互逻辑
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 返回
        binding.d.setBackClickListener { onBackClick(it) }
        // 申请注销
        setOnSafeClickListener(binding.b) {
            // Errors from building the JSON or executing the command are swallowed, so a failed
            // click leaves the screen unchanged.
            try {
                val data = JSONObject()
                // The full URL comes from passing the deletion application address to
                // AgreementUrls.buildUrl.
                data.put("url", AgreementUrls.buildUrl(AgreementUrls.destroyApplyUrl()))
                data.put("title", "")
                // The payload goes out as the "push" action of a "webpage" command.
                AudioCommand("webpage").apply {
                    setAction("push")
                    setParams(data)
                }.execute()
            } catch (_: Exception) {
                // 忽略跳转异常
            }
        }
        // 设置用户信息
        binding.e.text = getString(R.string.settings_settings_deletion_account_name, UserInfoServiceManager.getAccountName())
    }
}
