/*
 * A result resolver whose success and failure callbacks both do nothing.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.xarc.xrouter.ResultResolver

class NotifyUnityLifecycleResolver : ResultResolver {
    override fun success(result: Any?) {
    }

    override fun fail(code: Int, msg: String?, tips: String?) {}
}
