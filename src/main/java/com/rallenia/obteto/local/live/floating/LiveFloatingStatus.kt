/*
 * Holds the live room's display state in one process-wide object: none, floating, full screen or
 * floating closed. The live room supplies its room id, owner uid and role through a
 * FloatingStatusListener, and must report each state change through updateFloatingStatus, because
 * every query reads currentStatus. Role, logout and close calls are forwarded to that listener,
 * falling back to ROLE_UNKNOWN or doing nothing when none is set. As a page-route interceptor, it
 * swallows or redirects routes that would clash with the live room.
 */
package com.rallenia.obteto.local.live.floating

import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.md.im.MDLog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.routePath.PageRouteManager
import service.routePath.PageRouterInterceptor
import utils.UserInfoServiceManager

object LiveFloatingStatus : PageRouterInterceptor {
    const val STATUS_NONE = 0
    const val STATUS_FLOATING = 1
    const val STATUS_FULL_SCREEN = 2
    const val STATUS_FLOATING_CLOSED = 3
    private var floatingStatusListener: FloatingStatusListener? = null

    /**
     * Route actions refused while the room is floating; intercept checks them first.
     */
    private var blockActions = arrayListOf("create_voiceroom_page", "show_off_page")

    /**
     * Runs on first access to the object, so the interceptor is registered only once something
     * touches LiveFloatingStatus.
     */
    init {
        PageRouteManager.instance.addInterceptor(this)
    }

    fun isFloating(): Boolean {
        return currentStatus == STATUS_FLOATING
    }

    fun isInLiving(): Boolean {
        return isFloating() || currentStatus == STATUS_FULL_SCREEN
    }

    fun isFloatingClosed(): Boolean {
        return currentStatus == STATUS_FLOATING_CLOSED
    }

    fun isFloatingOnline(): Boolean {
        // True only in floating or full-screen state with role MUILT or ANCHOR; with no listener
        // the role is ROLE_UNKNOWN, so this is false.
        return isInLiving() && (getCurrentRole() == StreamRole.MUILT || getCurrentRole() == StreamRole.ANCHOR)
    }

    /**
     * The toast shows only when floating and toast is true; intercept passes false to block
     * silently.
     */
    fun checkFloatingStatus(toast: Boolean = true): Boolean {
        if (isFloating() && toast) {
            ToastUtils.show("bonshow_hangup_toast_inthevoiceroom".getStrRes())
        }
        return isFloating()
    }

    fun logOut() {
        floatingStatusListener?.logout()
    }

    fun setFloatingStatusListener(listener: FloatingStatusListener?) {
        this.floatingStatusListener = listener
    }

    var currentStatus = STATUS_NONE
        private set

    fun updateFloatingStatus(status: Int) {
        this.currentStatus = status
    }

    fun closeForJump(callback: (() -> Unit)) {
        floatingStatusListener?.closeFloating(callback)
    }

    fun getCurrentRole(): StreamRole {
        return floatingStatusListener?.currentRole ?: StreamRole.ROLE_UNKNOWN
    }

    // Blocks routes that would conflict with a live room currently shown as floating
    override fun intercept(
        action: String,
        params: JSONObject,
        resultResolver: ResultResolver
    ): Boolean {
        MDLog.d("LiveFloatingStatus", "intercept action: $action, params: $params")
        if (blockActions.contains(action) && checkFloatingStatus(false)) {
            return true
        }
        if ("voiceroom_page" == action) {
            // Only the logged-in user's own room is handled: the same roomId jumps back to the
            // floating room, another roomId shows a toast, and both intercept the route.
            if (floatingStatusListener?.currentRoomUid == UserInfoServiceManager.getUserId()) {
                if (floatingStatusListener?.currentRoomId == params.optString("roomId")) {
                    floatingStatusListener?.jumpByFloating()
                } else {
                    ToastUtils.show("bonshow_hangup_toast_owner_inthevoiceroom".getStrRes())
                }
                return true
            }
        }
        if ("unityContainerPage" == action) {
            val values = arrayOf("FloatingScene", "LudoGameScene", "ShowOffScene")
            // A missing sceneName gives null, which matches none of the scene names, so the route
            // passes.
            val sceneName = params.getJSONObject()?.optString("sceneName")
            if (values.contains(sceneName) && checkFloatingStatus(false)) {
                return true
            }
        }
        return false
    }
}
