package com.elvaren.momarsd.clientlike.state

private const val TAG = "ConnectedState"
/**
 * Singleton state; calls go through StateManager.currentState while connected.
 */
internal object ConnectedState: IMState {
}
