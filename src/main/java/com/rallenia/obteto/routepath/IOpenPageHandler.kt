/*
 * A page handler receives a params string and reports its outcome through onResult.
 */
package com.rallenia.obteto.routepath

import org.json.JSONException

interface IOpenPageHandler {
    @Throws(JSONException::class)
    fun openPage(params: String, onResult: (Boolean, Any) -> Unit)
}
