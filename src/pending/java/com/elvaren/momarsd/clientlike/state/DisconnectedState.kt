package com.elvaren.momarsd.clientlike.state

private const val TAG = "DisconnectState"
/**
 * Singleton state; its log tag reads "DisconnectState", not the class name.
 */
internal object DisconnectedState: IMState {
}
