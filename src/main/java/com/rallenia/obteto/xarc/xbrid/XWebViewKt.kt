/*
 * Process-wide counters giving each XWebView distinct xid and rid suffixes.
 */
package com.rallenia.obteto.xarc.xbrid

var xidc = 0

var ridc = 0
