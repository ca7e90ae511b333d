/*
 * Reacts to account-state codes in server answers. A ban sends the user back to the main screen
 * with a banned marker and stores status 400. A warning or a freeze only stores status 200 or 300.
 * A timed-out or displaced session logs the user out without any user action. dispatchAccountEvent
 * maps each code to one of these handlers. The ban and logout paths each keep their own last-run
 * timestamp, so a repeat within one second is dropped.
 */
package com.rallenia.obteto.local.helper

import android.app.Activity
import android.content.Intent

import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.login.ui.LoginActivity
import com.rallenia.obteto.local.model.UserInfo

import service.friend.friendRelationManager
import service.friend.friendServiceManager

import utils.AppStateObservable
import utils.UserInfoServiceManager

class GlobalAccountStateHelper{
    private var lastBannedTime = 0L
    private var lastSessionOtherLoginTime = 0L
    var lastLogoutTime = 0L

    /**
     * 封号处理流程如下
     * 1. 封号信息更新到UserInfo
     * 2. 回到首页，显示封号弹窗
     * 3. 如果用户在封号详情页面，不做任何动作
     * 4. 1秒内重复触发，只走一次流程
     */
    fun accountBanned() {
        actionBanned()
        UserInfoServiceManager.updateUserStatus(400)
    }

    private fun actionBanned() {
        // A second ban within 1000 ms does nothing. The timestamp is set only after the next
        // check, so a call skipped because the block page is showing does not start the window.
        if (System.currentTimeMillis() - lastBannedTime < 1000) return
        val currentActivity = AppStateObservable.topActivity
        if (currentActivity::class.java.simpleName == "BlockadeAccountActivity") {
            return
        }
        lastBannedTime = System.currentTimeMillis()
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainNewActivity, finishing the screens
        // above it, and delivers this intent to that instance; the extra marks the intent as a
        // ban.
        val intent = Intent(currentActivity, MainNewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(GLOBAL_ACCOUNT_INTENT_KEY, GLOBAL_ACCOUNT_ACTION_BANNED)
        currentActivity.startActivity(intent)
    }


    /**
     * 被预警的用户 do nothing except update the status of UserInfo
     */
    fun accountMuted() {
        // Only userStatus is set on a fresh UserInfo; how the other fields are treated is up to
        // updateUserInfo.
        val userInfo = UserInfo()
        userInfo.userStatus = 200
        UserInfoServiceManager.updateUserInfo(userInfo)
    }

    fun sessionOtherLogin() {
        actionSessionOtherLogin()
    }

    private fun actionSessionOtherLogin() {
        if (System.currentTimeMillis() - lastSessionOtherLoginTime < 1000) return
        val activityStack = SystemUtils.stackUtil.stack
        var lastActivity: Activity? = null
        if (activityStack.isNotEmpty()) {
            lastActivity = activityStack.last()
        }
        // When no activity is tracked, or the login screen is already on top, nothing happens and
        // the debounce timestamp stays unchanged.
        lastActivity?:return
        if (lastActivity is LoginActivity) {
            return
        }
        lastSessionOtherLoginTime = System.currentTimeMillis()
        // Passed as not manual, because this path runs from a server code and not from a user
        // action.
        UserInfoServiceManager.logout(isManual = false)
    }


    fun accountFreezed() {
        val userInfo = UserInfo()
        userInfo.userStatus = 300
        UserInfoServiceManager.updateUserInfo(userInfo)
    }

    /**
     * 更新友邦信息
     */
    /**
     * Routes the account code of a server answer to its handling: ban, warning, freeze, or a
     * session that ended (timed out or taken by another login). Other codes are ignored.
     */
    fun dispatchAccountEvent(httpRequestCode: Int) {
        when (httpRequestCode) {
            ACCOUNT_BANNED -> accountBanned()
            ACCOUNT_MUTED -> accountMuted()
            ACCOUNT_FREEZED -> accountFreezed()
            SESSION_TIMEOUT, SESSION_OTHER_LOGIN -> sessionOtherLogin()
        }
    }

    fun updateFriendService() {
        friendRelationManager.getAllFriend(true)
        friendServiceManager.refreshAllFriend()
    }

    companion object {

        const val GLOBAL_ACCOUNT_ACTION_LOGOUT = "global_account_intent_logout"
        const val GLOBAL_ACCOUNT_ACTION_BANNED = "global_account_intent_banned"
        const val GLOBAL_ACCOUNT_INTENT_KEY = "global_account_intent_action"
        const val ERROR_CODE_NOT_FRIEND = 260
        const val ERROR_CODE_BLOCK_USER_BEBLOCK = 855
        const val ERROR_CODE_CONTENT_DELETED=23

        /**
         *   "user_status": "200",  // 预警用户
         *   "user_status": "300",  // 冻结
         *   "user_status": "400",  // 封号
         */
        const val ACCOUNT_MUTED = 692
        const val ACCOUNT_BANNED = 690
        const val ACCOUNT_FREEZED = 691
        /**
         * Codes 33 and 2024 both route to sessionOtherLogin, so they share one debounce window.
         */
        const val SESSION_TIMEOUT = 33
        const val SESSION_OTHER_LOGIN = 2024

        const val ACCOUNT_VIP_STATE_CHANGED = -109  // 用户角标过期事件


        /**
         * Process-wide flag held in the companion and shared by every instance; nothing in this
         * class reads or writes it.
         */
        var isReloginAndFirstInMainActivity : Boolean = false  // 判断用户是否是登录（注册）后第一次进入主页


    }
}
