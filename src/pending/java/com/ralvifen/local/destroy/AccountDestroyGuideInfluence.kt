/*
 * Explains what deleting the account affects and decides where the user goes next. onViewCreated
 * sets click handlers on c, b and d, then asks vipInfoCache for VIP info; its success callback
 * stores the result in vip, which the b handler reads on each click. A subscription status of 1
 * shows a sheet dialog whose buttons lead to the Google Play subscription page or the question
 * page. Any other status, or no loaded info, opens FriendNavigator with the host activity.
 */
package com.ralvifen.local.destroy

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.ui.widget.dialog.system.OperationClickListener
import com.ralvifen.common.ui.widget.dialog.system.SystemSheetContentDialog
import com.ralvifen.common.utils.MarketHelper
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.UserVipInfo
import com.ralvifen.local.purse.vipInfoCache
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentAccountDestroyGuideInfluenceBinding
import org.json.JSONObject
import unnamed.AgreementUrls
import unnamed.AudioCommand
import unnamed.FriendNavigator

/**
 * 注销影响范围说明
 */
class AccountDestroyGuideInfluence: BaseFragment() {

    /**
     * Stays null until loadVip's success callback runs. Only a success callback is passed, so a
     * pending or failed load leaves it null.
     */
    private var vip: UserVipInfo.VipsDTO? = null

    private val binding by lazy {
        FragmentAccountDestroyGuideInfluenceBinding.inflate(layoutInflater)
    }

    /**
     * 处理返回按钮点击
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * 展示订阅处理弹窗
     */
    private fun showSubscriptionPopup() {
        // Any exception while building or showing the dialog is dropped, so the click then has no
        // visible effect.
        try {
            val builder = SystemSheetContentDialog.Companion.Builder()
            builder.setTitle(getString(R.string.settings_deletion_popup_subscription_top_headline_android))
            builder.setContent(getString(R.string.settings_deletion_popup_subscription_center_guide_android)
                    + "\n\n" + getString(R.string.settings_deletion_popup_subscription_center_guide_detail_android))
            builder.setPositiveText(getString(R.string.settings_deletion_popup_subscription_bottom_button_appstore_android))
            builder.setNegativeText(getString(R.string.settings_deletion_popup_subscription_bottom_button_question))
            builder.setNegativeTextColor(Color.parseColor("#727EAE"))
            // A new listener is made for each dialog. It is a nested class, not an inner one, so
            // it holds no reference to this fragment.
            builder.setClickListener(SubscriptionDialogClickListener())
            val dialog = builder.build()
            dialog.show(childFragmentManager, "")
        } catch (_: Exception) {
            // 忽略弹窗异常
        }
    }

    /**
     * 配置根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * 加载指南内容并绑定事件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 打开问题说明页
        setOnSafeClickListener(binding.c) {
            // This builds the same three keys as the dialog's negative button, which opens the
            // same question page.
            val data = JSONObject()
            data.put("url", AgreementUrls.buildUrl(AgreementUrls.destroyQuestionUrl()))
            data.put("show_toolbar", false)
            data.put("title", "")
            AudioCommand("webpage").apply {
                setAction("push")
                setParams(data)
            }.execute()
        }
        // 准备提交
        setOnSafeClickListener(binding.b) {
            // Example: subStatus 1 shows the popup. subStatus 0, or a null vip (the safe call
            // makes the comparison false), goes to the else branch.
            if (vip?.subStatus == 1) {
                showSubscriptionPopup()
            } else {
                // 进入下一步
                val activity = this.activity
                // The host activity can be null when the fragment is detached; then the click does
                // nothing.
                if (activity != null) {
                    FriendNavigator.open(activity)
                }
            }
        }
        // 返回
        binding.d.setBackClickListener { onBackClick(it) }
        // Vip信息
        vipInfoCache.loadVip(onSuccessInvoker = {
            vip = it
        })
    }

    /**
     * 弹窗点击监听
     */
    class SubscriptionDialogClickListener : OperationClickListener {

        /**
         * 取消按钮点击回调
         */
        override fun onNegativeClickListener() {
            // 打开问题说明页
            val data = JSONObject()
            // The URL, title and toolbar flag match the c click handler in onViewCreated.
            data.put("url", AgreementUrls.buildUrl(AgreementUrls.destroyQuestionUrl()))
            data.put("title", "")
            data.put("show_toolbar", false)
            AudioCommand("webpage").apply {
                setAction("push")
                setParams(data)
            }.execute()
        }

        /**
         * 确定按钮点击回调
         */
        override fun onPositiveClickListener() {
            // 跳转至Google play调整订阅
            MarketHelper.openGooglePlaySubscription()
        }
    }
}
