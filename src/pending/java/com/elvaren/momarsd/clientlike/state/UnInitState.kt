package com.elvaren.momarsd.clientlike.state

private const val TAG = "UnInitState"
/**
 * Singleton state that StateManager holds before any transition.
 */
internal object UnInitState: IMState {
}
