package com.elvaren.momarsd.clientlike.state

private const val TAG = "UnConnectedState"
/**
 * Singleton state entered through StateManager.enterUnConnectedState.
 */
internal object UnConnectedState: IMState{
}
