/*
 * Same shape as OnServiceInvoke, but for page requests, with no Response to answer through.
 */
package com.rallenia.obteto.xarc.xbrid

import android.os.RemoteException

import org.json.JSONException

interface OnXPageInvoke{
    @Throws(RemoteException::class, JSONException::class)
    fun onCall(identifier: String, xWebView: XWebView, request: XPageRequest)
}
