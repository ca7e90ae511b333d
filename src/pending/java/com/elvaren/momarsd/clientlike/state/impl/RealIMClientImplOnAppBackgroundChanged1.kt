/*
 * Relays the isForeground flag unchanged to MoMarsService.triggerAppStateChanged each time it is
 * invoked, with no filtering of repeated values.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.MoMarsService

internal object RealIMClientImplOnAppBackgroundChanged1 : (
    @ParameterName("isForeground") Boolean
) -> Unit {
    override fun invoke(isForeground: Boolean) {
        // 参数为：true表示现在是前台状态；false表示现在是后台状态
        val stateText = "app is foreground:$isForeground"
        MoMarsService.triggerAppStateChanged(isForeground,)
    }
}
