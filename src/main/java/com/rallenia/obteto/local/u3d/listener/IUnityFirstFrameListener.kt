/*
 * Single required callback, with no arguments or default body.
 */
package com.rallenia.obteto.local.u3d.listener

interface IUnityFirstFrameListener {
    fun onFirstFrame()
}
