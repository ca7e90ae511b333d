/*
 * Keeps the current connection type string, reads it when the object loads and refreshes it each
 * time the network-status callback fires.
 */
package data

import com.rallenia.obteto.common.utils.NewNetworkUtil
import com.rallenia.obteto.local.MainApp

/**
 * @describe 网络信息相关，与用户信息无关
 **/
object NetworkInfoDataMannager  : DataPersistence("network_info") {

    /**
     * Runs before the property initializer below, because Kotlin initializes in textual order.
     */
    init {
        NewNetworkUtil.registerNetworkStatus(MainApp.instance) {
            networkTypeString = NewNetworkUtil.getNetworkConnectionType(MainApp.instance)
        }
    }

    var networkTypeString: String = NewNetworkUtil.getNetworkConnectionType(MainApp.instance)

}
