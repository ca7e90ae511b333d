/*
 * Holds the current client state, starting at UnInitState. Each named entry method routes through
 * one synchronized transition, which calls exitState on the old state before enterState on the new
 * one.
 */
package com.elvaren.momarsd.clientlike.state

import com.elvaren.momarsd.clientlike.client.IIMClient
import com.elvaren.momarsd.clientlike.utils.LogUtils

private const val TAG = "StateManager"
internal object StateManager {
    var currentStateMachine: IMState = UnInitState
        private set
    /**
     * Returns the same object as currentStateMachine, typed only as the client interface.
     */
    val currentState: IIMClient
        get() = currentStateMachine

    private @Synchronized fun enterState(state: IMState, data: Map<String, Any?>? = null) {
        LogUtils.e(TAG, "enterState:${state}")
        // Re-entering the current state does nothing, so neither hook runs again.
        if (currentStateMachine == state) {
            return
        }
        currentStateMachine.exitState()
        currentStateMachine = state
        // Only enterConnectFailedState passes data here. The other entry methods pass null.
        state.enterState(data)
    }

    fun enterConnectFailedState(data: Map<String, Any?>? = null) {
        enterState(ConnectFailed, data)
    }

    fun enterConnectedState() {
        enterState(ConnectedState)
    }

    fun enterConnectingState() {
        enterState(ConnectingState)
    }

    fun enterDisconnectedState() {
        enterState(DisconnectedState)
    }

    fun enterLogoutState() {
        enterState(LogoutState)
    }

    fun enterUnConnectedState() {
        enterState(UnConnectedState)
    }
}
