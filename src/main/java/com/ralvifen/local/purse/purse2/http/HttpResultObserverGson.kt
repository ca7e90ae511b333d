/*
 * Supplies a newly constructed Gson instance on each invocation.
 */
package com.ralvifen.local.purse.purse2.http

import com.google.gson.Gson

object HttpResultObserverGson: Function0<Gson> {
    override fun invoke(): Gson {
        return Gson()
    }

}
