/*
 * A plain mutable record of a page's name, local path, remote URL and operation URL.
 */
package com.rallenia.obteto.xarc.xbrid

class XBridPage(var name: String, var localPath: String, var remoteUrl: String, var operationUrl: String) {
}
