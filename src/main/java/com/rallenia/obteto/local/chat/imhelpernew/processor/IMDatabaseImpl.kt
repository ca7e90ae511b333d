/*
 * Gives the IM library its database settings: tracing is reported as on and the database path
 * comes back as an empty string.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.process.IMDatabaseProcessor

class IMDatabaseImpl : IMDatabaseProcessor {
    override fun isDBTraceOpen(): Boolean {
        return true
    }

    override fun getDbPath(): String {
        return ""
    }
}
