/*
 * Maps a network-availability flag onto the MoMars service's LpcConnected or LpcDisconnected
 * state, so the service is told of each change in either direction.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal object NetworkStateNotifier : (Boolean) -> Unit {
    override fun invoke(networkAvailable: Boolean) {
        if (networkAvailable) {
            MoMarsService.triggerNetworkChanged(MomarsLocal.LpcNetworkState.LpcConnected)
        } else {
            MoMarsService.triggerNetworkChanged(MomarsLocal.LpcNetworkState.LpcDisconnected)
        }
    }
}
