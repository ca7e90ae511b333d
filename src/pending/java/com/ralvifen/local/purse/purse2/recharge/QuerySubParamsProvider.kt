/*
 * Builds a new a40 on every call, passing "subs" to the builder's b before building.
 */
package com.ralvifen.local.purse.purse2.recharge

import unnamed.a40

object QuerySubParamsProvider : Function0<a40> {
    override fun invoke(): a40 {
        val builder = a40.a()
        builder.b("subs")
        return builder.a()
    }
}
