package com.ralvifen.local

import com.rallenia.obteto.xarc.xrouter.ResultResolver as ActionResolver
/**
 * The posted event's outcome is ignored either way, so posting never affects the flow.
 */
class EventPostCallback : ActionResolver {
    override fun success(data: Any?) {
        // Do nothing if operation succeeds
    }

    override fun fail(errorCode: Int, errorMessage: String?, detail: String?) {
        // Do nothing if operation fails
    }

}
