/*
 * Response wrapper; code 0 means success to this package's observers.
 */
package com.rallenia.obteto.local.purse.purse2.http

import androidx.annotation.Keep

@Keep
class HttpResult<T> {

    var code = 0
    var msg = ""
    var status: String? = null
    var reason : String? = null
    var result: T? = null
}
