package com.elvaren.momarsd.clientlike.state

private const val TAG = "ConnectingState"
/**
 * Singleton state; current while StateManager reports connecting.
 */
internal object ConnectingState: IMState {
}
