package com.elvaren.momarsd.clientlike.state

private const val TAG = "LogoutState"
/**
 * Singleton state entered through StateManager.enterLogoutState.
 */
internal object LogoutState : IMState{
}
