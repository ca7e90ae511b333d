/*
 * Links handlers into a chain; setNext stores the successor and returns it, so links can be set in
 * one chained expression.
 */
package service.routePath

import org.json.JSONObject

interface ChainHandler {
    var nextHandler: ChainHandler?
    fun handle(params: JSONObject, onResult: (Boolean, Any) -> Unit): Boolean

    fun setNext(handler: ChainHandler): ChainHandler {
        nextHandler = handler
        return handler
    }
}
