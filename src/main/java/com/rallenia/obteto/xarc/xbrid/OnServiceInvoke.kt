/*
 * Callback for a named call from a web view that answers through a Response; implementations may
 * throw RemoteException or JSONException to the caller.
 */
package com.rallenia.obteto.xarc.xbrid

import android.os.RemoteException

import org.json.JSONException

interface OnServiceInvoke{
    @Throws(RemoteException::class, JSONException::class)
    fun onCall(identifier: String, xWebView: XWebView, request: Request, response: Response)
}
