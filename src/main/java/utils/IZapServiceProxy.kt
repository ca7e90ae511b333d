/*
 * Contract for handling an action on a path, replying through a ResultResolver.
 */
package utils

import com.rallenia.obteto.xarc.xrouter.ResultResolver

interface IZapServiceProxy {
    fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    )
}
