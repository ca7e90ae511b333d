/*
 * Ignores the reported network state; on every network change it asks HomeDialogStrategy to run
 * its background-changed interceptor.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.local.homedialog.HomeDialogStrategy
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState

class NetworkChangeRegisterListener : NetworkChangeListener{
    override fun onNetworkChange(state: NetworkState) {
        HomeDialogStrategy.handleBackgroundChangedInterceptor()
    }

}
