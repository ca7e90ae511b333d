/*
 * A GestureVideoController subclass that supplies 0 as its layout id.
 */
package com.rallenia.obteto.local.login

import android.content.Context
import xyz.doikki.videoplayer.controller.GestureVideoController

internal class SelfController(context: Context) : GestureVideoController(context) {
    override fun getLayoutId(): Int {
        return 0
    }
}
