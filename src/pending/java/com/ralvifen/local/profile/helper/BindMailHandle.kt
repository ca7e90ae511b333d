/*
 * Drives the profile page's bind-email tip through the NotifyHandle contract. shouldShowBindTip
 * suspends on a remote config fetch, and BindMailTipCheck resumes it with a yes or no built from
 * the config flag, the current user, the stored email and a persisted closed flag. handle then
 * puts a NotifyBindMailView into the given container on the main thread. BindMailClickListener
 * either opens the bind-email page or records the close in MMKV and hides the container, which
 * makes later checks answer no.
 */
package com.ralvifen.local.profile.helper

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.activity.SubpageActivity
import com.ralvifen.local.fragment.BindMailFragment
import com.ralvifen.local.profile.ProfileDetailFragment
import com.ralvifen.local.profile.view.NotifyBindMailView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ConfigCallback
import unnamed.NotifyClickListener
import unnamed.NotifyHandle
import unnamed.RemoteConfigHelper
import unnamed.UserIdHelper
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 我的页面-绑定邮箱处理器
 */
class BindMailHandle : NotifyHandle {

    companion object {
        private const val MMKV_KEY_BIND_MAIL_TIP_CLOSE = "mmkvkey_bottom_tip_bind_mail_close"
        private const val MMKV_DOMAIN_PROFILE_TASK = "mmkv_domain_profile_task"
        private const val BOTTOM_TIP_CONFIG_KEY = "bonddee-show-bind-email-tip-confid"
    }

    /**
     * Bridges the config callback to the suspended caller; onConfigLoaded must run at most once,
     * since resuming a continuation twice throws.
     */
    class BindMailTipCheck(
        private val continuation: Continuation<Boolean>,
        private val tipKey: String
    ) : ConfigCallback {

        override fun onConfigLoaded(config: JSONObject) {
            // A missing "global" object or flag counts as false.
            val show =
                config.optJSONObject("global")?.optBoolean("show_bind_email_tip", false) ?: false
            continuation.resume(
                show && UserIdHelper.isCurrentUser(tipKey)
                        && TextUtils.isEmpty(UserInfoServiceManager.getEmail())
                        && !(MMKVHelper.getValue(
                    key = MMKV_KEY_BIND_MAIL_TIP_CLOSE,
                    default = false,
                    domain = MMKV_DOMAIN_PROFILE_TASK
                ) as Boolean)
            )
        }

    }

    class BindMailClickListener(private val group: ViewGroup) : NotifyClickListener {

        override fun onClick(view: View) {
            // Opens BindMailFragment inside SubpageActivity from the current activity, tagging
            // ProfileDetailFragment as the source page.
            SubpageActivity.LAUNCHER.launch(
                AppStateObservable.getCurrentActivity(),
                BindMailFragment::class.java.name,
                Intent().apply { putExtra("from_page", ProfileDetailFragment::class.simpleName) })
        }

        override fun onCloseClickListener() {
            // Saved before hiding, so later checks in BindMailTipCheck return false.
            MMKVHelper.putValue(
                key = MMKV_KEY_BIND_MAIL_TIP_CLOSE,
                value = true,
                domain = MMKV_DOMAIN_PROFILE_TASK
            )
            group.removeAllViews()
            group.makeGone()
        }
    }

    override suspend fun handle(parent: ViewGroup) {
        withContext(Dispatchers.Main) {
            // Builds a new view only when none is there, so repeated resumes keep the existing
            // one; clearing first drops any other tip the container held.
            if (parent.children.find { it is NotifyBindMailView } == null) {
                val newView = NotifyBindMailView(parent.context)
                parent.removeAllViews()
                parent.addView(newView)
                newView.setClickListener(BindMailClickListener(parent))
            }
            parent.makeVisible()
        }
    }

    override suspend fun shouldShowBindTip(tipKey: String): Boolean = suspendCoroutine { continuation ->
        RemoteConfigHelper.fetchConfig(
            BOTTOM_TIP_CONFIG_KEY, configCallback = BindMailTipCheck(
                continuation, tipKey
            )
        )
    }
}
