/*
 * Runs the top bar of the avatar creation screen, with back, save and balance controls. Saving
 * records an APM point and duration and blocks users whose status is 300. Otherwise it asks the
 * activity's scene manager to check the dress, then parses the returned result as JSON and either
 * pushes the preview page or shows the returned message. The balance row appears only for users on
 * the entrance whitelist. updateBarStatus sets which controls and which back icon each page shows.
 */
package com.rallenia.obteto.local.unity.create.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.databinding.FragmentCreateUnityAvatarBarBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarActivity
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarViewModel
import com.rallenia.obteto.local.unity.create.Page
import com.rallenia.obteto.local.utils.apm.ApmDataManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.UserInfoServiceManager
import utils.track.ApmPoint
import utils.track.ApmTrace
import utils.track.apmTrace

class CreateUnityAvatarBarFragment : BaseBindFragment<FragmentCreateUnityAvatarBarBinding>() {


    /**
     * This view model is scoped to the activity, so it shares pageStateManager with the other
     * fragments in the same activity.
     */
    val viewModel: CreateUnityAvatarViewModel by activityViewModels()

    override fun initListener() {
        super.initListener()
        viewBind.btnAvatarBack.setOnSafeClickListener {
            viewModel.pageStateManager?.popPage()
        }

        viewBind.btnAvatarCompleted.setOnSafeClickListener {

            // The point is stored under the same "avatarsave" key that the trace call below
            // reports step 1 against.
            apmTrace.put("avatarsave", ApmPoint("avatarsave", ApmTrace.opSessionId()))
            apmTrace.trace(
                "avatarsave",
                1,
                ApmTrace.Builder().apply {
                    cpName = "click_save"
                }.build(),
            )
            ApmDataManager.get().addDuration("dress", "begin");

            // This returns before the coroutine starts, so no dress check runs, although the trace
            // and duration above are already recorded.
            if (UserInfoServiceManager.userStatus == 300) {
                ToastUtils.show(getString(R.string.mine_ootd_profile_toast_frozen))
                return@setOnSafeClickListener
            }
            lifecycleScope.launch {
                // The cast requires CreateUnityAvatarActivity as host. Any other activity throws
                // ClassCastException here.
                val unitySceneManager = (activity as CreateUnityAvatarActivity).unitySceneManager
                val (type, msg, result) = unitySceneManager.checkDressOrContinuePreview()
                // This is called as soon as the check returns, before type or result are
                // inspected, so it runs on every outcome.
                viewModel.showSuccessValue()

                val info = tryGet(null) {
                    JSONObject(result.toString())
                }
                // A null info shows msg as a toast and ends the coroutine without any page change.
                if (info == null) {
                    ToastUtils.show(getStrRes(msg))
                    return@launch
                }
                // For type "0", the preview page is pushed only when IsShowCompletionPage is true.
                // If the key is missing, optBoolean gives false and the bar stays as it is. Any
                // other type shows msg.
                if (type == "0") {
                    // 展示保存成功页
                    val isShowCompletionPage = info.optBoolean("IsShowCompletionPage")
                    if (isShowCompletionPage) {
                        viewModel.pageStateManager?.pushPage(Page.PreviewPage)
                    }
                } else {
                    ToastUtils.show(getStrRes(msg))
                }
            }
        }

        viewBind.llyBalance.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("wallet_card")
                    .build()
            }
            // Opens the purse service and passes the page name as "from" in the service params.
            ZapTicket("purse_service").withAction("open")
                .withServiceParams(JSONObject().apply {
                    put("from", "PageSetVitualImage")
                })
                .ship()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        updateBalance()
    }

    fun updateBalance() {
        UserInfoServiceManager.checkEntranceWhiteList { isWhite ->
            // 这里打印一下是否展示入口
            LogUtils.d("CreateUnityAvatar", """
                    $isWhite
                """.trimIndent())

            // The balance is fetched only for whitelisted users. The row's visibility follows the
            // same flag, so it is hidden otherwise.
            if (isWhite) {
                viewModel.getBBeansBalance {
                    // The raw balance is divided by 10,000 before format(). For example, 25000
                    // becomes 2.5.
                    viewBind.tvBBeansBalance.text = (it / 10_000.0).format()
                }
            }
            viewBind.llyBalance.isVisible = isWhite
        }
    }

    fun updateBarStatus(pageStatus: Page) {
        // Save is hidden on the preview page, and the balance row is shown only on AssetPage. The
        // back icon becomes a left arrow on preview and a close icon elsewhere.
        viewBind.btnAvatarCompleted.isVisible = pageStatus !is Page.PreviewPage
        viewBind.llyBalance.isVisible = pageStatus is Page.AssetPage

        viewBind.btnAvatarBack.setImageResource(
            if (pageStatus is Page.PreviewPage) {
                R.drawable.icon_back_left_large
            } else {
                R.drawable.close_btn_white
            }
        )
    }



}
