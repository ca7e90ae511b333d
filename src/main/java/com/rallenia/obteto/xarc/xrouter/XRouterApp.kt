/*
 * XApp subclass that runs its configuration block on itself during construction.
 */
package com.rallenia.obteto.xarc.xrouter

import android.content.Context
import com.rallenia.obteto.xarc.xbase.XApp

class XRouterApp(
    appContext: Context,
    init: XRouterApp.() -> Unit
) : XApp(appContext){

    init {
        this.init()
    }
}
