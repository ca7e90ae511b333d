/*
 * Passes the ga6.a-wrapped flow and action to ga6.g inside b56.d on the receiver.
 */
package com.ralvifen.local.googleMap.util

import unnamed.b56
import unnamed.f66
import unnamed.ga6
import unnamed.hc6

// 在当前协程作用域中启动协程收集 flow
fun <T> f66.collectMutableFlow(flow: hc6<T>, action: suspend (T) -> Unit) {
    b56.d(this) {
        ga6.g(ga6.a(flow), action)
    }
}
