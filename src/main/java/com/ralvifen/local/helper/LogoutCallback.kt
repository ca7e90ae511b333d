/*
 * Receives the logout event result; both success and failure are ignored.
 */
package com.ralvifen.local.helper

import com.rallenia.obteto.xarc.xrouter.ResultResolver as ActionResolver
class LogoutCallback : ActionResolver {
    override fun success(data: Any?) {
    }

    override fun fail(code: Int, message: String?, detail: String?) {
    }
}
