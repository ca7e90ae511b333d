/*
 * Abstract base that answers true to needInstall() unless a subclass overrides it.
 */
package com.rallenia.obteto.local.share.destination

abstract class OffsiteShare : BaseShare() {

    override fun needInstall(): Boolean {
        return true
    }
}
