/*
 * Turns each state report from the MoMars service into client state changes and callbacks. Only
 * reports whose type is LongLinkState are acted on; each handled status picks one branch of the
 * when, and any other type or status is logged and then dropped. Success and auth or token failure
 * move StateManager and fire the one-shot connect callbacks held on RealIMClientImpl, then clear
 * both so a later report cannot fire them again; logout does the same with the logout callbacks;
 * the remaining statuses only notify listeners of a ConnectionStatus.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.entity.MoMarsStateReport
import com.elvaren.momarsd.clientlike.model.ConnectionStatus
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.clientlike.state.ConnectedState
import com.elvaren.momarsd.clientlike.state.StateManager
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.momars_local_message.MomarsLocal.MoMarsStateType
import com.elvaren.momarsd.momars_local_message.MomarsLocal.MomarsLongLinkStatus

internal object MoMarsStateReportHandler : (MoMarsStateReport) -> Unit {
    override fun invoke(state: MoMarsStateReport) {
        LogUtils.d("IMClient", "im state:$state")
        when {
            state.type == MoMarsStateType.LongLinkState
                && state.status == MomarsLongLinkStatus.MarsConnected -> {
                //长连接连接成功
                if (StateManager.currentState != ConnectedState) {
                    // Only a connected report that arrives while not in ConnectedState reports
                    // success and fires the callback; a repeat while already connected only
                    // notifies CONNECTED again.
                    IMLogReportManager.reportSelfConnectCPendSuccess(RealIMClientImpl.connectReportSessionId.orEmpty())
                    StateManager.enterConnectedState()
                    RealIMClientImpl.onConnectedSuccess?.invoke(RealIMClientImpl.connectUserId.orEmpty())
                    RealIMClientImpl.onConnectedSuccess = null
                    RealIMClientImpl.onConnectionError = null
                } else {
                    RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.CONNECTED)
                }
            }

            // In the map passed to the failed state, needReconnect is true for a token failure and
            // false for an auth failure.
            state.type == MoMarsStateType.LongLinkState
                && (state.status == MomarsLongLinkStatus.MarsAuthFailed
                    || state.status == MomarsLongLinkStatus.MarsTokenFailed) -> {
                //连接失败
                StateManager.enterConnectFailedState(
                    hashMapOf(
                        "code" to state.errorCode,
                        "msg" to state.msg,
                        "needReconnect" to (state.status == MomarsLongLinkStatus.MarsTokenFailed),
                    )
                )
                IMLogReportManager.reportSelfConnectCPendFail(
                    RealIMClientImpl.connectReportSessionId.orEmpty(),
                    state.errorCode.toString(),
                    state.msg
                )
                // The state change above runs first; the error callback then gets
                // ErrorCode.fromCode built from the report's own code and message.
                RealIMClientImpl.onConnectionError?.invoke(
                    ErrorCode.fromCode(
                        state.errorCode,
                        state.msg,
                    )
                )
                RealIMClientImpl.onConnectedSuccess = null
                RealIMClientImpl.onConnectionError = null
            }

            state.type == MoMarsStateType.LongLinkState
                && state.status == MomarsLongLinkStatus.MarsDisConnected -> {
                //长连接断开
                RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.LONG_LINK_DISCONNECT)
            }

            state.type == MoMarsStateType.LongLinkState
                && state.status == MomarsLongLinkStatus.MarsConnecting -> {
                //长连接连接中
                RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.LONG_LINK_CONNECTING)
            }

            state.type == MoMarsStateType.LongLinkState
                && state.status == MomarsLongLinkStatus.MarsConnectFailed -> {
                //长连接连接失败
                RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.LONG_LINK_CONNECT_FAIL)
            }

            state.type == MoMarsStateType.LongLinkState
                && state.status == MomarsLongLinkStatus.MarsLogout -> {
                //退出登录
                StateManager.enterLogoutState()
                // Logout success receives the ucid from connectOption, or an empty string when
                // there is no option or no ucid.
                RealIMClientImpl.onLogoutSuccess?.invoke(RealIMClientImpl.connectOption?.ucid.orEmpty())
                RealIMClientImpl.onLogoutSuccess = null
                RealIMClientImpl.onLogoutError = null
                // Listeners hear LOGOUT only after the state change has been made and the logout
                // callbacks have run and been cleared.
                RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.LOGOUT)
            }
        }
    }
}
