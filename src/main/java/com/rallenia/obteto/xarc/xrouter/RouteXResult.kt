/*
 * Router-specific XResult type, binding the generic result's self type to RouteXResult.
 */
package com.rallenia.obteto.xarc.xrouter

import com.rallenia.obteto.xarc.xbase.protocol.XResult

class RouteXResult(init: ((XResult<RouteXResult>) -> Unit)? = null) : XResult<RouteXResult>(init) {


}
