/*
 * For a user whose per-user preference flag is unset and whose finishMbti or gender is 0, this
 * opens the information completion page through the page router. It then suspends until a
 * user_information_completion_result event arrives on EventBus. The pending continuation is held
 * in scope, and the event handler resumes it with false and clears it. Every path returns false.
 */
package com.rallenia.obteto.local.homedialog

import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import utils.UserInfoServiceManager
import zap.ZapTicket

/**
 * 新用户性别/MBTI询问弹框
 */
class NewUserAskLabelTask : DialogTask {

    private var scope: Continuation<Boolean>? = null
    override suspend fun execute(): Boolean {
        // The registration is guarded because EventBus throws when the same subscriber registers
        // twice, and execute may run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val spKey = "key_new_user_ask"
        val sp = Preferences.getSP(spKey)
        // The key is spKey plus userId, so the prompt is tracked per user; for example, user 42
        // reads "key_new_user_ask42".
        return if (!sp.getValue(spKey + UserInfoServiceManager.userId, false)
            && (UserInfoServiceManager.finishMbti == 0 || UserInfoServiceManager.gender == 0)
        ) {
            suspendCoroutine { scope ->
                this.scope = scope
                // The flag is written before the page opens, so this user is not prompted again
                // even if no result event ever arrives.
                Preferences.getSP(spKey).putValue(spKey + UserInfoServiceManager.userId, true)

                val lparams = JSONObject()
                lparams.put("type", "all")
                lparams.put("previous_page", "PageMapFind")
                val jsonObject = JSONObject()
                jsonObject.put("routePath", "user_information_completion_page")
                jsonObject.put("params", lparams)
                ZapTicket("PageRouterService")
                    .withAction("openPage")
                    .withServiceParams(jsonObject)
                    .ship()
            }
        } else {
            false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        // Other event names are ignored, and a result event with no pending continuation does
        // nothing.
        when (event?.name) {
            "user_information_completion_result" -> {
                // 只恢复一次，避免重复事件导致二次 resume
                scope?.let {
                    scope = null
                    it.resume(false)
                }
            }
        }
    }
}
