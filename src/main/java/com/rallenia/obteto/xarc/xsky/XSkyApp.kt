/*
 * Configures XSky by running the caller's block on construction, so the block can change port from
 * its default of 8888.
 */
package com.rallenia.obteto.xarc.xsky

import android.content.Context
import com.rallenia.obteto.xarc.xbase.XApp

class XSkyApp(appContext: Context, init: XSkyApp.() -> Unit) : XApp(appContext) {

    var port = 8888

    init {
        init.invoke(this)
    }
}
