/*
 * Names the bundled config file and the JSON keys Resource reads its version and route list from.
 */
package com.rallenia.obteto.xarc.xbrid

object ID {
    const val FILE_CONFIG = "config.json"
    const val KEY_X_VERSION = "x_resource_version"
    const val KEY_ROUTER = "routers"
}
