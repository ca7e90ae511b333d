/*
 * Adds XBrid settings to XApp; the init block runs after the property defaults, so it can override
 * assetRoot and usingRemoteAlways.
 */
package com.rallenia.obteto.xarc.xbrid

import android.content.Context
import com.rallenia.obteto.xarc.xbase.XApp

class XBridApp : XApp {
    constructor(appContext: Context, init: XBridApp.() -> Unit) : super(appContext) {
        init(this)
    }

    var assetRoot: String = "www"
    var usingRemoteAlways = false

}
