/*
 * Returns the value of g66.b() as an f66 on every invocation.
 */
package com.ralvifen.local.purse.purse2.recharge

import unnamed.f66
import unnamed.g66

object MainScopeProvider : () -> f66 {

    override fun invoke(): f66 {
        return g66.b()
    }
}
