/*
 * A three-argument callback object that ignores its arguments and does nothing.
 */
package com.ralvifen.local.spaceprop.widget

object UserDetailListener : Function3<Int, String?, String?, Unit> {
    override fun invoke(p1: Int, p2: String?, p3: String?) {
    }
}
