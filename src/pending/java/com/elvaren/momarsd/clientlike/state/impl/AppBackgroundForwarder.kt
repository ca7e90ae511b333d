/*
 * Passes each background or foreground change straight to RealIMClientImpl.onAppBackgroundChanged.
 */
package com.elvaren.momarsd.clientlike.state.impl

internal object AppBackgroundForwarder : (Boolean) -> Unit {
    override fun invoke(isBackground: Boolean) {
        RealIMClientImpl.onAppBackgroundChanged(isBackground)
    }
}
